/*
 * Binds a list of Contacto objects to rows of the elemento layout, showing each contact's name,
 * number and country. A tap opens ContactOptions with the row's three values as extras and
 * finishes the current screen, but only when acceso was true at construction. Text sizes are set
 * once per inflated row and scale with the screen width.
 */
package com.mobile.caller.location.tracker.freecall.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.caller.location.tracker.freecall.ContactOptions;
import com.mobile.caller.location.tracker.freecall.R;

import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

    String st_nombre="";
    String st_numero="";
    String st_pais="";
    List<Contacto> c;
    Context context;
    SharedPreferences prefe;
    /**
     * Gates row taps: when false, the listener is still installed but its body does nothing.
     */
    boolean acceso;

    public RVAdapter(List<Contacto> c ,Context context,boolean acceso){
        this.c=c;
        this.context=context;
        this.acceso=acceso;
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.elemento, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.nombre.setText(c.get(position).getNombre());
        viewHolder.numero.setText(c.get(position).getNumero());
        viewHolder.pais.setText(c.get(position).getPais());
        prefe=PreferenceManager.getDefaultSharedPreferences(context);
        // A new listener is installed on every bind and replaces the one left by the row's
        // previous item, so a recycled row opens the contact it now shows.
        viewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(acceso) {
                    // The values are copied into the adapter's fields first, so those fields hold
                    // the most recently tapped row.
                    st_nombre = c.get(position).getNombre();
                    st_numero = c.get(position).getNumero();
                    st_pais = c.get(position).getPais();
                    Intent i = new Intent(context, ContactOptions.class);
                    i.putExtra("nombre", st_nombre);
                    i.putExtra("numero", st_numero);
                    i.putExtra("pais", st_pais);
                    // The extras travel under the keys nombre, numero and pais; the finish call
                    // that follows casts the context, so the context passed to the constructor
                    // must be an Activity or the cast throws.
                    context.startActivity(i);

                    ((Activity) context).finish();

                }
            }
        });



    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView nombre;
         TextView numero;
        TextView pais;
        LinearLayout cv;



        /**
         * Looks up the views by id in the inflated elemento layout; cv is the container that
         * receives taps.
         */
        ViewHolder( View itemView) {
            super(itemView);

            nombre = itemView.findViewById(R.id.nombreContacto);
             numero = itemView.findViewById(R.id.tvtelefono);
            pais = itemView.findViewById(R.id.tvpais);
            cv=itemView.findViewById(R.id.cv);

            // Sizes are in pixels, taken from the screen width by integer division: on a
            // 1080-pixel-wide screen the name gets 54, the number 49 and the country 43.
            DisplayMetrics dm = itemView.getContext().getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            //ancho del dispositivo de accuerdo al tamaño de pantalla
            nombre.setTextSize(TypedValue.COMPLEX_UNIT_PX, width/20);
            numero.setTextSize(TypedValue.COMPLEX_UNIT_PX, width/22);
            pais.setTextSize(TypedValue.COMPLEX_UNIT_PX, width/25);


        }
    }
}

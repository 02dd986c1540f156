/*
 * Binds a list of Pais entries to rows of the elementopaises layout, showing each country's number
 * and name. Each row gets a click listener with an empty body, so taps do nothing. Text sizes
 * scale with the screen width.
 */
package com.mobile.caller.location.tracker.freecall.tools;

import android.content.Context;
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

import com.mobile.caller.location.tracker.freecall.R;

import java.util.List;

public class RVAdapterPaises extends RecyclerView.Adapter<RVAdapterPaises.ViewHolder>{
    List<Pais> p;
    Context context;
    SharedPreferences prefe;

    public RVAdapterPaises(List<Pais> p ,Context context){
       this.context=context;
       this.p=p;
    }

    @Override
    public int getItemCount() {

        // The row count comes from data.countryNames rather than from p, so p must hold at least
        // that many entries, because onBindViewHolder reads p at every position.
        return data.countryNames.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.elementopaises, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.numero.setText(p.get(position).getNumero());
        viewHolder.pais.setText(p.get(position).getPais());
        prefe=PreferenceManager.getDefaultSharedPreferences(context);
        // The listener body is empty, so a tap on the row has no effect.
        viewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




            }
        });



    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView pais;
        TextView numero;
        LinearLayout cv;



        ViewHolder( View itemView) {
            super(itemView);


            // Only the number, the name and the container are looked up here, and their ids differ
            // from those of the contact row layout.
            numero = itemView.findViewById(R.id.tvprefijo);
            pais = itemView.findViewById(R.id.tvnombrepa);
            cv=itemView.findViewById(R.id.cv5);

            // Pixel sizes come from integer division of the width: on a 1080-pixel-wide screen the
            // number gets 72 and the name 54.
            DisplayMetrics dm = itemView.getContext().getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            //ancho del dispositivo de accuerdo al tamaño de pantalla
            numero.setTextSize(TypedValue.COMPLEX_UNIT_PX, width/15);
            pais.setTextSize(TypedValue.COMPLEX_UNIT_PX, width/20);


        }
    }
}

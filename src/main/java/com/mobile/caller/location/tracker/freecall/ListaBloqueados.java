/*
 * Reads the rows stored as "bloqueado" from the app's SQLite store and shows them in the shared
 * list layout. Back leads to the main menu.
 */
package com.mobile.caller.location.tracker.freecall;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.mobile.caller.location.tracker.freecall.database.Sqlite;
import com.mobile.caller.location.tracker.freecall.tools.Contacto;
import com.mobile.caller.location.tracker.freecall.tools.RVAdapterBloqueados;
import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

import java.util.ArrayList;

/**
 * The numbers stored as "bloqueado".
 */
public class ListaBloqueados extends ActivityADpps {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lista);
    setBanner(R.id.hueco_banner);
    Sqlite sqlite = new Sqlite(this);
    sqlite.abrir();
    // The store stays open until imprimirDatos has turned the cursor into Contacto objects, and is
    // closed only after that. The list is built once in onCreate, so a block or unblock made
    // elsewhere shows only when this screen is created again.
    Cursor cursor = sqlite.obtenerbloqueados("bloqueado");
    ArrayList<Contacto> bloqueados = sqlite.imprimirDatos(cursor);
    cursor.close();
    sqlite.cerrar();
    ((RecyclerView) findViewById(R.id.rv)).setAdapter(new RVAdapterBloqueados(bloqueados, this));
  }

  @Override
  public void onBackPressed() {
    ADpps.onBackActivity(this, MenuPpal.class, null);
  }
}

package com.mobile.caller.location.tracker.freecall;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.caller.location.tracker.freecall.database.Sqlite;
import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

/**
 * Shows the contact that a list hands on (extras nombre, numero, pais) and blocks or unblocks its
 * number.
 */
public class ContactOptions extends ActivityADpps implements View.OnClickListener {
  String nombre, numero, pais;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.contactoptions);
    setBanner(R.id.hueco_banner);
    nombre = getIntent().getStringExtra("nombre");
    numero = getIntent().getStringExtra("numero");
    pais = getIntent().getStringExtra("pais");
    ((TextView) findViewById(R.id.nombreContacto)).setText(nombre);
    ((TextView) findViewById(R.id.tvtelefono)).setText(numero);
    ((TextView) findViewById(R.id.tvpais)).setText(pais);
    findViewById(R.id.bt_bloquear).setOnClickListener(this);
    findViewById(R.id.bt_desbloquear).setOnClickListener(this);
  }

  /**
   * Blocking adds the contact when its number has no row yet, else it marks that row.
   */
  @Override
  public void onClick(View v) {
    Sqlite sqlite = new Sqlite(this);
    sqlite.abrir();
    if (v.getId() == R.id.bt_bloquear) {
      Cursor cursor = sqlite.obtener(numero);
      if (cursor.getCount() == 0) {
        sqlite.insertarContacto(nombre, numero, pais, "bloqueado");
      } else {
        sqlite.actualizarContacto(numero, "bloqueado");
      }
      cursor.close();
      Toast.makeText(getApplicationContext(), "Number blocked", Toast.LENGTH_SHORT).show();
    } else {
      sqlite.actualizarContacto(numero, "desbloqueado");
      Toast.makeText(getApplicationContext(), "Number unblocked", Toast.LENGTH_SHORT).show();
    }
    sqlite.cerrar();
  }

  /**
   * Returns to the list it came from: the blocked list when the menu opened that one.
   */
  @Override
  public void onBackPressed() {
    ADpps.onBackActivity(this, MenuPpal.tipo == 5 ? ListaBloqueados.class : ListaContactos.class, null);
  }
}

/*
 * Queries the contacts provider for every phone-number row with its display name, sorted by name,
 * and lists each with the country its number resolves to. data.nombrepais picks the country from
 * the number's dialing code. When no code matches, it falls back to the device locale's country,
 * named in English.
 */
package com.mobile.caller.location.tracker.freecall;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.mobile.caller.location.tracker.freecall.tools.Contacto;
import com.mobile.caller.location.tracker.freecall.tools.RVAdapter;
import com.mobile.caller.location.tracker.freecall.tools.data;
import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The phone's contacts, each with the country of its number. The device's country stands in for
 * numbers with no known dialing code.
 */
public class ListaContactos extends ActivityADpps {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lista);
    setBanner(R.id.hueco_banner);
    // Named in English, like the tables' own entries such as "Spain", so a fallback country reads
    // the same as a resolved one.
    String paisLocal = getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
    ArrayList<Contacto> contactos = new ArrayList<>();
    // The query runs over phone-number rows, so a contact with several numbers gives one list row
    // per number. The projection order matters: column 0 is the name and column 1 the number.
    Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
        new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME + " ASC");
    while (cursor.moveToNext()) {
      String numero = cursor.getString(1);
      // The fourth Contacto argument is not stored by Contacto, so the empty string has no effect.
      contactos.add(new Contacto(cursor.getString(0), numero, data.nombrepais(numero, paisLocal), ""));
    }
    cursor.close();
    ((RecyclerView) findViewById(R.id.rv)).setAdapter(new RVAdapter(contactos, this, true));
  }

  @Override
  public void onBackPressed() {
    ADpps.onBackActivity(this, MenuPpal.class, null);
  }
}

/*
 * Builds one list row per country in the data tables, pairing each name with its dialing code, and
 * hands the rows to the list's adapter. Back returns to the main menu through the ad library's
 * navigation.
 */
package com.mobile.caller.location.tracker.freecall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.mobile.caller.location.tracker.freecall.tools.Pais;
import com.mobile.caller.location.tracker.freecall.tools.RVAdapterPaises;
import com.mobile.caller.location.tracker.freecall.tools.data;
import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

import java.util.ArrayList;

/**
 * Every country of the data tables with its dialing code.
 */
public class CodigosPaises extends ActivityADpps {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lista);
    setBanner(R.id.hueco_banner);
    ArrayList<Pais> paises = new ArrayList<>();
    // The two tables are read in parallel by index, so codigos needs an entry for every entry of
    // countryNames. The plus sign is added here, so a stored code of 34 becomes "+34" in the row.
    for (int i = 0; i < data.countryNames.length; i++) {
      paises.add(new Pais("+" + data.codigos[i], data.countryNames[i]));
    }
    ((RecyclerView) findViewById(R.id.rv)).setAdapter(new RVAdapterPaises(paises, this));
  }

  @Override
  public void onBackPressed() {
    ADpps.onBackActivity(this, MenuPpal.class, null);
  }
}

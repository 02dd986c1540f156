/*
 * Shows a map centred on a country chosen from the SIM's country code, the device locale's country
 * or the typed phone number. onCreate binds the views, sizes the text, requests the map
 * asynchronously and builds simLocale from the SIM's ISO country code. coordenadas writes the
 * shared latitude and longitude fields, which onMapReady and the search button then read to move
 * the camera and add a marker. The map is stored in mapeado only once onMapReady has run, and
 * until then searches update just the label.
 */
package com.mobile.caller.location.tracker.freecall;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mobile.caller.location.tracker.freecall.tools.data;
import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

import java.util.Locale;

public class NumberLocation extends ActivityADpps implements OnMapReadyCallback{
  @BindView(R.id.etphonen) EditText phone;
  @BindView(R.id.tvprovincia) TextView pais;
  MapFragment mapFragment;
  /**
   * Start at 0 and hold whatever coordinates the latest coordenadas call found.
   */
  double longitude,latitude;
  GoogleMap mapeado;
  MarkerOptions marker;
  double[] auxd;
  Locale simLocale;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.numberloccation);
    setBanner(R.id.hueco_banner);
    ButterKnife.bind(this);
    //- tamaño de textos
    pais.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels/18);
    // Both texts are sized to one eighteenth of the screen width in pixels; for example, a 1080 px
    // wide screen gives 60 px text.
    phone.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDisplayMetrics().widthPixels/18);
    //- mapa
    mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapa);
    mapFragment.getMapAsync(this);
    //- obtenemos el codigo de pais
    String codigopais = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
    // The Locale has an empty language, so its English display country is empty when the SIM
    // reports no country code, and both onMapReady and buscar check for that to fall back to the
    // device locale.
    simLocale = new Locale( "" , codigopais);
    // MARCADOR Y COORDENADAS
    this.marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title("Maps");

    // Hides the keyboard and clears focus after any editor action, and returning false leaves the
    // default action handling in place.
    this.phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ((InputMethodManager) NumberLocation.this.getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(phone.getWindowToken(), 0);
        NumberLocation.this.phone.clearFocus();
        return false;
      }
    });

    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isFullscreenMode();
  }



  private void hideSoftKeyboard() {
    // getCurrentFocus returns null when no view has focus, and the resulting exception is
    // swallowed.
    try {
      ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    } catch (Exception ignored) {
    }
  }

  /**
   * Scans the parallel arrays countryNames, latitud and longitud, stopping at an exact name match.
   * Entries matching the device locale's country are remembered as a fallback. If pais is absent,
   * say it is "Spain" while the locale country "France" is listed, France's coordinates are used,
   * and 0,0 is used if neither is listed.
   */
  private void coordenadas(String pais){
    boolean encontrado = false;
    String loccale = getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
    double latini = 0,longini = 0;
    for (int i = 0; i < data.countryNames.length; i++) {
      if (pais.equals(data.countryNames[i])){
        encontrado = true;
        latitude = data.latitud[i];
        longitude = data.longitud[i];
        break;
      }
      if (loccale.equals(data.countryNames[i])){
        latini = data.latitud[i];
        longini = data.longitud[i];
      }
    }
    if (! encontrado){
      latitude = latini;
      longitude = longini;
    }
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // A map stored by an earlier call is reused instead of the new instance.
    if (mapeado != null) {
      googleMap = mapeado;
    }

    String auxlocale = simLocale.getDisplayCountry(Locale.ENGLISH);
    if (auxlocale.equals("")){
      auxlocale = getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
    }
    coordenadas(auxlocale);
    googleMap.setMyLocationEnabled(true);
    // Zoom level 13, and the same marker options are moved to the looked-up point.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),13));
    googleMap.addMarker(this.marker.position(new LatLng(latitude, longitude)));
    this.mapeado=googleMap;
  }

  /**
   * Input is handled by length: an empty number or one shorter than 9 characters shows a toast;
   * exactly 9 uses the SIM or locale country; anything longer asks data.nombrepais, with that
   * country as the second argument.
   */
  @OnClick(R.id.bt_search) public void buscar(View v){
    hideSoftKeyboard();
    String auxlocale;
    if (simLocale.getDisplayCountry(Locale.ENGLISH).equals("")){
      auxlocale = getResources().getConfiguration().locale.getDisplayCountry(Locale.ENGLISH);
    }else {
      auxlocale = simLocale.getDisplayCountry(Locale.ENGLISH);
    }
    if (phone.getText().toString().equals("")){
      Toast.makeText(getApplicationContext(), "Write the number", Toast.LENGTH_SHORT).show();
    }else if(phone.getText().toString().length()<9){
      Toast.makeText(getApplicationContext(), "Invalid number", Toast.LENGTH_SHORT).show();
      pais.setText("");
    }else if(phone.getText().toString().length()==9){
      pais.setText(auxlocale);
      coordenadas(auxlocale);
      // After 500 ms, builds a new marker at the coordinates found above and applies it only if
      // the map has been stored.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          marker = new MarkerOptions()
              .position(new LatLng(latitude, longitude))
              .title("Maps");
          if (mapeado != null){
            mapeado.setMyLocationEnabled(true);
            mapeado.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),13));
            mapeado.addMarker(marker);
          }
        }
      },500);
    } else {
      String num = phone.getText().toString();
      // The returned name drives both the label and the coordinate lookup.
      auxlocale = data.nombrepais(num,auxlocale);
      pais.setText(auxlocale);
      coordenadas(auxlocale);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          marker = new MarkerOptions()
              .position(new LatLng(latitude, longitude))
              .title("Maps");
          if (mapeado != null){
            mapeado.setMyLocationEnabled(true);
            mapeado.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),13));
            mapeado.addMarker(marker);
          }
        }
      },500);
    }
  }



  @Override
  public void onBackPressed() {
    // Back navigation is routed through ADpps toward MenuPpal.
    ADpps.onBackActivity(this,MenuPpal.class,null);
  }
}

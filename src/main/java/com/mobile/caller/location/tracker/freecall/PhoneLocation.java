/*
 * Shows the device's last known location on a Google map and lets the user switch between
 * satellite and street map types or share the location as a maps link. onCreate requests the map
 * asynchronously. onMapReady stores the map and the fix in fields that the ButterKnife-bound click
 * handlers read later. Back leads to the main menu.
 */
package com.mobile.caller.location.tracker.freecall;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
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
import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

/**
 * The phone's own last known location on the map, with options for the map type and sharing.
 */
public class PhoneLocation extends ActivityADpps implements OnMapReadyCallback {
  /**
   * The panel of map-type buttons, which the options icon toggles.
   */
  @BindView(R.id.lyopcines) LinearLayout lyopciones;
  MapFragment mapFragment;
  /**
   * Set in onMapReady once getMapAsync delivers the map, and used afterwards by the map-type
   * handlers.
   */
  GoogleMap mapeado;
  /**
   * The fix shown on the map, or null when neither provider had one. share checks it before
   * building the link.
   */
  Location ubicacion;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.phonelocation);
    setBanner(R.id.hueco_banner);
    ButterKnife.bind(this);
    //- mapa
    mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapa);
    mapFragment.getMapAsync(this);
  }

  /**
   * The GPS fix is preferred, then the network one. With neither the map is left as it is.
   */
  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.mapeado = googleMap;
    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // getLastKnownLocation returns a cached fix without requesting a new one, so a device that has
    // never had a fix leaves both lookups null.
    ubicacion = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (ubicacion == null) {
      ubicacion = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
    if (ubicacion == null) {
      Toast.makeText(getApplicationContext(), "Location not available", Toast.LENGTH_SHORT).show();
      return;
    }
    LatLng posicion = new LatLng(ubicacion.getLatitude(), ubicacion.getLongitude());
    googleMap.setMyLocationEnabled(true);
    // The camera and the marker share the same point, with the camera at zoom level 13.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(posicion, 13));
    googleMap.addMarker(new MarkerOptions().position(posicion).title("Maps"));
  }

  @OnClick(R.id.icono_opciones) public void opc(View v) {
    // Anything not visible, whether gone or invisible, becomes visible, and visible becomes gone.
    lyopciones.setVisibility(lyopciones.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }

  @OnClick(R.id.earth) public void earthview(View v) {
    mapeado.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
  }

  @OnClick(R.id.calle) public void calleview(View v) {
    mapeado.setMapType(GoogleMap.MAP_TYPE_NORMAL);
  }

  /**
   * Shares the location as a maps link through a chooser.
   */
  @OnClick(R.id.icono_share) public void share(View v) {
    if (ubicacion == null) {
      Toast.makeText(getApplicationContext(), "Location not available", Toast.LENGTH_SHORT).show();
      return;
    }
    // The chooser wraps the send intent, so the user picks the receiving app each time.
    Intent enviar = new Intent(Intent.ACTION_SEND);
    enviar.setType("text/plain");
    // The query is latitude, comma, longitude as the doubles print. For example, a fix at 48.8566,
    // 2.3522 gives q=48.8566,2.3522.
    enviar.putExtra(Intent.EXTRA_TEXT, "https://maps.google.com/?q=" + ubicacion.getLatitude() + "," + ubicacion.getLongitude());
    startActivity(Intent.createChooser(enviar, "Share"));
  }

  @Override
  public void onBackPressed() {
    ADpps.onBackActivity(this, MenuPpal.class, null);
  }
}

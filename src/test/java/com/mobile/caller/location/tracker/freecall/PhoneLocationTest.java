/*
 * Robolectric tests of PhoneLocation. With a stored GPS fix, the map is centered and marked there,
 * and the options panel, map types and sharing work. With no fix, a toast shows and the map is
 * left untouched.
 */
package com.mobile.caller.location.tracker.freecall;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneLocationTest {

  private static PhoneLocation phoneLocation() throws Exception {
    return (PhoneLocation) Pantallas.desdeMenu(R.id.bt1_menu, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
  }

  @Test
  public void mapShowsTheLastKnownLocationWithItsOptions() throws Exception {
    Location ubicacion = new Location(LocationManager.GPS_PROVIDER);
    ubicacion.setLatitude(48.8566);
    ubicacion.setLongitude(2.3522);
    LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    // Sets the GPS provider's last known fix, which onMapReady tries before the network one.
    shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, ubicacion);
    PhoneLocation pantalla = phoneLocation();

    // Read from the screen's field after siguiente has idled the main looper, by which point
    // onMapReady has stored the map.
    GoogleMap mapa = pantalla.mapeado;
    for (LatLng punto : new LatLng[]{mapa.getCameraTarget(), mapa.getMarkers().get(0).getPosition()}) {
      assertEquals(48.8566, punto.latitude, 0);
      assertEquals(2.3522, punto.longitude, 0);
    }
    assertTrue(mapa.isMyLocationEnabled());

    View opciones = pantalla.findViewById(R.id.lyopcines);
    // The panel is not visible at first, so the first tap shows it and the last tap hides it
    // again.
    Pantallas.pulsar(pantalla, R.id.icono_opciones);
    assertEquals(View.VISIBLE, opciones.getVisibility());
    Pantallas.pulsar(pantalla, R.id.earth);
    assertEquals(GoogleMap.MAP_TYPE_SATELLITE, mapa.getMapType());
    Pantallas.pulsar(pantalla, R.id.calle);
    assertEquals(GoogleMap.MAP_TYPE_NORMAL, mapa.getMapType());
    Pantallas.pulsar(pantalla, R.id.icono_opciones);
    assertEquals(View.GONE, opciones.getVisibility());

    // Share starts a chooser, and the link text sits in the send intent that the chooser carries
    // under EXTRA_INTENT.
    Pantallas.pulsar(pantalla, R.id.icono_share);
    Intent elegir = shadowOf(pantalla).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, elegir.getAction());
    String texto = elegir.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    // Passing the text as the assertion message prints it when the check fails.
    assertTrue(texto, texto.contains("48.8566") && texto.contains("2.3522"));
  }

  @Test
  public void noKnownLocationToastsAndLeavesTheMap() throws Exception {
    // No fix is set for either provider, so onMapReady returns before touching the map.
    PhoneLocation pantalla = phoneLocation();
    assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
    assertTrue(pantalla.mapeado.getMarkers().isEmpty());
    // A camera target latitude of 0 shows the camera never moved.
    assertEquals(0, pantalla.mapeado.getCameraTarget().latitude, 0);
  }
}

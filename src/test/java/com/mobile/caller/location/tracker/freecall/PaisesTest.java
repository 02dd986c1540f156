/*
 * Robolectric tests of resolving a phone number to its country. They cover NumberLocation's search
 * box, the map position it moves to, data.nombrepais on its own, and the country codes list.
 * Expected positions and rows are read from the data tables at Spain's index, so the checks follow
 * the tables rather than fixed coordinates.
 */
package com.mobile.caller.location.tracker.freecall;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.mobile.caller.location.tracker.freecall.tools.data;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaisesTest {

  /**
   * Spain's index in countryNames, used to read its latitude, longitude and list row from the
   * parallel tables. It would be -1 if the name were absent.
   */
  private static final int SPAIN = Arrays.asList(data.countryNames).indexOf("Spain");

  private static NumberLocation numberLocation() throws Exception {
    // Granting the location pair lets the menu open the screen at once. The country codes test
    // reuses the same pair.
    return (NumberLocation) Pantallas.desdeMenu(R.id.bt2_menu, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
  }

  private static void buscar(NumberLocation pantalla, String numero) {
    // phone and pais are NumberLocation's fields, which the test reaches directly because it
    // shares the package.
    pantalla.phone.setText(numero);
    Pantallas.pulsar(pantalla, R.id.bt_search);
  }

  @Test
  public void internationalNumberNamesItsCountryAndMovesTheMap() throws Exception {
    NumberLocation pantalla = numberLocation();
    buscar(pantalla, "+34600111222");
    assertEquals("Spain", pantalla.pais.getText().toString());
    // Runs main-looper work due within the next 500 ms, so the camera and markers are read after
    // the search's map update.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    GoogleMap mapa = pantalla.mapeado;
    // The last marker is the one this search added.
    LatLng marcador = mapa.getMarkers().get(mapa.getMarkers().size() - 1).getPosition();
    for (LatLng punto : new LatLng[]{mapa.getCameraTarget(), marcador}) {
      assertEquals(data.latitud[SPAIN], punto.latitude, 0);
      assertEquals(data.longitud[SPAIN], punto.longitude, 0);
    }
    // The same zoom level that PhoneLocation uses.
    assertEquals(13, mapa.getZoom(), 0);
  }

  @Test
  public void shortNumbersUseTheSimCountryOrAreRefused() throws Exception {
    TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    // Sets the SIM's country to France, which is the country expected for a number given without
    // an international prefix.
    shadowOf(tm).setSimCountryIso("fr");
    NumberLocation pantalla = numberLocation();
    buscar(pantalla, "600111222");
    assertEquals("France", pantalla.pais.getText().toString());
    // Empty input and a five-digit number are each refused with their own toast. The refused
    // search also clears the "France" shown before.
    buscar(pantalla, "");
    assertEquals("Write the number", ShadowToast.getTextOfLatestToast());
    buscar(pantalla, "12345");
    assertEquals("Invalid number", ShadowToast.getTextOfLatestToast());
    assertEquals("", pantalla.pais.getText().toString());
  }

  @Test
  public void nombrepaisTakesTheLongestCodeAfterThePrefix() {
    // The prefix may be "+", "00" or absent, and all three forms reach the dialing code.
    assertEquals("Spain", data.nombrepais("+34600111222", "none"));
    assertEquals("United Kingdom", data.nombrepais("00447700900123", "none"));
    assertEquals("Spain", data.nombrepais("34600111222", "none"));
    // +1 and +1268 both match: the longer code wins; among equal codes the main country does.
    assertEquals("Antigua & Barbuda", data.nombrepais("+12684601234", "none"));
    assertEquals("United States", data.nombrepais("+12025550100", "none"));
    // No dialing code matches these digits, so the fallback argument comes back unchanged.
    assertEquals("none", data.nombrepais("+999123456", "none"));
  }

  @Test
  public void countryCodesListsEveryCountryWithItsCode() throws Exception {
    CodigosPaises pantalla = (CodigosPaises) Pantallas.desdeMenu(R.id.bt3_menu, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
    RecyclerView rv = pantalla.findViewById(R.id.rv);
    // There is one row per countryNames entry. Spain's row shows its code with the plus sign that
    // CodigosPaises adds.
    assertEquals(data.countryNames.length, rv.getAdapter().getItemCount());
    View fila = Pantallas.fila(pantalla, SPAIN);
    assertEquals("+34", ((TextView) fila.findViewById(R.id.tvprefijo)).getText().toString());
    assertEquals("Spain", ((TextView) fila.findViewById(R.id.tvnombrepa)).getText().toString());
  }
}

/*
 * Starts the app through the launcher intent that the package manager builds from the manifest and
 * prints every text on the first screen. It then checks that the Start button finishes that screen
 * and opens the main menu.
 */
package com.mobile.caller.location.tracker.freecall;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from the launcher that the manifest names and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherShowsStartThatOpensTheMenu() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // The launcher class comes from the manifest rather than from a name in the test, and
    // asSubclass fails unless it is an Activity.
    Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
    Activity inicio = Robolectric.buildActivity(clase, lanzador).setup().get();
    StringBuilder pantalla = new StringBuilder();
    textos(inicio.getWindow().getDecorView(), pantalla);
    // Each text prints in brackets, such as [Start] for the start button, which is the form the
    // check below looks for.
    System.out.println(clase.getSimpleName() + " shows:" + pantalla);
    assertTrue(pantalla.toString().contains("[Start]"));

    inicio.findViewById(R.id.bt_start).performClick();
    assertTrue(inicio.isFinishing());
    assertTrue(Pantallas.siguiente(inicio) instanceof MenuPpal);
  }

  /**
   * Walks the view tree depth first and does not look inside a TextView. A Button is a TextView,
   * so its label is printed too.
   */
  private static void textos(View view, StringBuilder pantalla) {
    if (view instanceof TextView) {
      pantalla.append(" [").append(((TextView) view).getText()).append(']');
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        textos(((ViewGroup) view).getChildAt(i), pantalla);
      }
    }
  }
}

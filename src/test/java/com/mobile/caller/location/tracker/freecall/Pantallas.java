package com.mobile.caller.location.tracker.freecall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves between screens the way the app does: each opens the next with startActivity. */
class Pantallas {

  /** Creates and shows the screen that the given one started last. */
  static Activity siguiente(Activity desde) throws Exception {
    Intent intent = shadowOf(desde).getNextStartedActivity();
    Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity pantalla = Robolectric.buildActivity(clase, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return pantalla;
  }

  /** Grants the permissions, taps the menu's button and shows the screen it opens. */
  static Activity desdeMenu(int boton, String... permisos) throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permisos);
    MenuPpal menu = Robolectric.setupActivity(MenuPpal.class);
    menu.findViewById(boton).performClick();
    assertTrue(menu.isFinishing());
    return siguiente(menu);
  }

  /** Clicks a view, then runs what the click posted, so that the next click is not debounced. */
  static void pulsar(Activity pantalla, int id) {
    pantalla.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The row that the screen's list shows at the given position, bound by its adapter. */
  static View fila(Activity pantalla, int posicion) {
    RecyclerView rv = pantalla.findViewById(R.id.rv);
    RecyclerView.ViewHolder fila = rv.getAdapter().createViewHolder(rv, 0);
    rv.getAdapter().bindViewHolder(fila, posicion);
    return fila.itemView;
  }
}

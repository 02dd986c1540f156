/*
 * Robolectric tests that reach ContactOptions from the contacts list and the blocked list and
 * check that its block and unblock taps change what the Sqlite store and the blocked list show. A
 * fake contacts provider registered under the contacts authority supplies the phone's contacts,
 * and rows are either seeded straight into Sqlite or written through the activity's buttons. The
 * third test builds ContactOptions alone and reads the store back, to show that repeated taps
 * update one row instead of adding more.
 */
package com.mobile.caller.location.tracker.freecall;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_NUMBERS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mobile.caller.location.tracker.freecall.database.Sqlite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactosTest {

  /** The phone's contacts: Ana and Bob, in the columns that the query asks for. */
  public static class Agenda extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    /**
     * The uri, selection and sort order are ignored, and the cursor takes whatever projection the
     * caller passes. Each row therefore only lines up when the query asks for exactly two columns,
     * with the name first and the number second.
     */
    @Override public Cursor query(Uri uri, String[] columnas, String where, String[] args, String orden) {
      MatrixCursor cursor = new MatrixCursor(columnas);
      cursor.addRow(new Object[]{"Ana", "+34600111222"});
      cursor.addRow(new Object[]{"Bob", "+447700900123"});
      return cursor;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String where, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
  }

  private static Activity desdeMenu(int boton) throws Exception {
    return Pantallas.desdeMenu(boton, READ_CONTACTS, READ_PHONE_NUMBERS);
  }

  private static String texto(View raiz, int id) {
    return ((TextView) raiz.findViewById(id)).getText().toString();
  }

  /** Taps the list's row and shows the ContactOptions it opens. */
  private static ContactOptions abrir(Activity lista, int posicion) throws Exception {
    Pantallas.fila(lista, posicion).performClick();
    return (ContactOptions) Pantallas.siguiente(lista);
  }

  private static int filas(Activity lista) {
    return ((RecyclerView) lista.findViewById(R.id.rv)).getAdapter().getItemCount();
  }

  @Test
  public void contactBlockedFromTheContactsShowsInTheBlockedList() throws Exception {
    // This must run before the list opens, so that its contacts query reaches Agenda instead of an
    // empty provider.
    Robolectric.buildContentProvider(Agenda.class).create(ContactsContract.AUTHORITY);
    Activity contactos = desdeMenu(R.id.bt4_menu);
    assertEquals(2, filas(contactos));
    View bob = Pantallas.fila(contactos, 1);
    assertEquals("Bob", texto(bob, R.id.nombreContacto));
    // Agenda gives no country column, so this checks the country the list shows for Bob's +44
    // number.
    assertEquals("United Kingdom", texto(bob, R.id.tvpais));

    ContactOptions ana = abrir(contactos, 0);
    View datos = ana.getWindow().getDecorView();
    assertEquals("Ana", texto(datos, R.id.nombreContacto));
    assertEquals("+34600111222", texto(datos, R.id.tvtelefono));
    assertEquals("Spain", texto(datos, R.id.tvpais));
    // The store has no row for Ana yet, so this tap takes the insert branch of onClick.
    Pantallas.pulsar(ana, R.id.bt_bloquear);
    assertEquals("Number blocked", ShadowToast.getTextOfLatestToast());
    ana.onBackPressed();
    // The list was opened through bt4_menu, and back must land on ListaContactos, the branch taken
    // when MenuPpal.tipo is not 5.
    assertTrue(Pantallas.siguiente(ana) instanceof ListaContactos);

    Activity bloqueados = desdeMenu(R.id.bt5_menu);
    // Only Ana was blocked, so Bob must not appear here.
    assertEquals(1, filas(bloqueados));
    assertEquals("Ana", texto(Pantallas.fila(bloqueados, 0), R.id.nombreContacto));
  }

  @Test
  public void unblockingEmptiesTheBlockedList() throws Exception {
    Sqlite sqlite = new Sqlite(RuntimeEnvironment.getApplication());
    sqlite.abrir();
    sqlite.insertarContacto("Ana", "+34600111222", "Spain", "bloqueado");
    sqlite.cerrar();
    // The seeded row is the only blocked one, so position 0 is Ana.
    ContactOptions ana = abrir(desdeMenu(R.id.bt5_menu), 0);
    Pantallas.pulsar(ana, R.id.bt_desbloquear);
    assertEquals("Number unblocked", ShadowToast.getTextOfLatestToast());
    ana.onBackPressed();
    Activity bloqueados = Pantallas.siguiente(ana);
    assertTrue(bloqueados instanceof ListaBloqueados);
    // Unblocking only changes the row's state to desbloqueado and does not delete it, so the list
    // is empty while the row remains.
    assertEquals(0, filas(bloqueados));
  }

  @Test
  public void blockingAStoredNumberUpdatesItsRow() throws Exception {
    // The intent carries the same three extras the lists pass, so the activity can be tested
    // without going through them.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactOptions.class)
        .putExtra("nombre", "Ana").putExtra("numero", "+34600111222").putExtra("pais", "Spain");
    ContactOptions ana = Robolectric.buildActivity(ContactOptions.class, intent).setup().get();
    // The first tap inserts a row, the second marks it desbloqueado, and the third finds it and
    // marks it bloqueado again.
    Pantallas.pulsar(ana, R.id.bt_bloquear);
    Pantallas.pulsar(ana, R.id.bt_desbloquear);
    Pantallas.pulsar(ana, R.id.bt_bloquear);

    Sqlite sqlite = new Sqlite(ana);
    sqlite.abrir();
    // A count of one shows that the third tap updated the row instead of inserting a second Ana.
    assertEquals(1, sqlite.obtenerDatos().getCount());
    // Bob is stored unblocked so the filter has a row to leave out: two rows in, one bloqueado
    // out.
    sqlite.insertarContacto("Bob", "+447700900123", "United Kingdom", "desbloqueado");
    assertEquals(1, sqlite.imprimirDatos(sqlite.obtenerbloqueados("bloqueado")).size());
    assertEquals("Ana", sqlite.imprimirDatos(sqlite.obtenerbloqueados("bloqueado")).get(0).getNombre());
    sqlite.cerrar();
  }
}

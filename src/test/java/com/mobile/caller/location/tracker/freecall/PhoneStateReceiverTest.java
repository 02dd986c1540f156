/*
 * Tests that a phone-state broadcast ends and silences a call only when the incoming number is
 * stored as bloqueado. The custom runner and the Telefonia shadow replace the telephony service
 * with a proxy that logs each method name into one static list. The test seeds the store, clears
 * that list, then sends calls one by one and compares the list after each.
 */
package com.mobile.caller.location.tracker.freecall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.mobile.caller.location.tracker.freecall.database.Sqlite;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(PhoneStateReceiverTest.Runner.class)
@Config(shadows = PhoneStateReceiverTest.Telefonia.class)
public class PhoneStateReceiverTest {

  /** Loads the app's own ITelephony instead of android-all's, which has no endCall. */
  public static class Runner extends RobolectricTestRunner {
    public Runner(Class<?> test) throws InitializationError {
      super(test);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
      // The proxy built in getITelephony must implement the same ITelephony class that the app's
      // code casts to and calls. Without this exclusion, the instrumenting loader would supply the
      // android-all copy instead.
      return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
          .doNotAcquireClass("com.android.internal.telephony.ITelephony").build();
    }
  }

  /** Stands in for the device's telephony service: its ITelephony records the calls made to it. */
  @Implements(TelephonyManager.class)
  public static class Telefonia extends ShadowTelephonyManager {
    /**
     * This list is static, so every proxy and the test share it, and it keeps entries between runs
     * until it is cleared.
     */
    static final List<String> llamadas = new ArrayList<>();

    @Implementation
    protected static ITelephony getITelephony() {
      return (ITelephony) Proxy.newProxyInstance(ITelephony.class.getClassLoader(), new Class<?>[]{ITelephony.class},
          (proxy, metodo, args) -> {
            llamadas.add(metodo.getName());
            // Methods returning boolean get TRUE, so a caller checking endCall sees success, while
            // void methods get null.
            return metodo.getReturnType() == boolean.class ? Boolean.TRUE : null;
          });
    }
  }

  private static void llamada(String numero) {
    Context app = RuntimeEnvironment.getApplication();
    // These strings are the values of TelephonyManager.ACTION_PHONE_STATE_CHANGED and
    // EXTRA_INCOMING_NUMBER.
    app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra("incoming_number", numero));
    // Broadcasts are delivered on the main looper, so it must be idled before the log is checked.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void callFromABlockedNumberIsEndedAndOthersAreNot() {
    Sqlite sqlite = new Sqlite(RuntimeEnvironment.getApplication());
    sqlite.abrir();
    sqlite.insertarContacto("Ana", "+34600111222", "Spain", "bloqueado");
    sqlite.cerrar();
    Telefonia.llamadas.clear();

    llamada("+447700900123");
    // An unblocked caller must trigger no telephony calls at all.
    assertEquals(Arrays.asList(), Telefonia.llamadas);
    llamada("+34600111222");
    // Comparing lists checks both the order, with endCall before silenceRinger, and that no other
    // methods were called.
    assertEquals(Arrays.asList("endCall", "silenceRinger"), Telefonia.llamadas);
  }
}

package com.mobile.caller.location.tracker.freecall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.mobile.caller.location.tracker.freecall.database.Sqlite;
import com.mobile.caller.location.tracker.freecall.tools.Contacto;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * On each phone-state broadcast it loads the entries stored as "bloqueado". If the incoming number
 * equals one of them, the call is ended through the internal ITelephony interface.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

  private String incomingnumber = "";
  Context context;
  Sqlite sqlite;
  Cursor cursor;
  ArrayList<Contacto> listaContactos = new ArrayList<>();//lista para guardar bloqueados
  @Override
  public void onReceive(Context context, Intent intent) {

    // A new database helper is opened on every broadcast. The fields only hold values from the
    // latest one.
    sqlite = new Sqlite(context);
    sqlite.abrir();
    cursor = sqlite.obtenerbloqueados("bloqueado");
    listaContactos = sqlite.imprimirDatos(cursor);
    cursor.close();
    //recogemos en número entrante
    try {
      // Missing extras throw here, and a fixed number is used instead.
      incomingnumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
    } catch (Exception e) {
      incomingnumber = "123456789";
    }
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//obtenemos el servicio telefónico
      // getITelephony is not public API, so it is reached by reflection. Any failure goes to the
      // outer catch and the call is left alone.
      Class c = Class.forName(tm.getClass().getName());// obtenemos la clase del TelephonyManager
      Method m = c.getDeclaredMethod("getITelephony");
      m.setAccessible(true);
      ITelephony telephony = (ITelephony) m.invoke(tm); // Get the internal ITelephony object.
      //preguntamos si tenemos en la base de datos bloqueados
      if (listaContactos.size() != 0){
        //los recorremos
        for (int i=0;i<listaContactos.size();i++){
          // Plain string equality, so the same number written with different spacing or prefix
          // does not match.
          if (listaContactos.get(i).getNumero().equals(incomingnumber)){// si el número entrante está en la BD
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);// se crea una instancia del servicio telefónico
            try {
              Class classTelephony = Class.forName(telephonyManager.getClass().getName());// obtenemos la clase del telefono
              Method methodGetITelephony = classTelephony.getDeclaredMethod("getITelephony");//obtenemos el método getITelephony
              methodGetITelephony.setAccessible(true); // ponemos el método obtenido para ser leído
              ITelephony iTelephony = (ITelephony) methodGetITelephony.invoke(telephonyManager);//obtenemos el objeto ITelephony interno
              // The call is ended first, then the ringer is silenced. A failure in either only
              // prints a stack trace.
              iTelephony.endCall(); //se corta la llamada
              iTelephony.silenceRinger(); //se silencia el audio
            } catch (Exception e) {
              e.printStackTrace();
            }
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("incoming:", "hide");
    }
    // Reached even when the lookup or hang-up fails, because both try blocks catch Exception.
    sqlite.cerrar();

  }

}

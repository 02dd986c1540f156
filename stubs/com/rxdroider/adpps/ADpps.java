// Stand-in for the rxdroider ADpps ad service: going back shows no ad, it only changes screen.
package com.rxdroider.adpps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ADpps {

  /** Starts the given screen, with the extras when there are any, and finishes the caller. */
  public static void onBackActivity(Activity activity, Class<?> destino, Bundle extras) {
    Intent intent = new Intent(activity, destino);
    if (extras != null) {
      intent.putExtras(extras);
    }
    activity.startActivity(intent);
    activity.finish();
  }
}

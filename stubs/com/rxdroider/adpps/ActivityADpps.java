// Stand-in for the rxdroider ADpps ad service's base activity: no ad is fetched or shown.
package com.rxdroider.adpps;

import android.app.Activity;

public class ActivityADpps extends Activity {

  /** Leaves the banner slot with the given id plain. */
  public void setBanner(int id) {
  }
}

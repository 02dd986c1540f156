// Stand-in for Google Play services' MarkerOptions (needs Play services on the device).
package com.google.android.gms.maps.model;

public class MarkerOptions {
  private LatLng position;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  /** The title only shows on a drawn map, so it is not kept. */
  public MarkerOptions title(String title) {
    return this;
  }

  public LatLng getPosition() {
    return position;
  }
}

// Stand-in for Google Play services' map API (needs Play services on the device): map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}

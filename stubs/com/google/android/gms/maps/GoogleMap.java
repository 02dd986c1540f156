// Stand-in for Google Play services' GoogleMap (needs Play services on the device): it keeps the
// camera, markers, map type and my-location flag and answers for them; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
  public static final int MAP_TYPE_NORMAL = 1;
  public static final int MAP_TYPE_SATELLITE = 2;

  private final List<Marker> markers = new ArrayList<>();
  private LatLng cameraTarget = new LatLng(0, 0);
  private float zoom;
  private int mapType = MAP_TYPE_NORMAL;
  private boolean myLocationEnabled;

  public void moveCamera(CameraUpdate update) {
    cameraTarget = update.target;
    zoom = update.zoom;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options.getPosition());
    markers.add(marker);
    return marker;
  }

  public void setMapType(int type) {
    mapType = type;
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  public LatLng getCameraTarget() {
    return cameraTarget;
  }

  public float getZoom() {
    return zoom;
  }

  public List<Marker> getMarkers() {
    return markers;
  }

  public int getMapType() {
    return mapType;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }
}

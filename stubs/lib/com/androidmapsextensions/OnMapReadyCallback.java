// Stands in for android-maps-extensions under Robolectric: OnMapReadyCallback of getExtendedMapAsync.
package com.androidmapsextensions;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

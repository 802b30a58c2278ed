// Stands in for android-maps-extensions under Robolectric: Marker, a maps Marker with app data (none on a cluster).
package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class Marker {
    final com.google.android.gms.maps.model.Marker real;
    private Object data;

    Marker(com.google.android.gms.maps.model.Marker real) {
        this.real = real;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public LatLng getPosition() {
        return real.getPosition();
    }

    public void setIcon(BitmapDescriptor icon) {
        real.setIcon(icon);
    }

    public void hideInfoWindow() {
        real.hideInfoWindow();
    }
}

// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps), which needs Google Play
// services at run time. Each update keeps what the caller did not name (zoom, tilt) from the current camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        if (latLng == null) throw new NullPointerException("latLng must not be null");
        return new CameraUpdate(current -> new CameraPosition(latLng, current.zoom, current.tilt));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        if (latLng == null) throw new NullPointerException("latLng must not be null");
        return new CameraUpdate(current -> new CameraPosition(latLng, zoom, current.tilt));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        if (cameraPosition == null) throw new NullPointerException("cameraPosition must not be null");
        return new CameraUpdate(current -> cameraPosition);
    }
}

// Stands in for the maps library under Robolectric: Projection, flat Web Mercator around the camera (tilt ignored).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final double scale;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, float density, int width, int height) {
        this.camera = camera;
        this.scale = 256 * Math.pow(2, camera.zoom) * density;
        this.width = width;
        this.height = height;
    }

    /**
     * Only the camera's target and zoom place the point, unlike the maps library, whose projection
     * also follows the camera's bearing and tilt.
     */
    public Point toScreenLocation(LatLng location) {
        double dx = x(location.longitude) - x(camera.target.longitude);
        double dy = y(location.latitude) - y(camera.target.latitude);
        dx -= Math.rint(dx);
        return new Point((int) Math.round(width / 2.0 + dx * scale), (int) Math.round(height / 2.0 + dy * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = x(camera.target.longitude) + (point.x - width / 2.0) / scale;
        double wy = y(camera.target.latitude) + (point.y - height / 2.0) / scale;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp((0.5 - wy) * 2 * Math.PI)) - Math.PI / 2), wx * 360 - 180);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}

// Part of the stand-in for play-services-maps (see GoogleMap.java): the Web Mercator projection the stand-in map
// view uses to place markers. World coordinates run 0..1 east and south; at zoom z the world is 256 * 2^z dp wide.
package com.google.android.gms.maps;

final class MercatorMath {
    private MercatorMath() {
    }

    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double worldX) {
        return worldX * 360.0 - 180.0;
    }

    static double latitude(double worldY) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - worldY) * 2 * Math.PI)) - Math.PI / 2);
    }

    /** Screen pixels per world unit. */
    static double pixelsPerWorld(float zoom, float density) {
        return 256.0 * Math.pow(2, zoom) * density;
    }

    /** East-west distance in world units from a to b, the short way round. */
    static double deltaX(double fromX, double toX) {
        double d = toX - fromX;
        if (d > 0.5) d -= 1;
        if (d < -0.5) d += 1;
        return d;
    }
}

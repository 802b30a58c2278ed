// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps), which needs Google
// Play services at run time. The descriptors it makes are drawn by the stand-in map through Android's Resources.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new NullPointerException("image must not be null");
        return new BitmapDescriptor(0, image);
    }
}

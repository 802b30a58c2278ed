// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps), which needs Google Play
// services at run time. It names a marker image: an app resource or a Bitmap, loaded through Android's Resources.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /**
     * The image as a Drawable, for the stand-in map's marker views. A resource that does not exist throws
     * Resources.NotFoundException here, as the real map fails on such a descriptor.
     */
    public Drawable loadDrawable(Context context) {
        if (bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        Drawable drawable = context.getResources().getDrawable(resourceId, context.getTheme());
        if (drawable == null) throw new IllegalArgumentException("Failed to decode image resource " + resourceId);
        return drawable;
    }
}

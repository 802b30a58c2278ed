// Stand-in for com.google.android.gms.vision.barcode.Barcode (play-services-vision): one decoded barcode.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

public class Barcode {
    public static final int QR_CODE = 256;

    public String rawValue;
    public String displayValue;
    public Point[] cornerPoints;

    /**
     * Unlike the library's Barcode, this one has no format or valueFormat fields.
     */
    public Barcode(String rawValue, String displayValue, Point[] cornerPoints) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.cornerPoints = cornerPoints;
    }

    /**
     * The smallest rectangle holding the located points, in frame coordinates.
     */
    public Rect getBoundingBox() {
        Rect box = null;
        for (Point p : cornerPoints) {
            if (box == null) {
                box = new Rect(p.x, p.y, p.x, p.y);
            } else {
                box.union(p.x, p.y);
            }
        }
        return box == null ? new Rect() : box;
    }
}

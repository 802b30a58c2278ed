/*
 * Outlines the bounding box of the latest barcode handed to it, mapped from preview to view
 * coordinates.
 */
package com.zenleno.qrscan.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;
import com.zenleno.qrscan.GraphicOverlay;

/**
 * Outlines the latest position of one tracked barcode on the overlay.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint mPaint = new Paint();
    /**
     * Written on the detector's thread and read in draw on the UI thread; volatile makes each new
     * barcode visible there.
     */
    private volatile Barcode mBarcode;

    public BarcodeGraphic(GraphicOverlay<BarcodeGraphic> overlay) {
        super(overlay);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4.0f);
    }

    /**
     * Called from the detector's thread with the barcode's new position.
     */
    public void updateItem(Barcode barcode) {
        mBarcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once, so a concurrent update cannot swap the barcode mid-draw.
        Barcode barcode = mBarcode;
        if (barcode == null) {
            return;
        }
        Rect box = barcode.getBoundingBox();
        RectF rect = new RectF(translateX(box.left), translateY(box.top), translateX(box.right), translateY(box.bottom));
        // With the front camera translateX mirrors x, so left can exceed right; sort reorders the
        // edges before drawing.
        rect.sort();
        canvas.drawRect(rect, mPaint);
    }
}

package com.zenleno.qrscan.ui;

import android.content.Context;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.zenleno.qrscan.GraphicOverlay;

/**
 * Makes a tracker and graphic for each new barcode. The context is the hosting activity, which gets
 * the detections when it is a BarcodeUpdateListener.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> mOverlay;
    private final Context mContext;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> overlay, Context context) {
        mOverlay = overlay;
        mContext = context;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        BarcodeGraphicTracker.BarcodeUpdateListener listener = mContext instanceof BarcodeGraphicTracker.BarcodeUpdateListener
                ? (BarcodeGraphicTracker.BarcodeUpdateListener) mContext : null;
        return new BarcodeGraphicTracker(mOverlay, new BarcodeGraphic(mOverlay), listener);
    }
}

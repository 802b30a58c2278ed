package com.zenleno.qrscan.ui;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.zenleno.qrscan.GraphicOverlay;

/**
 * Follows one barcode across frames: tells the listener when it first appears and keeps its graphic
 * on the overlay until it is gone.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> mOverlay;
    private final BarcodeGraphic mGraphic;
    private final BarcodeUpdateListener mListener;

    /**
     * Implemented by the activity hosting the scanner; called on the detector's thread.
     */
    public interface BarcodeUpdateListener {
        void onBarcodeDetected(Barcode barcode);
    }

    BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, BarcodeUpdateListener listener) {
        mOverlay = overlay;
        mGraphic = graphic;
        mListener = listener;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        mGraphic.updateItem(item);
        mOverlay.add(mGraphic);
        if (mListener != null) {
            mListener.onBarcodeDetected(item);
        }
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        mGraphic.updateItem(item);
    }

    @Override
    public void onDone() {
        mOverlay.remove(mGraphic);
    }
}

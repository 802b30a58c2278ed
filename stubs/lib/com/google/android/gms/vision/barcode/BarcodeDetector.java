// Stand-in for com.google.android.gms.vision.barcode.BarcodeDetector (play-services-vision): decodes frames with ZXing.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class BarcodeDetector extends Detector<Barcode> {
    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

    private BarcodeDetector(int formats) {
        mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // A format mask narrows decoding only when it equals QR_CODE exactly. Any other value
        // leaves ZXing trying every format it supports, including combined masks that the library
        // would honour.
        if (formats == Barcode.QR_CODE) {
            mHints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        }
    }

    /**
     * Every barcode in the frame, keyed by a hash of its value so one code keeps its id from frame
     * to frame.
     */
    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        LuminanceSource source;
        Bitmap bitmap = frame.getBitmap();
        int width = frame.getWidth();
        int height = frame.getHeight();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
        } else {
            source = new PlanarYUVLuminanceSource(frame.getGrayscaleImageData().array(), width, height,
                    0, 0, width, height, false);
        }
        SparseArray<Barcode> found = new SparseArray<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), mHints);
            for (Result result : results) {
                ResultPoint[] points = result.getResultPoints();
                Point[] corners = new Point[points == null ? 0 : points.length];
                for (int i = 0; i < corners.length; i++) {
                    corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
                }
                // The display value here is always a copy of the raw text, while the library's
                // detector may give a formatted display value.
                found.put(result.getText().hashCode(), new Barcode(result.getText(), result.getText(), corners));
            }
        } catch (NotFoundException e) {
            // no barcode in this frame
        }
        return found;
    }

    public static class Builder {
        private int mFormats;

        /**
         * The context is ignored in this stub, while the library's Builder uses it to create the
         * detector.
         */
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            mFormats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(mFormats);
        }
    }
}

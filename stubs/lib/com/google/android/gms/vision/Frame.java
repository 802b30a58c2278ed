// Stand-in for com.google.android.gms.vision.Frame (play-services-vision): an image for a detector, as a bitmap or as 8-bit luminance.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Frame {
    private Bitmap mBitmap;
    private ByteBuffer mGrayscale;
    private int mWidth;
    private int mHeight;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * One luminance byte per pixel, row by row; null for a bitmap frame.
     */
    public ByteBuffer getGrayscaleImageData() {
        return mGrayscale;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public static class Builder {
        private final Frame mFrame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            mFrame.mBitmap = bitmap;
            mFrame.mWidth = bitmap.getWidth();
            mFrame.mHeight = bitmap.getHeight();
            return this;
        }

        public Builder setImageData(ByteBuffer luminance, int width, int height) {
            mFrame.mGrayscale = luminance;
            mFrame.mWidth = width;
            mFrame.mHeight = height;
            return this;
        }

        public Frame build() {
            return mFrame;
        }
    }
}

package com.zenleno.qrscan;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the camera preview and hands its frames to a detector. Frames are turned upright (the way
 * the preview is shown) before detection, so detected positions are in preview coordinates. A frame
 * that arrives while the detector is busy is dropped.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private final Context mContext;
    private final Detector<?> mDetector;
    private int mFacing = CAMERA_FACING_BACK;
    private int mRequestedWidth;
    private int mRequestedHeight;
    private float mRequestedFps;
    private String mFocusMode;
    private String mFlashMode;

    private Camera mCamera;
    private int mRotation;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private ExecutorService mExecutor;
    private final AtomicBoolean mBusy = new AtomicBoolean();
    private final Object mDetectorLock = new Object();

    private CameraSource(Context context, Detector<?> detector) {
        mContext = context;
        mDetector = detector;
    }

    public static class Builder {
        private final CameraSource mSource;

        public Builder(Context context, Detector<?> detector) {
            mSource = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            mSource.mFacing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            mSource.mRequestedWidth = width;
            mSource.mRequestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            mSource.mRequestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            mSource.mFocusMode = mode;
            return this;
        }

        public Builder setFlashMode(String mode) {
            mSource.mFlashMode = mode;
            return this;
        }

        public CameraSource build() {
            return mSource;
        }
    }

    /**
     * Opens the camera and starts the preview on the holder's surface. Does nothing if it is already
     * running.
     */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (mCamera != null) {
            return this;
        }
        int id = findCamera();
        if (id < 0) {
            throw new IOException("No camera facing " + mFacing);
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            throw new IOException("Could not open camera " + id, e);
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            Camera.Size size = closestSize(params.getSupportedPreviewSizes());
            params.setPreviewSize(size.width, size.height);
            int[] fps = closestFpsRange(params.getSupportedPreviewFpsRange());
            if (fps != null) {
                params.setPreviewFpsRange(fps[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], fps[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            }
            params.setPreviewFormat(ImageFormat.NV21);
            setIfSupported(params, mFocusMode, params.getSupportedFocusModes(), true);
            setIfSupported(params, mFlashMode, params.getSupportedFlashModes(), false);
            mCamera.setParameters(params);

            setRotation(id);
            boolean sideways = mRotation % 180 != 0;
            mPreviewWidth = sideways ? size.height : size.width;
            mPreviewHeight = sideways ? size.width : size.height;

            final int frameWidth = size.width;
            final int frameHeight = size.height;
            final ExecutorService executor = Executors.newSingleThreadExecutor();
            mExecutor = executor;
            mBusy.set(false);
            mCamera.setPreviewCallback((data, camera) -> {
                if (data == null || !mBusy.compareAndSet(false, true)) {
                    return;
                }
                executor.execute(() -> {
                    try {
                        synchronized (mDetectorLock) {
                            if (!executor.isShutdown()) {
                                mDetector.receiveFrame(uprightFrame(data, frameWidth, frameHeight));
                            }
                        }
                    } finally {
                        mBusy.set(false);
                    }
                });
            });
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
        return this;
    }

    /**
     * Stops the preview and closes the camera; start may be called again.
     */
    public synchronized void stop() {
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Stops the camera and releases the detector; the source can't be used afterwards.
     */
    public void release() {
        stop();
        synchronized (mDetectorLock) {
            mDetector.release();
        }
    }

    public synchronized void setFlashMode(String mode) {
        mFlashMode = mode;
        if (mCamera != null) {
            Camera.Parameters params = mCamera.getParameters();
            if (setIfSupported(params, mode, params.getSupportedFlashModes(), false)) {
                mCamera.setParameters(params);
            }
        }
    }

    /**
     * Zooms in for a scale above 1 and out below it, in proportion to the camera's zoom range.
     */
    public synchronized void doZoom(float scale) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (!params.isZoomSupported()) {
            return;
        }
        float delta = (scale - 1f) * params.getMaxZoom();
        int zoom = params.getZoom() + (int) (delta > 0 ? Math.ceil(delta) : Math.floor(delta));
        params.setZoom(Math.max(0, Math.min(params.getMaxZoom(), zoom)));
        mCamera.setParameters(params);
    }

    /**
     * Preview size as shown on screen, so width and height are swapped for a sideways sensor.
     */
    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    public int getCameraFacing() {
        return mFacing;
    }

    private int findCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                return i;
            }
        }
        return -1;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width - mRequestedWidth) + Math.abs(size.height - mRequestedHeight)
                    < Math.abs(best.width - mRequestedWidth) + Math.abs(best.height - mRequestedHeight)) {
                best = size;
            }
        }
        return best;
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        if (ranges == null) {
            return null;
        }
        int wanted = (int) (mRequestedFps * 1000);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            int diff = Math.abs(wanted - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(wanted - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < bestDiff) {
                best = range;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static boolean setIfSupported(Camera.Parameters params, String mode, List<String> supported, boolean focus) {
        if (mode == null || supported == null || !supported.contains(mode)) {
            return false;
        }
        if (focus) {
            params.setFocusMode(mode);
        } else {
            params.setFlashMode(mode);
        }
        return true;
    }

    /**
     * Turns the preview to match the screen, and keeps the clockwise angle that makes a frame upright.
     */
    private void setRotation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int degrees = windowManager.getDefaultDisplay().getRotation() * 90;
        if (info.facing == CAMERA_FACING_FRONT) {
            mRotation = (info.orientation + degrees) % 360;
            mCamera.setDisplayOrientation((360 - mRotation) % 360);
        } else {
            mRotation = (info.orientation - degrees + 360) % 360;
            mCamera.setDisplayOrientation(mRotation);
        }
    }

    /**
     * The luminance (first) plane of an NV21 frame, turned clockwise by the preview rotation.
     */
    private Frame uprightFrame(byte[] nv21, int width, int height) {
        byte[] luminance = new byte[width * height];
        System.arraycopy(nv21, 0, luminance, 0, luminance.length);
        for (int turns = mRotation / 90; turns > 0; turns--) {
            byte[] turned = new byte[luminance.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + (height - 1 - y)] = luminance[y * width + x];
                }
            }
            luminance = turned;
            int swap = width;
            width = height;
            height = swap;
        }
        return new Frame.Builder().setImageData(ByteBuffer.wrap(luminance), width, height).build();
    }
}

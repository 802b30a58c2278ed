package com.zenleno;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zenleno.base.MenuBaseFragment;
import com.zenleno.qrscan.CameraSource;
import com.zenleno.qrscan.CameraSourcePreview;
import com.zenleno.qrscan.GraphicOverlay;
import com.zenleno.qrscan.ui.BarcodeGraphic;
import com.zenleno.qrscan.ui.BarcodeTrackerFactory;
import com.zenleno.util.ThreadUtils;

import java.io.IOException;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

/**
 * Base for scan screens. Subclasses receive album results through onBitmapQrCodeDetected and error
 * messages through showErrorDialog; both are no-ops here. Live camera results go to the trackers
 * made by BarcodeTrackerFactory instead.
 */
public abstract class QRScanFragment extends MenuBaseFragment implements NavigationActivity.OnNavTouchListener {
    private static final String TAG = "Barcode-reader";

    private CameraSource mCameraSource;
    private CameraSourcePreview mPreview;
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    protected FusedLocationProviderClient mFusedLocationClient;
    private ActivityResultLauncher<String> requestPermissionLauncher;

    private boolean isFlashLight = false;
    private boolean isOpenAlbum = false;
    protected boolean isAllowLocation = false;
    // intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;

    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; registering later throws.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), uri);
                // A new QR-only detector decodes the whole picked image once. Each code found is
                // reported separately, so an image holding two codes calls onBitmapQrCodeDetected
                // twice. If no code is found, the invalid-QR dialog is shown; a read failure is
                // only logged.
                BarcodeDetector detector = new BarcodeDetector.Builder(requireContext()).setBarcodeFormats(Barcode.QR_CODE).build();
                SparseArray<Barcode> array = detector.detect(new Frame.Builder().setBitmap(bitmap).build());
                detector.release();
                Log.d("Album Qrcode", "number:" + array.size());
                if (array != null && array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        Log.d("Album Qrcode", array.valueAt(i).displayValue);
                        onBitmapQrCodeDetected(array.valueAt(i).displayValue);
                    }
                } else {
                    showErrorDialog(getString(R.string.earn_point_error_qr_code_invalid), true, null);

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    });
    /**
     * Used below API 33 with a plain ACTION_GET_CONTENT intent. Decoding matches pickMedia, but
     * only a RESULT_OK result that carries a URI is decoded.
     */
    ActivityResultLauncher<Intent> launchSomeActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null
                            && data.getData() != null) {
                        Uri selectedImageUri = data.getData();
                        Bitmap bitmap;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), selectedImageUri);
                            BarcodeDetector detector = new BarcodeDetector.Builder(requireContext()).setBarcodeFormats(Barcode.QR_CODE).build();
                            SparseArray<Barcode> array = detector.detect(new Frame.Builder().setBitmap(bitmap).build());
                            detector.release();
                            Log.d("Album Qrcode", "number:" + array.size());
                            if (array != null && array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    Log.d("Album Qrcode", array.valueAt(i).displayValue);
                                    onBitmapQrCodeDetected(array.valueAt(i).displayValue);
                                }
                            } else {
                                showErrorDialog(getString(R.string.earn_point_error_qr_code_invalid), true, null);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Cleared on every result, cancel included, so imagePicker can open the picker
                // again.
                isOpenAlbum = false;
            });
    private ScaleGestureDetector scaleGestureDetector;
    private OnTouchListener onTouchListener;
    private ScaleListener scaleListener;

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initView so the activity stops routing touches to a
        // listener whose view is gone.
        super.onDestroyView();
        if (requireActivity() instanceof NavigationActivity) ((NavigationActivity) requireActivity()).unRegisterMyTouchListener(onTouchListener);
    }

    /**
     * Creates the barcode detector and the camera source.
     */
    private void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getContext();
        // A barcode detector is created to track QR codes.  An associated multi-processor instance
        // is set to receive the barcode detection results, track the barcodes, and maintain
        // graphics for each barcode on screen.  The factory is used by the multi-processor to
        // create a separate tracker instance for each barcode.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build();
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(mGraphicOverlay, getActivity());
        barcodeDetector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());

        if (!barcodeDetector.isOperational()) {
            // isOperational() tells whether the native libraries needed for detection are
            // available yet on the device.
            Log.w(TAG, "Detector dependencies are not yet available.");

            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Passing a null receiver only reads the sticky broadcast, so a non-null result means
            // the low-storage state is current.
            boolean hasLowStorage = getActivity().registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(getActivity(), "low storage error", Toast.LENGTH_LONG).show();
                Log.w(TAG, "low storage error");
            }
        }

        // The preview size is requested in pixels converted from dp. For example, 320x240 dp at
        // density 3.0 asks for 960x720 px.
        mCameraSource = new CameraSource.Builder(getContext(), barcodeDetector)
                /* back camera */
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                /* the desired preview width and height in pixels */
                .setRequestedPreviewSize((int) UIUtil.convertDpToPx(getContext(), 320), (int) UIUtil.convertDpToPx(getContext(), 240))
                .setRequestedFps(15.0f)
                .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
                .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
                .build();
    }

    private void imagePicker() {
        // Stops a second picker from opening while one is already open; the result callback clears
        // the flag.
        if(!isOpenAlbum) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            isOpenAlbum = true;
            launchSomeActivity.launch(intent);
        }

    }

    protected void onBitmapQrCodeDetected(String qrCodeValue) {
    }

    protected void showErrorDialog(CharSequence message, Boolean cancelable, Integer code) {
    }

    private boolean isAsked = false;
    private boolean isGPSAsked = false;
    private boolean isAllowCamera = false;




    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //Request camera and location permissions
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for camera and both location permissions together, and requestEach emits one result
        // per permission. A camera denial also clears location. Any denial sets isAsked, so later
        // visible calls skip the request until onSupportInvisible resets it. While everything is
        // granted, the request repeats on every visible call.
        if (!isAsked) {
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA
                               , Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(permission -> { // emits one Permission object per requested permission
                        String value = permission.name;
                        if (value.equals(Manifest.permission.CAMERA)) {
                            if (permission.granted) {
                                isAllowCamera = true;
                            } else {
                                isAllowCamera = false;
                                isAsked = true;

                                isAllowLocation = false;
                            }
                        } else if (!permission.granted) {
                            isAllowLocation = false;
                            isAsked = true;
                        } else {
                            isAllowLocation = true;
                        }
                    });
        }
        // Starts only when camera permission is already recorded as granted. The source is rebuilt
        // on each visible call with the remembered flash state, so the torch stays on across
        // visits.
        if (isAllowCamera)
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createCameraSource(true, isFlashLight);
                    startCameraSource();
                }
            });

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops the preview while hidden and resets the asked flags so permissions are requested
        // again on the next visible call.
        if (mPreview != null) mPreview.stop();
        isAsked = false;
        isGPSAsked = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only here, not in onSupportInvisible, so a stopped preview can be started again
        // when the fragment becomes visible.
        if (mPreview != null) {
            mPreview.release();
        }
    }


    /**
     * Starts or restarts the camera source, if it exists.
     */
    private void startCameraSource() throws SecurityException {

        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());

        // Missing or outdated Play Services only shows the resolution dialog; the start attempt
        // below still runs.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), code, RC_HANDLE_GMS);
            dlg.show();
        }

        // mPreview comes from initView, so this must run after the view exists.
        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // On failure the source is released and nulled, so zoom and flash changes skip it
                // until the next visible call rebuilds it.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }


    /**
     * Registered with the navigation activity in initView so the touches it receives reach the
     * pinch detector; removed in onDestroyView.
     */
    private class OnTouchListener implements NavigationActivity.OnNavTouchListener {

        public OnTouchListener() {
        }

        /**
         * Passes the touch event to the scale gesture detector.
         *
         * @param e The MotionEvent that accompanied the touch.
         * @return true if handled
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return scaleGestureDetector.onTouchEvent(e);
        }
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled. This can be useful if an application, for example,
         * only wants to update scaling factors if the change is
         * greater than 0.01.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (mCameraSource != null) {
                // Returning true makes the detector reset its baseline, so each factor is relative
                // to the previous event, such as 1.05 per step, not to the start of the gesture.
                mCameraSource.doZoom(detector.getScaleFactor());
            }

            return true;
        }

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         * this gesture. For example, if a gesture is beginning
         * with a focal point outside of a region where it makes
         * sense, onScaleBegin() may return false to ignore the
         * rest of the gesture.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        /**
         * Responds to the end of a scale gesture. Reported by existing
         * pointers going up.
         * <p>
         * Once a scale has ended, {@link ScaleGestureDetector#getFocusX()}
         * and {@link ScaleGestureDetector#getFocusY()} will return focal point
         * of the pointers remaining on the screen.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // scaleGestureDetector is created in initView, so a touch arriving before that would fail.
        return scaleGestureDetector.onTouchEvent(event);
    }
    //==============================================================================================
    // UI
    //==============================================================================================

    @Override
    public void initView(View view) {

        Log.d(TAG, "initView called");

        mPreview = view.findViewById(R.id.preview);
        mGraphicOverlay = view.findViewById(R.id.graphicOverlay);

        onTouchListener = new OnTouchListener();
        scaleListener = new ScaleListener();
        scaleGestureDetector = new ScaleGestureDetector(getContext(), scaleListener);
        // The legacy NavActivity hosts this page too; only NavigationActivity routes touches to it.
        if (getActivity() instanceof NavigationActivity) ((NavigationActivity) getActivity()).registerMyTouchListener(onTouchListener);

        SwitchButton flashButton = view.findViewById(R.id.flash_button);
        // The flash switch is shown only on devices that report a camera flash.
        if (Objects.requireNonNull(getContext()).getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashButton.setVisibility(View.VISIBLE);
        } else {
            flashButton.setVisibility(View.GONE);
        }
        // Changes apply only when a camera source exists. isFlashLight is kept so that a rebuilt
        // source starts with the same torch state.
        flashButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mCameraSource != null) {
                if (isChecked) {
                    mCameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    isFlashLight = true;
                } else {
                    mCameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    isFlashLight = false;
                }
            }
        });

        // gallery button - add extensive logs
        ImageView albumButton = view.findViewById(R.id.album_button);
        Log.d(TAG, "Finding album_button: " + (albumButton != null));

        if (albumButton != null) {
            // Make sure it's clickable and focusable
            albumButton.setClickable(true);
            albumButton.setFocusable(true);

            Log.d(TAG, "album_button found and setting click listener");

            albumButton.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "Album button clicked");
                    Log.d(TAG, "SDK_INT " + Build.VERSION.SDK_INT);
                    // API 33 and up uses the system photo picker; older versions fall back to
                    // ACTION_GET_CONTENT. Both are decoded the same way.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        Log.d(TAG, "Using new photo picker");
                        pickMedia.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    }
                    else {
                        Log.d(TAG, "Using old photo picker");
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        launchSomeActivity.launch(intent);
                    }
                }
            });

            // Log the button's position and size once it is laid out
            albumButton.post(() -> {
                int[] location = new int[2];
                albumButton.getLocationOnScreen(location);
                Log.d(TAG, "album_button location: x=" + location[0] + ", y=" + location[1]);
                Log.d(TAG, "album_button width: " + albumButton.getWidth() + ", height: " + albumButton.getHeight());
            });
        } else {
            Log.e(TAG, "album_button is null!");
            return; // Early return if album button is null
        }
    }


}

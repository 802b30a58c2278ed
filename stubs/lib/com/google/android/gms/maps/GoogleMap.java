// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), which needs Google Play services to
// render. This map keeps its markers, camera, listeners and flags in memory and shows them in a plain Android view
// (MapSurface, made by the stand-in SupportMapFragment): a marker is an image view placed by a Web Mercator
// projection of the camera, a tap on it runs the marker-click listener (then, unless consumed, opens its info
// window and centres the camera), the info window is the InfoWindowAdapter's view and a tap on it runs the
// info-window-click listener, and dragging the map pans the camera. Camera moves are instant; animation callbacks
// and camera-idle are posted to the main looper.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** True consumes the click: no info window, no camera move. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** The whole window; null falls back to getInfoContents in a default frame. */
        View getInfoWindow(Marker marker);

        /** The window's contents; null (with getInfoWindow null) gives the default title/snippet window. */
        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final MarkerHost markerHost = new MarkerHost();
    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f);
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdleListener;

    private boolean trafficEnabled = false;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private boolean myLocationEnabled = false;

    private CancelableCallback runningAnimation;
    private Runnable runningAnimationEnd;
    private boolean idlePosted;

    private MapSurface surface;

    GoogleMap(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // ---- markers ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markerHost);
        if (marker.getIcon() != null) {
            // Fails here on a bad resource, as the real map does when it decodes the icon.
            marker.getIcon().loadDrawable(context);
        }
        markers.add(marker);
        if (surface != null) surface.onMarkerAdded(marker);
        return marker;
    }

    /** Removes every marker (and the open info window). */
    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        if (surface != null) surface.onCleared();
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelRunningAnimation();
        setCamera(update.applyTo(camera));
        postCameraIdle();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The camera is at its new position at once; the callback's onFinish runs on the main looper afterwards, or
     * onCancel if another camera move or a drag comes first.
     */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        cancelRunningAnimation();
        setCamera(update.applyTo(camera));
        runningAnimation = callback;
        runningAnimationEnd = new Runnable() {
            @Override
            public void run() {
                if (runningAnimationEnd != this) return;
                runningAnimation = null;
                runningAnimationEnd = null;
                if (callback != null) callback.onFinish();
                postCameraIdle();
            }
        };
        mainHandler.post(runningAnimationEnd);
    }

    // ---- listeners ----

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    /** A picture of the map view as it is drawn now, handed over on the main looper. */
    public void snapshot(final SnapshotReadyCallback callback) {
        final Bitmap bitmap = surface != null ? surface.capture() : MapSurface.blankCapture();
        mainHandler.post(() -> callback.onSnapshotReady(bitmap));
    }

    // ---- flags ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        this.buildingsEnabled = enabled;
    }

    public boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public boolean setIndoorEnabled(boolean enabled) {
        this.indoorEnabled = enabled;
        return true;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Like the real map, turning the my-location layer on needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !hasLocationPermission()) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        this.myLocationEnabled = enabled;
    }

    private boolean hasLocationPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED;
    }

    // ---- used by MapSurface ----

    void attachSurface(MapSurface surface) {
        this.surface = surface;
    }

    void detachSurface(MapSurface surface) {
        if (this.surface == surface) this.surface = null;
    }

    List<Marker> markers() {
        return Collections.unmodifiableList(markers);
    }

    Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    InfoWindowAdapter infoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** A tap on a marker's view. */
    void onMarkerTapped(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed && markers.contains(marker)) {
            if (marker.getTitle() != null) marker.showInfoWindow();
            animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    /** A tap on the open info window. */
    void onInfoWindowTapped(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    /** A tap on the map itself closes the info window. */
    void onMapTapped() {
        if (infoWindowMarker != null) infoWindowMarker.hideInfoWindow();
    }

    /** A drag moved the map by (dxPx, dyPx) screen pixels. */
    void onDrag(float dxPx, float dyPx, float density) {
        cancelRunningAnimation();
        double scale = MercatorMath.pixelsPerWorld(camera.zoom, density);
        double x = MercatorMath.worldX(camera.target.longitude) - dxPx / scale;
        double y = MercatorMath.worldY(camera.target.latitude) - dyPx / scale;
        setCamera(new CameraPosition(new LatLng(MercatorMath.latitude(y), MercatorMath.longitude(x)),
                camera.zoom, camera.tilt));
    }

    void onDragEnd() {
        postCameraIdle();
    }

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = zoom == position.zoom ? position : new CameraPosition(position.target, zoom, position.tilt);
        if (surface != null) surface.onCameraChanged();
    }

    private void cancelRunningAnimation() {
        if (runningAnimationEnd == null) return;
        mainHandler.removeCallbacks(runningAnimationEnd);
        CancelableCallback callback = runningAnimation;
        runningAnimation = null;
        runningAnimationEnd = null;
        if (callback != null) callback.onCancel();
    }

    private void postCameraIdle() {
        if (idlePosted) return;
        idlePosted = true;
        mainHandler.post(() -> {
            idlePosted = false;
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    private final class MarkerHost implements Marker.Host {
        @Override
        public void onMarkerChanged(Marker marker) {
            if (marker.getIcon() != null) marker.getIcon().loadDrawable(context);
            if (surface != null && markers.contains(marker)) surface.onMarkerChanged(marker);
        }

        @Override
        public void onShowInfoWindow(Marker marker) {
            if (!markers.contains(marker)) return;
            infoWindowMarker = marker;
            if (surface != null) surface.onInfoWindowChanged();
        }

        @Override
        public void onHideInfoWindow(Marker marker) {
            if (infoWindowMarker != marker) return;
            infoWindowMarker = null;
            if (surface != null) surface.onInfoWindowChanged();
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return infoWindowMarker == marker;
        }

        @Override
        public void onRemove(Marker marker) {
            if (!markers.remove(marker)) return;
            if (infoWindowMarker == marker) infoWindowMarker = null;
            if (surface != null) surface.onMarkerRemoved(marker);
        }
    }
}

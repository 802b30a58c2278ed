// Stands in for the maps library under Robolectric: GoogleMap keeps markers, camera, listeners and flags, shown in a MapSurface.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps all map state in memory and draws nothing itself. When a MapSurface is attached, each
 * marker or camera change asks it to lay out and redraw. Camera moves land at once, and their
 * callbacks are posted to the main looper instead of following a rendered animation.
 */
public class GoogleMap {

    public interface OnMarkerClickListener {
        /** True consumes the click: no info window, no camera move. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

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

    final List<Marker> markers = new ArrayList<>();
    Marker infoWindowMarker;
    InfoWindowAdapter infoWindowAdapter;
    MapSurface surface;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f);
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private CancelableCallback animation;
    private boolean idlePosted;
    private boolean trafficEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private boolean myLocationEnabled;

    private final Marker.Host host = new Marker.Host() {
        @Override
        public void onMarkerChanged(Marker marker) {
            refresh();
        }

        @Override
        public void onInfoWindow(Marker marker, boolean show) {
            if (show ? !markers.contains(marker) : infoWindowMarker != marker) return;
            infoWindowMarker = show ? marker : null;
            if (surface != null) surface.showInfoWindow();
        }

        @Override
        public void onRemove(Marker marker) {
            if (infoWindowMarker == marker) onInfoWindow(marker, false);
            markers.remove(marker);
            refresh();
        }
    };

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, host);
        markers.add(marker);
        refresh();
        return marker;
    }

    public void clear() {
        markers.clear();
        host.onInfoWindow(infoWindowMarker, false);
        refresh();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        float density = (surface != null ? surface.getResources() : Resources.getSystem()).getDisplayMetrics().density;
        return new Projection(camera, density, surface != null ? surface.getWidth() : 0,
                surface != null ? surface.getHeight() : 0);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update);
        postCameraIdle();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** The camera is there at once; onFinish follows on the main looper, or onCancel if another move comes first. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        setCamera(update);
        animation = callback;
        handler.post(() -> {
            if (callback != null && animation == callback) {
                animation = null;
                callback.onFinish();
            }
            postCameraIdle();
        });
    }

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

    /** A picture of the map view as drawn now (1x1 before it has a size), handed over on the main looper. */
    public void snapshot(SnapshotReadyCallback callback) {
        boolean sized = surface != null && surface.getWidth() > 0 && surface.getHeight() > 0;
        Bitmap bitmap = Bitmap.createBitmap(sized ? surface.getWidth() : 1, sized ? surface.getHeight() : 1,
                Bitmap.Config.ARGB_8888);
        if (sized) surface.draw(new Canvas(bitmap));
        handler.post(() -> callback.onSnapshotReady(bitmap));
    }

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

    public void setIndoorEnabled(boolean enabled) {
        this.indoorEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only records the flag. No location layer is drawn and no permission is checked, whereas the
     * library throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        if (marker.getTitle() != null) marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    void onInfoWindowTapped(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    void onMapTapped() {
        host.onInfoWindow(infoWindowMarker, false);
    }

    private void setCamera(CameraUpdate update) {
        CancelableCallback cancelled = animation;
        animation = null;
        CameraPosition next = update.change.apply(camera);
        // Zoom is held to the fixed range 2 to 21, so newLatLngZoom(p, 25f) gives 21 and a zoom of
        // 0 gives 2. Tilt is kept as given, whereas the library clamps tilt and takes its zoom
        // limits from the map type and location.
        camera = new CameraPosition(next.target, Math.max(2f, Math.min(21f, next.zoom)), next.tilt);
        refresh();
        if (cancelled != null) cancelled.onCancel();
    }

    private void postCameraIdle() {
        if (idlePosted) return;
        idlePosted = true;
        handler.post(() -> {
            idlePosted = false;
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    private void refresh() {
        if (surface == null) return;
        surface.requestLayout();
        surface.invalidate();
    }
}

// Stands in for android-maps-extensions under Robolectric: GoogleMap with marker data and grid clustering at the current zoom.
package com.androidmapsextensions;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final com.google.android.gms.maps.GoogleMap map;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Marker> clusters = new ArrayList<>();
    private final Map<com.google.android.gms.maps.model.Marker, Marker> byReal = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ClusteringSettings clustering;
    private com.google.android.gms.maps.GoogleMap.OnCameraIdleListener cameraIdleListener;
    private boolean reclusterPosted;

    GoogleMap(com.google.android.gms.maps.GoogleMap map) {
        this.map = map;
        map.setOnCameraIdleListener(() -> {
            recluster();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    /** The app's markers, not the cluster markers. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(map.addMarker(options.real));
        markers.add(marker);
        byReal.put(marker.real, marker);
        postRecluster();
        return marker;
    }

    public void clear() {
        map.clear();
        markers.clear();
        clusters.clear();
        byReal.clear();
    }

    public void setClustering(ClusteringSettings clusteringSettings) {
        this.clustering = clusteringSettings;
        postRecluster();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        map.setOnMarkerClickListener(listener == null ? null : m -> listener.onMarkerClick(byReal.get(m)));
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        map.setOnInfoWindowClickListener(listener == null ? null : m -> listener.onInfoWindowClick(byReal.get(m)));
    }

    public void setOnCameraIdleListener(com.google.android.gms.maps.GoogleMap.OnCameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return map.getCameraPosition();
    }

    public void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        map.animateCamera(update);
    }

    public void snapshot(com.google.android.gms.maps.GoogleMap.SnapshotReadyCallback callback) {
        map.snapshot(callback);
    }

    public UiSettings getUiSettings() {
        return map.getUiSettings();
    }

    public boolean isTrafficEnabled() {
        return map.isTrafficEnabled();
    }

    public void setTrafficEnabled(boolean enabled) {
        map.setTrafficEnabled(enabled);
    }

    public boolean isBuildingsEnabled() {
        return map.isBuildingsEnabled();
    }

    public void setBuildingsEnabled(boolean enabled) {
        map.setBuildingsEnabled(enabled);
    }

    public boolean isIndoorEnabled() {
        return map.isIndoorEnabled();
    }

    public void setIndoorEnabled(boolean enabled) {
        map.setIndoorEnabled(enabled);
    }

    public boolean isMyLocationEnabled() {
        return map.isMyLocationEnabled();
    }

    public void setMyLocationEnabled(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    private void postRecluster() {
        if (reclusterPosted) return;
        reclusterPosted = true;
        handler.post(this::recluster);
    }

    /** Markers in the same 120 dp square at the current zoom form a cluster once there are minMarkersCount of them. */
    private void recluster() {
        reclusterPosted = false;
        for (Marker cluster : clusters) {
            byReal.remove(cluster.real);
            cluster.real.remove();
        }
        clusters.clear();
        Projection projection = map.getProjection();
        // The cell is fixed at 120 dp here, while in the library ClusteringSettings.clusterSize
        // sets it; this stub has no such setting.
        int cell = Math.round(120 * Resources.getSystem().getDisplayMetrics().density);
        Map<Point, List<Marker>> groups = new LinkedHashMap<>();
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            groups.computeIfAbsent(new Point(Math.floorDiv(p.x, cell), Math.floorDiv(p.y, cell)),
                    key -> new ArrayList<>()).add(marker);
        }
        for (List<Marker> group : groups.values()) {
            boolean clustered = clustering != null && group.size() >= clustering.minMarkersCount;
            for (Marker marker : group) marker.real.setVisible(!clustered);
            if (!clustered) continue;
            double lat = 0;
            double lng = 0;
            for (Marker marker : group) {
                lat += marker.getPosition().latitude;
                lng += marker.getPosition().longitude;
            }
            com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions()
                    .position(new LatLng(lat / group.size(), lng / group.size()));
            if (clustering.provider != null) options.icon(clustering.provider.getClusterOptions(group).icon);
            Marker cluster = new Marker(map.addMarker(options));
            clusters.add(cluster);
            byReal.put(cluster.real, cluster);
        }
    }
}

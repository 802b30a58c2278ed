// Stands in for the maps library under Robolectric: Marker, kept in memory; it tells its map (the Host) when it changes.
package com.google.android.gms.maps.model;

public final class Marker {

    /** What a marker tells the stand-in map that holds it. */
    public interface Host {
        void onMarkerChanged(Marker marker);

        void onInfoWindow(Marker marker, boolean show);

        void onRemove(Marker marker);
    }

    private final Host host;
    /**
     * Position, title and snippet are fixed here once they are read from the options, while the
     * library's Marker can change them later through setPosition, setTitle and setSnippet.
     */
    private final LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private Object tag;

    public Marker(MarkerOptions options, Host host) {
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.onMarkerChanged(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) host.onInfoWindow(this, false);
        host.onMarkerChanged(this);
    }

    public void showInfoWindow() {
        if (visible) host.onInfoWindow(this, true);
    }

    public void hideInfoWindow() {
        host.onInfoWindow(this, false);
    }

    public void remove() {
        host.onRemove(this);
    }
}

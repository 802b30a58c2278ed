// Stands in for the maps library under Robolectric: the plain map view (no tiles; marker icons or dots, info window, tap, drag).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

final class MapSurface extends FrameLayout {
    private final GoogleMap map;
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private View infoWindow;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dot.setColor(0xFFEA4335);
        setBackgroundColor(0xFFE8E4DC);
        setWillNotDraw(false);
        map.surface = this;
        showInfoWindow();
    }

    /** Rebuilds the info window of the map's info-window marker, as the real map asks the adapter on each show. */
    void showInfoWindow() {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
        Marker marker = map.infoWindowMarker;
        if (marker == null) return;
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        View window = adapter != null ? adapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = adapter != null ? adapter.getInfoContents(marker) : null;
            if (contents == null && marker.getTitle() == null) return;
            if (contents == null) {
                TextView text = new TextView(getContext());
                text.setText(marker.getSnippet() != null ? marker.getTitle() + "\n" + marker.getSnippet() : marker.getTitle());
                contents = text;
            }
            window = contents;
            window.setBackgroundColor(Color.WHITE);
        }
        // One tap target, as the real map draws the window as a single picture.
        infoWindow = new FrameLayout(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true;
            }
        };
        ((FrameLayout) infoWindow).addView(window);
        infoWindow.setOnClickListener(v -> map.onInfoWindowTapped(marker));
        addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private Bitmap icon(Marker marker) {
        return marker.getIcon() != null ? marker.getIcon().toBitmap(getResources()) : null;
    }

    /** Where a marker is drawn: its icon (or a 16 dp dot) with the bottom centre on its point. */
    private RectF bounds(Marker marker, Projection projection) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = icon(marker);
        float size = 16 * getResources().getDisplayMetrics().density;
        float w = icon != null ? icon.getWidth() : size;
        float h = icon != null ? icon.getHeight() : size;
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Markers are painted in list order, later ones on top, and tap() scans them in reverse to
        // match; the library's markers also have a z-index that decides overlaps, which this stub
        // does not have.
        Projection projection = map.getProjection();
        for (Marker marker : map.markers) {
            if (!marker.isVisible()) continue;
            RectF r = bounds(marker, projection);
            Bitmap icon = icon(marker);
            if (icon != null) canvas.drawBitmap(icon, r.left, r.top, null);
            else canvas.drawOval(r, dot);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow == null) return;
        RectF r = bounds(map.infoWindowMarker, map.getProjection());
        int w = infoWindow.getMeasuredWidth();
        int h = infoWindow.getMeasuredHeight();
        int l = Math.round(r.centerX() - w / 2f);
        int t = Math.round(r.top - h);
        infoWindow.layout(l, t, l + w, t + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger panning and taps are handled here; the pinch, double-tap and two-finger
        // gestures that the library's map uses to zoom, tilt and rotate do nothing on this
        // surface.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
                if (dragging) {
                    Point centre = new Point(Math.round(getWidth() / 2f - (event.getX() - lastX)),
                            Math.round(getHeight() / 2f - (event.getY() - lastY)));
                    map.moveCamera(CameraUpdateFactory.newLatLng(map.getProjection().fromScreenLocation(centre)));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) tap(event.getX(), event.getY());
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        Projection projection = map.getProjection();
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (marker.isVisible() && bounds(marker, projection).contains(x, y)) {
                map.onMarkerTapped(marker);
                return;
            }
        }
        map.onMapTapped();
    }
}

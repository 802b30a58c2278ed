// Part of the stand-in for play-services-maps (see GoogleMap.java): the plain Android view the stand-in
// SupportMapFragment shows instead of the Play-services map. Markers are ImageViews (tag = the Marker, content
// description = its title) placed by the camera's projection; the open info window is a child view on top; a tap
// on a marker or on the info window goes to the map's listeners, a tap on the map closes the info window, and a
// drag pans the camera. No tiles are drawn: the background is a plain colour.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class MapSurface extends FrameLayout {
    private static final int BACKGROUND = 0xFFE8E4DC;

    private final GoogleMap map;
    private final float density;
    private final int touchSlop;
    private final Map<Marker, ImageView> markerViews = new LinkedHashMap<>();
    private final Map<Marker, BitmapDescriptor> shownIcons = new HashMap<>();
    private InfoWindowFrame infoFrame;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(BACKGROUND);
        setClickable(true);
        map.attachSurface(this);
        for (Marker marker : map.markers()) onMarkerAdded(marker);
        onInfoWindowChanged();
    }

    // ---- state changes from the map ----

    void onMarkerAdded(final Marker marker) {
        if (!marker.isVisible() || markerViews.containsKey(marker)) return;
        ImageView view = new ImageView(getContext());
        view.setTag(marker);
        view.setOnClickListener(v -> map.onMarkerTapped(marker));
        applyIcon(marker, view);
        int index = infoFrame != null ? indexOfChild(infoFrame) : getChildCount();
        addView(view, index, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        markerViews.put(marker, view);
    }

    void onMarkerChanged(Marker marker) {
        ImageView view = markerViews.get(marker);
        if (!marker.isVisible()) {
            if (view != null) onMarkerRemoved(marker);
            return;
        }
        if (view == null) {
            onMarkerAdded(marker);
            return;
        }
        if (shownIcons.get(marker) != marker.getIcon()) applyIcon(marker, view);
        view.setContentDescription(marker.getTitle());
        requestLayout();
    }

    void onMarkerRemoved(Marker marker) {
        ImageView view = markerViews.remove(marker);
        shownIcons.remove(marker);
        if (view != null) removeView(view);
        if (infoFrame != null && infoFrame.marker == marker) {
            removeView(infoFrame);
            infoFrame = null;
        }
    }

    void onCleared() {
        removeAllViews();
        markerViews.clear();
        shownIcons.clear();
        infoFrame = null;
    }

    void onCameraChanged() {
        requestLayout();
        invalidate();
    }

    /** Rebuilds the info window from the adapter, as the real map does on each showInfoWindow. */
    void onInfoWindowChanged() {
        if (infoFrame != null) {
            removeView(infoFrame);
            infoFrame = null;
        }
        final Marker marker = map.infoWindowMarker();
        if (marker == null) return;
        View window = buildInfoWindow(marker);
        if (window == null) return;
        if (window.getParent() instanceof ViewGroup) ((ViewGroup) window.getParent()).removeView(window);
        infoFrame = new InfoWindowFrame(getContext(), marker);
        infoFrame.addView(window);
        infoFrame.setOnClickListener(v -> map.onInfoWindowTapped(marker));
        addView(infoFrame, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void applyIcon(Marker marker, ImageView view) {
        BitmapDescriptor icon = marker.getIcon();
        Drawable drawable = icon != null ? icon.loadDrawable(getContext()) : new DefaultPin(density);
        view.setImageDrawable(drawable);
        view.setContentDescription(marker.getTitle());
        shownIcons.put(marker, icon);
    }

    private View buildInfoWindow(Marker marker) {
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter();
        View window = null;
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window == null) {
                View contents = adapter.getInfoContents(marker);
                if (contents != null) window = bubble(contents);
            }
        }
        if (window == null && marker.getTitle() != null) window = bubble(defaultContents(marker));
        return window;
    }

    private View defaultContents(Marker marker) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(marker.getTitle());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        layout.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(getContext());
            snippet.setText(marker.getSnippet());
            snippet.setTextColor(Color.DKGRAY);
            layout.addView(snippet);
        }
        return layout;
    }

    private View bubble(View contents) {
        FrameLayout frame = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        frame.setBackground(background);
        int padding = Math.round(8 * density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(contents);
        return frame;
    }

    // ---- placing ----

    private PointF toScreen(LatLng position, int width, int height) {
        CameraPosition camera = map.getCameraPosition();
        double scale = MercatorMath.pixelsPerWorld(camera.zoom, density);
        double dx = MercatorMath.deltaX(MercatorMath.worldX(camera.target.longitude),
                MercatorMath.worldX(position.longitude)) * scale;
        double dy = (MercatorMath.worldY(position.latitude) - MercatorMath.worldY(camera.target.latitude)) * scale;
        return new PointF((float) (width / 2.0 + dx), (float) (height / 2.0 + dy));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (Map.Entry<Marker, ImageView> entry : markerViews.entrySet()) {
            Marker marker = entry.getKey();
            View view = entry.getValue();
            PointF p = toScreen(marker.getPosition(), width, height);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int l = Math.round(p.x - marker.getAnchorU() * w);
            int t = Math.round(p.y - marker.getAnchorV() * h);
            view.layout(l, t, l + w, t + h);
        }
        if (infoFrame != null) {
            Marker marker = infoFrame.marker;
            PointF p = toScreen(marker.getPosition(), width, height);
            View markerView = markerViews.get(marker);
            float iconTop = p.y - (markerView != null ? marker.getAnchorV() * markerView.getMeasuredHeight() : 0);
            int w = infoFrame.getMeasuredWidth();
            int h = infoFrame.getMeasuredHeight();
            int l = Math.round(p.x - w / 2f);
            int t = Math.round(iconTop - h);
            infoFrame.layout(l, t, l + w, t + h);
        }
    }

    // ---- touch: tap closes the info window, drag pans ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && beyondSlop(event)) dragging = true;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && beyondSlop(event)) dragging = true;
                if (dragging) {
                    map.onDrag(event.getX() - lastX, event.getY() - lastY, density);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.onDragEnd();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.onDragEnd();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.onMapTapped();
        return true;
    }

    private boolean beyondSlop(MotionEvent event) {
        return Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop;
    }

    // ---- snapshot ----

    Bitmap capture() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return blankCapture();
        if (isLayoutRequested()) {
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    static Bitmap blankCapture() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BACKGROUND);
        return bitmap;
    }

    /** The open info window: one tap target, as the real map draws it as a single picture. */
    private static final class InfoWindowFrame extends FrameLayout {
        final Marker marker;

        InfoWindowFrame(Context context, Marker marker) {
            super(context);
            this.marker = marker;
            setClickable(true);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /** The default marker: a red pin. */
    private static final class DefaultPin extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        DefaultPin(float density) {
            this.density = density;
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(22 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(36 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float cx = getBounds().left + w / 2f;
            float top = getBounds().top;
            float r = w / 2f;
            paint.setColor(0xFFEA4335);
            canvas.drawCircle(cx, top + r, r, paint);
            Path tip = new Path();
            tip.moveTo(cx - r * 0.8f, top + r * 1.5f);
            tip.lineTo(cx + r * 0.8f, top + r * 1.5f);
            tip.lineTo(cx, top + h);
            tip.close();
            canvas.drawPath(tip, paint);
            paint.setColor(0xFF7A1C14);
            canvas.drawCircle(cx, top + r, r * 0.35f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

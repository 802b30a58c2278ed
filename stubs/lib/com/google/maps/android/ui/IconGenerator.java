// Stands in for android-maps-utils under Robolectric: IconGenerator, draws its content view on its background into a bitmap.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

public class IconGenerator {
    private final Context context;
    private View content;
    private TextView text;
    private Drawable background;

    public IconGenerator(Context context) {
        this.context = context;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xFFFFFFFF);
        // The default background is a plain white rounded rectangle, not the library's speech
        // bubble with a pointer.
        bubble.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        background = bubble;
        TextView view = new TextView(context);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        setContentView(view);
    }

    /** The label goes in the view with id amu_text, or in the content itself if it is a TextView. */
    public void setContentView(View contentView) {
        content = contentView;
        int id = context.getResources().getIdentifier("amu_text", "id", context.getPackageName());
        View found = id != 0 ? contentView.findViewById(id) : null;
        // Using the content itself as the label is stub-only, since the library looks only for the
        // amu_text view.
        text = found instanceof TextView ? (TextView) found
                : contentView instanceof TextView ? (TextView) contentView : null;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Bitmap makeIcon(CharSequence label) {
        if (text != null) text.setText(label);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(unspecified, unspecified);
        int w = Math.max(1, content.getMeasuredWidth());
        int h = Math.max(1, content.getMeasuredHeight());
        content.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            background.setBounds(0, 0, w, h);
            background.draw(canvas);
        }
        content.draw(canvas);
        return bitmap;
    }
}

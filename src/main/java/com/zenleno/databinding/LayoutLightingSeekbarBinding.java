/*
 * Binds the layout_lighting_seekbar views, which are inflated straight into the given parent, so
 * the binding's root is that parent. bind finds two text views and a SeekBar among its descendants
 * and throws NullPointerException naming the first one missing.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutLightingSeekbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView endValue;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView startValue;

    private LayoutLightingSeekbarBinding(@NonNull View rootView, @NonNull TextView endValue,
                                         @NonNull SeekBar seekBar, @NonNull TextView startValue) {
        this.rootView = rootView;
        this.endValue = endValue;
        this.seekBar = seekBar;
        this.startValue = startValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLightingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // The annotation alone does not stop null at run time, so a null parent is refused
        // explicitly; this inflate call needs a parent to attach the views to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_lighting_seekbar, parent);
        // bind is given parent because inflate attached the layout's views to it; the return value
        // of inflate is not needed.
        return bind(parent);
    }

    @NonNull
    public static LayoutLightingSeekbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order end_value, seek_bar, start_value, so if both text views are
            // missing only end_value is reported.
            id = R.id.end_value;
            TextView endValue = ViewBindings.findChildViewById(rootView, id);
            if (endValue == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.start_value;
            TextView startValue = ViewBindings.findChildViewById(rootView, id);
            if (startValue == null) {
                break missingId;
            }

            return new LayoutLightingSeekbarBinding(rootView, endValue, seekBar, startValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout_langauge_theme_toolbar views, which are inflated directly into a
 * caller-supplied parent rather than under a root of their own. The binding's root is that parent,
 * and it exposes two text views found beneath it. A missing one raises NullPointerException naming
 * its id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutLangaugeThemeToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView chinTextView;

    @NonNull
    public final TextView engTextView;

    private LayoutLangaugeThemeToolbarBinding(@NonNull View rootView,
                                              @NonNull TextView chinTextView, @NonNull TextView engTextView) {
        this.rootView = rootView;
        this.chinTextView = chinTextView;
        this.engTextView = engTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLangaugeThemeToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with a named exception before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated views to parent, which is why
        // bind receives parent and not the inflate result.
        inflater.inflate(R.layout.layout_langauge_theme_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLangaugeThemeToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chin_text_view;
            TextView chinTextView = ViewBindings.findChildViewById(rootView, id);
            if (chinTextView == null) {
                break missingId;
            }

            id = R.id.eng_text_view;
            TextView engTextView = ViewBindings.findChildViewById(rootView, id);
            if (engTextView == null) {
                break missingId;
            }

            // No cast is made here, so any View type is accepted as the root.
            return new LayoutLangaugeThemeToolbarBinding(rootView, chinTextView, engTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

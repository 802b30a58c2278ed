/*
 * Binds the layout_locator_information tree, a LinearLayout root with an ImageView and an
 * android.widget.TextView. bind checks expend_arrow and then locatorTitle. It builds the binding
 * when both exist and otherwise throws NullPointerException with the missing id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class LayoutLocatorInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView expendArrow;

    /**
     * Typed as android.widget.TextView, so any view of that class or a subclass with this id is
     * accepted.
     */
    @NonNull
    public final TextView locatorTitle;

    private LayoutLocatorInformationBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView expendArrow, @NonNull TextView locatorTitle) {
        this.rootView = rootView;
        this.expendArrow = expendArrow;
        this.locatorTitle = locatorTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLocatorInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLocatorInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so parent, if given, only supplies layout params.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_locator_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLocatorInformationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.expend_arrow;
            ImageView expendArrow = ViewBindings.findChildViewById(rootView, id);
            if (expendArrow == null) {
                break missingId;
            }

            // Reached only after expend_arrow resolved, so a missing title is reported only when
            // the arrow view exists.
            id = R.id.locatorTitle;
            TextView locatorTitle = ViewBindings.findChildViewById(rootView, id);
            if (locatorTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new LayoutLocatorInformationBinding((LinearLayout) rootView, expendArrow, locatorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

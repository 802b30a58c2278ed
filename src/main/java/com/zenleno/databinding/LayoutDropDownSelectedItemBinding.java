/*
 * Binds a LinearLayout row with two required children, an arrow image and a value text. inflate()
 * inflates R.layout.layout_drop_down_selected_item and passes the result to bind(). bind() finds
 * both children in order, iv_arrow then tv_value, and either returns a binding or throws naming
 * the first missing id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutDropDownSelectedItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivArrow;

    /**
     * Set from the view given to bind(), cast to LinearLayout, so the binding exists only over a
     * LinearLayout root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvValue;

    private LayoutDropDownSelectedItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivArrow,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDropDownSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so that bind() receives the layout's own root. With attachToParent
     * true, the parent must be non-null, and the root is already added to it before bind() checks
     * the children.
     */
    @NonNull
    public static LayoutDropDownSelectedItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.layout_drop_down_selected_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutDropDownSelectedItemBinding bind(@NonNull View rootView) {
        // Holds the id of the first lookup that failed. For example, if iv_arrow is found but
        // tv_value is not, index becomes R.id.tv_value. If iv_arrow is missing, tv_value is never
        // searched and the message names iv_arrow.
        int index;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
        if (ivArrow == null) {
            index = R.id.iv_arrow;
        } else {
            TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
            if (tvValue == null) {
                index = R.id.tv_value;
            } else {
                // The cast to LinearLayout runs only after both children are found, so a wrong
                // root type fails here with a ClassCastException.
                return new LayoutDropDownSelectedItemBinding((LinearLayout) rootView, ivArrow, tvValue);
            }
        }
        // Reached only from a failing branch, so index is always assigned. getResourceName
        // converts it to the readable resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(index));
    }
}

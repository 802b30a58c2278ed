/*
 * Binds residemenu_item, a LinearLayout row holding an icon ImageView and a title of the app's own
 * TextView class. Both inflate overloads end in bind. bind finds the two children by ID and, if
 * one is missing, throws a NullPointerException carrying its resource name.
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

/**
 * Use the static factory methods to inflate views.
 */
public final class ResidemenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ResidemenuItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivIcon,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResidemenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResidemenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent with attach false still lets the inflater derive layout params
        // from it, so the view is attached only once, below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.residemenu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResidemenuItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so a break leaves it naming the first missing
        // view. For example, if iv_icon is present but tv_title is not, the message names
        // tv_title.
        missingId: {
            id = R.id.iv_icon;
            // The found view is cast to ImageView at assignment, so a view of another type under
            // this ID throws ClassCastException.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            // Expects com.zenleno.view.TextView, not android.widget.TextView.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            
            // The root cast runs only after both children are found. It throws ClassCastException
            // if the root is not a LinearLayout.
            return new ResidemenuItemBinding((LinearLayout) rootView, ivIcon, tvTitle);
        }
        // getResourceName gives the package:type/entry form of the ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

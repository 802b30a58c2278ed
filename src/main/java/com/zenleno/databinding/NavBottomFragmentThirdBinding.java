/*
 * Wraps the nav_bottom_fragment_third layout, whose root FrameLayout is its only bound view and is
 * exposed both through getRoot and as flThirdContainer. Both inflate overloads build the tree and
 * pass it to bind, which can also wrap a tree inflated elsewhere.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;

public final class NavBottomFragmentThirdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind passes the one cast view for both constructor
     * arguments.
     */
    @NonNull
    public final FrameLayout flThirdContainer;

    private NavBottomFragmentThirdBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout flThirdContainer) {
        this.rootView = rootView;
        this.flThirdContainer = flThirdContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavBottomFragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavBottomFragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent with attach false still lets the inflater derive layout params
        // from it, so the view is attached only once, below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.nav_bottom_fragment_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavBottomFragmentThirdBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this check gives a named
        // NullPointerException instead of a failed cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a FrameLayout.
        FrameLayout flThirdContainer = (FrameLayout) rootView;

        return new NavBottomFragmentThirdBinding((FrameLayout) rootView, flThirdContainer);
    }
}

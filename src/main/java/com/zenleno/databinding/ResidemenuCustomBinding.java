/*
 * Binds the residemenu_custom layout to typed fields for two ImageViews and a RelativeLayout.
 * Unlike the other bindings, inflate requires a parent: the layout's views are inflated straight
 * into it, and the parent itself becomes the binding root. bind looks up each required view by ID
 * and fails on the first one that is absent, naming it in the exception.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

/**
 * Use the static factory methods to inflate views.
 */
public final class ResidemenuCustomBinding implements ViewBinding {
    /**
     * Holds whatever view was given to bind. After inflate, this is the caller's parent, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivShadow;

    @NonNull
    public final RelativeLayout svMenuHolder;

    private ResidemenuCustomBinding(
        @NonNull View rootView,
        @NonNull ImageView ivBackground,
        @NonNull ImageView ivShadow,
        @NonNull RelativeLayout svMenuHolder) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivShadow = ivShadow;
        this.svMenuHolder = svMenuHolder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ResidemenuCustomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this overload adds the inflated views to parent and returns
        // parent. The return value is therefore not needed, and parent is bound instead.
        inflater.inflate(R.layout.residemenu_custom, parent);
        return bind(parent);
    }

    @NonNull
    public static ResidemenuCustomBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID that was looked up last, so a break leaves it naming the first
        // missing view. For example, if iv_background is found but iv_shadow is not, the message
        // names iv_shadow.
        missingId: {
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }
            
            id = R.id.iv_shadow;
            ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivShadow == null) {
                break missingId;
            }
            
            id = R.id.sv_menu_holder;
            RelativeLayout svMenuHolder = ViewBindings.findChildViewById(rootView, id);
            if (svMenuHolder == null) {
                break missingId;
            }
            
            return new ResidemenuCustomBinding(rootView, ivBackground, ivShadow, svMenuHolder);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // It runs only on failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the residemenu_custom_right_scrollview layout: a RelativeLayout root holding a ScrollView
 * and a LinearLayout. Both inflate overloads build the tree and pass it to bind. bind finds both
 * children by ID, casts the root, and throws with the name of the first ID it cannot find.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

/**
 * Use the static factory methods to inflate views.
 */
public final class ResidemenuCustomRightScrollviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutRightMenu;

    @NonNull
    public final ScrollView svRightMenu;

    private ResidemenuCustomRightScrollviewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout layoutRightMenu,
        @NonNull ScrollView svRightMenu) {
        this.rootView = rootView;
        this.layoutRightMenu = layoutRightMenu;
        this.svRightMenu = svRightMenu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResidemenuCustomRightScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResidemenuCustomRightScrollviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent with attach false still lets the inflater derive layout params
        // from it, so the view is attached only once, below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.residemenu_custom_right_scrollview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResidemenuCustomRightScrollviewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so a break leaves it naming the first missing
        // view. For example, if layout_right_menu is found but sv_right_menu is not, the message
        // names sv_right_menu.
        missingId: {
            id = R.id.layout_right_menu;
            LinearLayout layoutRightMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutRightMenu == null) {
                break missingId;
            }
            
            id = R.id.sv_right_menu;
            ScrollView svRightMenu = ViewBindings.findChildViewById(rootView, id);
            if (svRightMenu == null) {
                break missingId;
            }
            
            // The root cast runs only after both children are found. It throws ClassCastException
            // if bind was given a view that is not a RelativeLayout.
            return new ResidemenuCustomRightScrollviewBinding((RelativeLayout) rootView,
                layoutRightMenu, svRightMenu);
        }
        // getResourceName gives the package:type/entry form of the missing ID and is called only
        // on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

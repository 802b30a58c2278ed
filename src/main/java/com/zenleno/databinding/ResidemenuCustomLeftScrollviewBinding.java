/*
 * Binds the residemenu_custom_left_scrollview layout: a RelativeLayout root holding a
 * NestedScrollView and a LinearLayout. Both inflate overloads build the tree and pass it to bind.
 * bind finds both children by ID, casts the root, and throws with the name of the first ID it
 * cannot find.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

/**
 * Use the static factory methods to inflate views.
 */
public final class ResidemenuCustomLeftScrollviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutLeftMenu;

    @NonNull
    public final NestedScrollView svLeftMenu;

    private ResidemenuCustomLeftScrollviewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout layoutLeftMenu,
        @NonNull NestedScrollView svLeftMenu) {
        this.rootView = rootView;
        this.layoutLeftMenu = layoutLeftMenu;
        this.svLeftMenu = svLeftMenu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResidemenuCustomLeftScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResidemenuCustomLeftScrollviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent with attach false still lets the inflater derive layout params
        // from it, so the view is attached only once, below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.residemenu_custom_left_scrollview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResidemenuCustomLeftScrollviewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so a break leaves it naming the first missing
        // view. For example, if layout_left_menu is found but sv_left_menu is not, the message
        // names sv_left_menu.
        missingId: {
            id = R.id.layout_left_menu;
            LinearLayout layoutLeftMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeftMenu == null) {
                break missingId;
            }
            
            id = R.id.sv_left_menu;
            NestedScrollView svLeftMenu = ViewBindings.findChildViewById(rootView, id);
            if (svLeftMenu == null) {
                break missingId;
            }
            
            // The root cast runs only after both children are found. It throws ClassCastException
            // if bind was given a view that is not a RelativeLayout.
            return new ResidemenuCustomLeftScrollviewBinding((RelativeLayout) rootView, layoutLeftMenu,
                svLeftMenu);
        }
        // getResourceName gives the package:type/entry form of the missing ID and is called only
        // on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

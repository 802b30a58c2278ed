/*
 * Binds residemenu_custom_left_scrollview_v2: a RelativeLayout root holding an app-specific
 * TextView and a RecyclerView. Inflation ends in bind, which finds the two children by ID and
 * throws with the resource name of the first one that is absent. The root needs no lookup, because
 * it is the view that was passed in.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class ResidemenuCustomLeftScrollviewV2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView appVersionTextView;

    @NonNull
    public final RecyclerView lefMenuRv;

    /**
     * Same instance as rootView. It is set from the root cast in bind, not found by ID.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    private ResidemenuCustomLeftScrollviewV2Binding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView appVersionTextView,
        @NonNull RecyclerView lefMenuRv,
        @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.appVersionTextView = appVersionTextView;
        this.lefMenuRv = lefMenuRv;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResidemenuCustomLeftScrollviewV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResidemenuCustomLeftScrollviewV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent with attach false still lets the inflater derive layout params
        // from it, so the view is attached only once, below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.residemenu_custom_left_scrollview_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResidemenuCustomLeftScrollviewV2Binding bind(@NonNull View rootView) {
        int id;
        // id tracks the last ID looked up, so a break leaves it naming the first missing child.
        // For example, if app_version_text_view is found but lef_menu_rv is not, the exception
        // names lef_menu_rv.
        missingId: {
            // This ID must resolve to com.zenleno.view.TextView; any other type fails with
            // ClassCastException on assignment.
            id = R.id.app_version_text_view;
            TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
            if (appVersionTextView == null) {
                break missingId;
            }
            
            id = R.id.lef_menu_rv;
            RecyclerView lefMenuRv = ViewBindings.findChildViewById(rootView, id);
            if (lefMenuRv == null) {
                break missingId;
            }
            
            // This cannot fail as a lookup. It throws ClassCastException only if the root is not a
            // RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new ResidemenuCustomLeftScrollviewV2Binding((RelativeLayout) rootView,
                appVersionTextView, lefMenuRv, rootLayout);
        }
        // getResourceName yields the package:type/entry form of whichever ID was left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

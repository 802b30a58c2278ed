/*
 * Inflates the generic locator information detail layout, or wraps one that is already inflated,
 * and holds its LinearLayout root and its one RecyclerView. Both inflate overloads end in bind.
 * bind looks the RecyclerView up by id and throws a NullPointerException naming that id if it is
 * absent, so a returned binding never holds null.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

/**
 * Layout binding for the generic locator information detail.
 */
public final class LayoutLocatorInformationDetailGenericBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** Recycler view listing retail hints. */
    @NonNull
    public final RecyclerView rvRetailHint;

    private LayoutLocatorInformationDetailGenericBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRetailHint) {
        this.rootView = rootView;
        this.rvRetailHint = rvRetailHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached, so the root gets no layout params from
     * a container.
     */
    @NonNull
    public static LayoutLocatorInformationDetailGenericBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLocatorInformationDetailGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view. Attaching is done by hand below. attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_locator_information_detail_generic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLocatorInformationDetailGenericBinding bind(@NonNull View rootView) {
        int id = R.id.rv_retail_hint;
        RecyclerView rvRetailHint = ViewBindings.findChildViewById(rootView, id);
        if (rvRetailHint == null) {
            // getResourceName turns the numeric id into its readable resource name, so the message
            // names the view that was not found.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast needs the root to be a LinearLayout. Any other type throws ClassCastException
        // here, after the child lookup has already succeeded.
        return new LayoutLocatorInformationDetailGenericBinding((LinearLayout) rootView, rvRetailHint);
    }
}

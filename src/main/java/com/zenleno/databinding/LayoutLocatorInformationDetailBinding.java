/*
 * Binds the layout_locator_information_detail tree, exposing only its LinearLayout root because no
 * child view has a field. inflate creates the root, and bind just checks it for null and casts it,
 * so no child lookup can fail here.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;

public final class LayoutLocatorInformationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutLocatorInformationDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLocatorInformationDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLocatorInformationDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_locator_information_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLocatorInformationDetailBinding bind(@NonNull View rootView) {
        // With no child ids to check, this null test is the only validation. The explicit check is
        // needed because @NonNull is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new LayoutLocatorInformationDetailBinding((LinearLayout) rootView);
    }
}

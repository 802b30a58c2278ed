/*
 * Binds the mobile number input layout. It inflates the layout or takes an inflated root, finds
 * four children by id (a prefix spinner, two text views and the edit text for the digits) and
 * keeps them with the LinearLayout root. The text views and edit text are the project's own view
 * classes from com.zenleno.view. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first id not found, so a returned binding has no null fields.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.EditText;
import com.zenleno.view.TextView;

/**
 * Auto-generated binding for layout_mobile_input.xml.
 */
public final class LayoutMobileInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** Dropdown for the mobile number prefix. */
    @NonNull
    public final Spinner mobileSpinner;

    /** Text view used to display phone validation errors. */
    @NonNull
    public final TextView phoneErrorView;

    /** Prefix text shown with the mobile number input. */
    @NonNull
    public final TextView prefixText;

    /** Edit text that collects the mobile number suffix digits. */
    @NonNull
    public final EditText suffixEdittext;

    /**
     * Called only by bind once all four lookups have succeeded.
     */
    private LayoutMobileInputBinding(@NonNull LinearLayout rootView,
            @NonNull Spinner mobileSpinner,
            @NonNull TextView phoneErrorView,
            @NonNull TextView prefixText,
            @NonNull EditText suffixEdittext) {
        this.rootView = rootView;
        this.mobileSpinner = mobileSpinner;
        this.phoneErrorView = phoneErrorView;
        this.prefixText = prefixText;
        this.suffixEdittext = suffixEdittext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached for the caller to place.
     */
    @NonNull
    public static LayoutMobileInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMobileInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent for layout params. Attaching is
        // done below on request and throws on a null parent.
        View root = inflater.inflate(R.layout.layout_mobile_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMobileInputBinding bind(@NonNull View rootView) {
        // Kept outside the block so that after a break it still holds the failing id.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. If the spinner and the suffix
            // edit text were both missing, the message names only mobile_spinner.
            id = R.id.mobile_spinner;
            Spinner mobileSpinner = ViewBindings.findChildViewById(rootView, id);
            if (mobileSpinner == null) {
                break missingId;
            }

            id = R.id.phone_error_view;
            TextView phoneErrorView = ViewBindings.findChildViewById(rootView, id);
            if (phoneErrorView == null) {
                break missingId;
            }

            id = R.id.prefix_text;
            TextView prefixText = ViewBindings.findChildViewById(rootView, id);
            if (prefixText == null) {
                break missingId;
            }

            id = R.id.suffix_edittext;
            EditText suffixEdittext = ViewBindings.findChildViewById(rootView, id);
            if (suffixEdittext == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root. Another root type throws ClassCastException
            // here, after every child was found.
            return new LayoutMobileInputBinding((LinearLayout) rootView, mobileSpinner,
                    phoneErrorView, prefixText, suffixEdittext);
        }
        // Reached only through a break. The message carries the resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

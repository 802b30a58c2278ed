/*
 * Binds a layout with a ConstraintLayout root holding one required CustomSpinner. inflate()
 * inflates R.layout.layout_drop_down and passes the result to bind(), which finds the spinner or
 * throws naming its missing id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CustomSpinner;

public final class LayoutDropDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The view under R.id.spinner must be a CustomSpinner or a subclass, or the result of the
     * lookup fails its cast in bind().
     */
    @NonNull
    public final CustomSpinner spinner;

    private LayoutDropDownBinding(@NonNull ConstraintLayout rootView,@NonNull CustomSpinner spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so that the returned view is the layout root. attachToParent true
     * needs a non-null parent, and the root is added to it before bind() checks for the spinner.
     */
    @NonNull
    public static LayoutDropDownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.layout_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The spinner is looked up first, and the cast of view to ConstraintLayout runs only when it
     * is found. A wrong root type therefore surfaces as a ClassCastException only after the id
     * check passes.
     */
    @NonNull
    public static LayoutDropDownBinding bind(@NonNull View view) {
        CustomSpinner spinner = ViewBindings.findChildViewById(view, R.id.spinner);
        if (spinner != null) {
            return new LayoutDropDownBinding((ConstraintLayout) view, spinner);
        } else {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.spinner));
        }
    }
}

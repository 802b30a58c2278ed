/*
 * Wraps a layout whose root view is itself the single bound TextView, so bind() performs no child
 * lookup at all.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutDropDownItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView, so getRoot() and tvDropDownValue return one and the
     * same view.
     */
    @NonNull
    public final TextView tvDropDownValue;

    private LayoutDropDownItemBinding(@NonNull TextView rootView,@NonNull TextView tvDropDownValue) {
        this.rootView = rootView;
        this.tvDropDownValue = tvDropDownValue;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the returned view is the TextView root. A true attachToParent
     * needs a non-null parent for addView.
     */
    @NonNull
    public static LayoutDropDownItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.layout_drop_down_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast to com.zenleno.view.TextView, so the layout's root must be that class or a
     * subclass, or the cast throws a ClassCastException. A null view throws a NullPointerException
     * with the message "rootView".
     */
    @NonNull
    public static LayoutDropDownItemBinding bind(@NonNull View view) {
        if (view != null) {
            TextView tvDropDownValue = (TextView) view;
            return new LayoutDropDownItemBinding(tvDropDownValue, tvDropDownValue);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}

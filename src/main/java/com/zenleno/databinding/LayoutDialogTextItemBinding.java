/*
 * Binds one required child, item_text_view, and, unlike a binding that creates its own root, uses
 * as its root the parent it inflates into.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutDialogTextItemBinding implements ViewBinding {
    @NonNull
    public final TextView itemTextView;

    @NonNull
    private final View rootView;

    private LayoutDialogTextItemBinding(@NonNull View rootView,@NonNull TextView itemTextView) {
        this.rootView = rootView;
        this.itemTextView = itemTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Requires a non-null parent, and a null parent throws a NullPointerException with the message
     * "parent". The two-argument inflate adds the layout's content to parent, and bind(parent)
     * then searches parent's descendants, so the binding's root is the parent itself and not a new
     * view.
     */
    @NonNull
    public static LayoutDialogTextItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.layout_dialog_text_item, parent);
            // If parent already holds an earlier item_text_view, the search returns the first
            // match in child order, which is not necessarily the one just added.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Accepts any View as root without a cast. It throws a NullPointerException naming
     * item_text_view when no descendant carries that id.
     */
    @NonNull
    public static LayoutDialogTextItemBinding bind(@NonNull View view) {
        TextView itemTextView = ViewBindings.findChildViewById(view, R.id.item_text_view);
        if (itemTextView != null) {
            return new LayoutDialogTextItemBinding(view, itemTextView);
        } else {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.item_text_view));
        }
    }
}

/*
 * Binds simple_card_item, a CardView whose two buttons, icon, spacer and two text views are
 * exposed as typed fields. Five of the six IDs are framework android.R.id values, and only spacer
 * is declared by the app, so the layout must assign those platform IDs. bind looks up the views in
 * a fixed order and throws with the name of the first one missing. Both inflate overloads end
 * there.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

/**
 * Use the static factory methods to inflate views.
 */
public final class SimpleCardItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton button1;

    @NonNull
    public final AppCompatButton button2;

    @NonNull
    public final ImageView icon;

    /**
     * Typed as a plain View, so any widget under R.id.spacer is accepted.
     */
    @NonNull
    public final View spacer;

    /**
     * text1 and title use the platform android.widget.TextView.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView title;

    private SimpleCardItemBinding(
        @NonNull CardView rootView,
        @NonNull AppCompatButton button1,
        @NonNull AppCompatButton button2,
        @NonNull ImageView icon,
        @NonNull View spacer,
        @NonNull TextView text1,
        @NonNull TextView title) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.icon = icon;
        this.spacer = spacer;
        this.text1 = text1;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent with attach false still lets the inflater derive layout params
        // from it, so the view is attached only once, below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.simple_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleCardItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so a break names the first missing view. For
        // example, if button1 is found but button2 is not, getResourceName resolves the framework
        // ID and the message names android:id/button2.
        missingId: {
            id = android.R.id.button1;
            // The found view is cast to AppCompatButton at assignment, so a view under this ID
            // that is not an AppCompatButton throws ClassCastException.
            AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }
            
            id = android.R.id.button2;
            AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            
            id = android.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            
            id = R.id.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }
            
            id = android.R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            
            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            
            // The root cast runs only after all six children are found. It throws
            // ClassCastException if the root is not a CardView.
            return new SimpleCardItemBinding((CardView) rootView, button1, button2, icon, spacer,
                text1, title);
        }
        // Built only on failure. App and framework IDs both resolve here, each under its own
        // package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

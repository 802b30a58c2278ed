/*
 * Binds the layout_location_info tree: a LinearLayout root with four LinearLayout containers and
 * four text views. bind resolves all eight children by id, in an order that mixes containers and
 * text views, and throws NullPointerException for the first one absent. The inflate overloads
 * create the root, optionally add it to a parent, and always finish in bind. The private
 * constructor sets the public fields once.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutLocationInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final TextView addressInfo;

    @NonNull
    public final TextView contact;

    @NonNull
    public final LinearLayout hourContainer;

    @NonNull
    public final TextView info;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LinearLayout phoneContainer;

    @NonNull
    public final TextView workingHour;

    /**
     * Parameters alternate between LinearLayout and TextView in the same order bind passes them.
     * Several share a type, so a reordering would still compile.
     */
    private LayoutLocationInfoBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout addressContainer, @NonNull TextView addressInfo,
                                      @NonNull TextView contact, @NonNull LinearLayout hourContainer, @NonNull TextView info,
                                      @NonNull LinearLayout infoContainer, @NonNull LinearLayout phoneContainer,
                                      @NonNull TextView workingHour) {
        this.rootView = rootView;
        this.addressContainer = addressContainer;
        this.addressInfo = addressInfo;
        this.contact = contact;
        this.hourContainer = hourContainer;
        this.info = info;
        this.infoContainer = infoContainer;
        this.phoneContainer = phoneContainer;
        this.workingHour = workingHour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent; the caller must add it to a hierarchy to display it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still lets parent generate layout params from
        // the root's layout_ attributes.
        View root = inflater.inflate(R.layout.layout_location_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLocationInfoBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup breaks out with id still set to that view's id. For example, a
        // layout lacking both hourContainer and phoneContainer is reported as missing
        // hourContainer, because it is checked first.
        missingId: {
            id = R.id.addressContainer;
            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressContainer == null) {
                break missingId;
            }

            id = R.id.addressInfo;
            // Each text view must be com.zenleno.view.TextView, or the assignment throws
            // ClassCastException.
            TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
            if (addressInfo == null) {
                break missingId;
            }

            id = R.id.contact;
            TextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.hourContainer;
            LinearLayout hourContainer = ViewBindings.findChildViewById(rootView, id);
            if (hourContainer == null) {
                break missingId;
            }

            // info is a text view and infoContainer a LinearLayout; they are distinct ids and both
            // must be present.
            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.infoContainer;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.phoneContainer;
            LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneContainer == null) {
                break missingId;
            }

            id = R.id.workingHour;
            TextView workingHour = ViewBindings.findChildViewById(rootView, id);
            if (workingHour == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a non-LinearLayout root, even though
            // every child lookup succeeded.
            return new LayoutLocationInfoBinding((LinearLayout) rootView, addressContainer, addressInfo,
                    contact, hourContainer, info, infoContainer, phoneContainer, workingHour);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

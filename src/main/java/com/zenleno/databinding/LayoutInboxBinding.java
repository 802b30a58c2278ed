/*
 * Binds the inbox layout, a FrameLayout holding an empty-state text view and a RecyclerView list.
 * inflate creates the tree and hands it to bind. bind resolves both children by id and throws
 * NullPointerException naming whichever id came back null first.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutInboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final RecyclerView inboxListView;

    private LayoutInboxBinding(@NonNull FrameLayout rootView, @NonNull TextView empty,
                               @NonNull RecyclerView inboxListView) {
        this.rootView = rootView;
        this.empty = empty;
        this.inboxListView = inboxListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInboxBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached, so parent only contributes layout params. With
        // attachToParent true the root is then added explicitly, and a null parent there would
        // fail.
        View root = inflater.inflate(R.layout.layout_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInboxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This looks up the platform id android.R.id.empty, not an app id. The view must be a
            // com.zenleno.view.TextView, or the assignment throws ClassCastException.
            id = android.R.id.empty;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.inbox_list_view;
            // findChildViewById searches the descendants of rootView's children, not rootView
            // itself, so a matching id on the root view would not be found.
            RecyclerView inboxListView = ViewBindings.findChildViewById(rootView, id);
            if (inboxListView == null) {
                break missingId;
            }

            return new LayoutInboxBinding((FrameLayout) rootView, empty, inboxListView);
        }
        // Because id is reassigned before each lookup, it names the view that was missing. If
        // empty is absent, the list is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

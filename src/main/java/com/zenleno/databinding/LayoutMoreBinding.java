/*
 * Binds the "More" screen layout: a toolbar and three list item views, each found by id under a
 * LinearLayout root and kept in final fields. Both inflate overloads end in bind. bind checks the
 * ids in a fixed order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding holds four non-null views.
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
import com.zenleno.view.SimpleListItemView;
import com.zenleno.view.ThemeToolBar;

/**
 * View wrapper for the "More" layout.
 */
public final class LayoutMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** Entry to the disclaimer/notices destination. */
    @NonNull
    public final SimpleListItemView disclaimerAndNoticeItemView;

    /** Theme toolbar for the screen. */
    @NonNull
    public final ThemeToolBar lyToolbar;

    /** Entry point for the privacy policy. */
    @NonNull
    public final SimpleListItemView privacyItemView;

    /** Entry point for the terms-and-conditions document. */
    @NonNull
    public final SimpleListItemView tandcItemView;

    /**
     * Reached only from bind after all four lookups returned views.
     */
    private LayoutMoreBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleListItemView disclaimerAndNoticeItemView,
            @NonNull ThemeToolBar lyToolbar,
            @NonNull SimpleListItemView privacyItemView,
            @NonNull SimpleListItemView tandcItemView) {
        this.rootView = rootView;
        this.disclaimerAndNoticeItemView = disclaimerAndNoticeItemView;
        this.lyToolbar = lyToolbar;
        this.privacyItemView = privacyItemView;
        this.tandcItemView = tandcItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root stays detached and has no layout params from a container.
     */
    @NonNull
    public static LayoutMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false yields matching layout params without attaching.
        // addView below attaches on request, and attachToParent true with a null parent throws
        // there.
        View root = inflater.inflate(R.layout.layout_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMoreBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id that
        // failed.
        int id;
        missingId: {
            // Each step sets id and breaks on null, so the first missing view in this order is the
            // one reported. With both disclaimer_and_notice_item_view and tandc_item_view missing,
            // the message names the disclaimer id.
            id = R.id.disclaimer_and_notice_item_view;
            SimpleListItemView disclaimerAndNoticeItemView = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerAndNoticeItemView == null) {
                break missingId;
            }

            id = R.id.ly_toolbar;
            ThemeToolBar lyToolbar = ViewBindings.findChildViewById(rootView, id);
            if (lyToolbar == null) {
                break missingId;
            }

            id = R.id.privacy_item_view;
            SimpleListItemView privacyItemView = ViewBindings.findChildViewById(rootView, id);
            if (privacyItemView == null) {
                break missingId;
            }

            id = R.id.tandc_item_view;
            SimpleListItemView tandcItemView = ViewBindings.findChildViewById(rootView, id);
            if (tandcItemView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup succeeded. A root of
            // another type throws ClassCastException.
            return new LayoutMoreBinding((LinearLayout) rootView, disclaimerAndNoticeItemView,
                    lyToolbar, privacyItemView, tandcItemView);
        }
        // getResourceName turns the remembered id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the views inflated from R.layout.layout_home_notice: an image view, a ThemeToolBar and a
 * CommonWebView, each exposed as a final field. Both inflate overloads end in bind. bind looks up
 * each required child by id and either builds the binding or throws NullPointerException naming
 * the first id it could not find. The private constructor assigns the fields once, so a binding
 * always refers to the views of the single tree it was bound against.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CommonWebView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutHomeNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView noticeCloseView;

    @NonNull
    public final ThemeToolBar noticeThemeToolbar;

    @NonNull
    public final CommonWebView noticeWebView;

    private LayoutHomeNoticeBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView noticeCloseView, @NonNull ThemeToolBar noticeThemeToolbar,
                                    @NonNull CommonWebView noticeWebView) {
        this.rootView = rootView;
        this.noticeCloseView = noticeCloseView;
        this.noticeThemeToolbar = noticeThemeToolbar;
        this.noticeWebView = noticeWebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, yet parent still supplies
        // layout params for it. Attaching is done by hand below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeNoticeBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump past the constructor to the error path, with id
        // still holding the id that failed.
        missingId: {
            id = R.id.notice_close_view;
            ImageView noticeCloseView = ViewBindings.findChildViewById(rootView, id);
            if (noticeCloseView == null) {
                break missingId;
            }

            id = R.id.notice_theme_toolbar;
            ThemeToolBar noticeThemeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (noticeThemeToolbar == null) {
                break missingId;
            }

            id = R.id.notice_web_view;
            CommonWebView noticeWebView = ViewBindings.findChildViewById(rootView, id);
            if (noticeWebView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new LayoutHomeNoticeBinding((RelativeLayout) rootView, noticeCloseView,
                    noticeThemeToolbar, noticeWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

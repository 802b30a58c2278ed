/*
 * Binds the layout_redeem_history layout, rooted in a FrameLayout, to its single ViewPager so
 * callers get that view typed. inflate builds the tree and passes it to bind, which returns a
 * binding or throws, naming the missing id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenleno.R;

public final class LayoutRedeemHistoryBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager redeemViewPager;

    private LayoutRedeemHistoryBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager redeemViewPager) {
        this.rootView = rootView;
        this.redeemViewPager = redeemViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated FrameLayout itself, not parent;
        // parent only lends layout params. When attachToParent is true, the addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_redeem_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedeemHistoryBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.redeem_view_pager;
            ViewPager redeemViewPager = ViewBindings.findChildViewById(rootView, id);
            if (redeemViewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. With only one required child,
            // a failed lookup always reports redeem_view_pager.
            return new LayoutRedeemHistoryBinding((FrameLayout) rootView, redeemViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

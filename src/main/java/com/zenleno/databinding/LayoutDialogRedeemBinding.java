/*
 * Binds the redeem dialog layout's seven required child views to final fields. inflate() inflates
 * R.layout.layout_dialog_redeem and passes the new view to bind(). bind() looks up each id in
 * alphabetical order of field name, then either returns an instance holding the root and all seven
 * views or throws a NullPointerException naming the first missing id.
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
import com.zenleno.view.DialogSelectItemView;
import com.zenleno.view.TextView;

/**
 * Every public field is final and non-null, because the private constructor is called only from
 * bind() after all seven lookups have succeeded.
 */
public final class LayoutDialogRedeemBinding implements ViewBinding {
    @NonNull
    public final ImageView cancelImageView;

    @NonNull
    public final TextView giftRedeemText;

    /**
     * Found under R.id.ly_dialog among the root's descendants. It is a different view from
     * rootView, which is also a RelativeLayout, because the lookup never matches the root itself.
     */
    @NonNull
    public final RelativeLayout lyDialog;

    /**
     * Despite the TextView suffix, both myGiftTextView and redeemTextView are typed
     * DialogSelectItemView. The layout must use that class, or a subclass, for both ids.
     */
    @NonNull
    public final DialogSelectItemView myGiftTextView;

    @NonNull
    public final TextView pointTextView;

    @NonNull
    public final DialogSelectItemView redeemTextView;

    @NonNull
    public final TextView remainTitleTextView;

    /**
     * Set from the view passed to bind(), cast to RelativeLayout, so a binding exists only over a
     * RelativeLayout root.
     */
    @NonNull
    private final RelativeLayout rootView;

    private LayoutDialogRedeemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView cancelImageView,
            @NonNull TextView giftRedeemText,
            @NonNull RelativeLayout lyDialog,
            @NonNull DialogSelectItemView myGiftTextView,
            @NonNull TextView pointTextView,
            @NonNull DialogSelectItemView redeemTextView,
            @NonNull TextView remainTitleTextView) {
        this.rootView = rootView;
        this.cancelImageView = cancelImageView;
        this.giftRedeemText = giftRedeemText;
        this.lyDialog = lyDialog;
        this.myGiftTextView = myGiftTextView;
        this.pointTextView = pointTextView;
        this.redeemTextView = redeemTextView;
        this.remainTitleTextView = remainTitleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDialogRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams because inflation never attaches. With attachToParent
     * true, a non-null parent is required for addView, and the root is added before bind() runs,
     * so it stays attached even if bind() then throws.
     */
    @NonNull
    public static LayoutDialogRedeemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.layout_dialog_redeem, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutDialogRedeemBinding bind(@NonNull View rootView) {
        // Holds the R.id of the first lookup that failed. For example, if cancel_image_view is
        // found but gift_redeem_text is not, index becomes R.id.gift_redeem_text and the five
        // remaining lookups are skipped.
        int index;
        ImageView cancelImageView = ViewBindings.findChildViewById(rootView, R.id.cancel_image_view);
        if (cancelImageView == null) {
            index = R.id.cancel_image_view;
        } else {
            TextView giftRedeemText = ViewBindings.findChildViewById(rootView, R.id.gift_redeem_text);
            if (giftRedeemText == null) {
                index = R.id.gift_redeem_text;
            } else {
                RelativeLayout lyDialog = ViewBindings.findChildViewById(rootView, R.id.ly_dialog);
                if (lyDialog == null) {
                    index = R.id.ly_dialog;
                } else {
                    DialogSelectItemView myGiftTextView = ViewBindings.findChildViewById(rootView, R.id.my_gift_text_view);
                    if (myGiftTextView == null) {
                        index = R.id.my_gift_text_view;
                    } else {
                        TextView pointTextView = ViewBindings.findChildViewById(rootView, R.id.point_text_view);
                        if (pointTextView == null) {
                            index = R.id.point_text_view;
                        } else {
                            DialogSelectItemView redeemTextView = ViewBindings.findChildViewById(rootView, R.id.redeem_text_view);
                            if (redeemTextView == null) {
                                index = R.id.redeem_text_view;
                            } else {
                                TextView remainTitleTextView = ViewBindings.findChildViewById(rootView, R.id.remain_title_text_view);
                                if (remainTitleTextView == null) {
                                    index = R.id.remain_title_text_view;
                                } else {
                                    // The cast to RelativeLayout runs only after all seven lookups
                                    // have succeeded. A root of another type therefore fails with
                                    // a ClassCastException, not the missing-id message.
                                    return new LayoutDialogRedeemBinding(
                                            (RelativeLayout) rootView,
                                            cancelImageView,
                                            giftRedeemText,
                                            lyDialog,
                                            myGiftTextView,
                                            pointTextView,
                                            redeemTextView,
                                            remainTitleTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failing branch, so index always holds the first missing id, which
        // getResourceName converts to its readable resource name.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(index));
    }
}

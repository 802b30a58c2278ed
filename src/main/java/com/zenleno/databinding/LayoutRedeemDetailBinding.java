/*
 * Binds the layout_redeem_detail layout, whose root is a NestedScrollView, to fourteen typed
 * child-view fields so callers reach each view without their own lookups. Instances come only from
 * bind, either directly or through one of the two inflate methods. inflate builds the view tree
 * and hands it to bind. bind looks up each required id in a fixed order and either returns a
 * binding holding every view or throws, naming the first id it could not find. Every field is
 * final and set once in the private constructor, so a binding keeps the same view objects for its
 * whole life.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GiftRedemptionWebView;
import com.zenleno.view.RedeemHistoryListItemView;
import com.zenleno.view.SlideToActView;
import com.zenleno.view.TextView;

public final class LayoutRedeemDetailBinding implements ViewBinding {

    /**
     * Root of the bound tree; every public field below is a view found beneath it.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * This field and tAndCWebView share the type GiftRedemptionWebView and are told apart only by
     * their ids, gift_detail_web_view and t_and_c_web_view.
     */
    @NonNull
    public final GiftRedemptionWebView giftDetailWebView;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final FrameLayout lyImageScan;

    @NonNull
    public final LinearLayout lyUrlScan;

    @NonNull
    public final TextView redeemCodeView;

    @NonNull
    public final RedeemHistoryListItemView redeemHeaderView;

    @NonNull
    public final ImageView scanImageView;

    @NonNull
    public final SlideToActView slideToActView;

    @NonNull
    public final TextView tAndCTextView;

    @NonNull
    public final GiftRedemptionWebView tAndCWebView;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvCouponUsed;

    @NonNull
    public final TextView tvOpenCoupon;

    @NonNull
    public final TextView webLinkTextView;

    /**
     * Private so that only bind, after checking each view for null, can build a binding; the
     * constructor itself stores the views without checks.
     */
    private LayoutRedeemDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull GiftRedemptionWebView giftDetailWebView, @NonNull LinearLayout llCoupon,
            @NonNull FrameLayout lyImageScan, @NonNull LinearLayout lyUrlScan,
            @NonNull TextView redeemCodeView, @NonNull RedeemHistoryListItemView redeemHeaderView,
            @NonNull ImageView scanImageView, @NonNull SlideToActView slideToActView,
            @NonNull TextView tAndCTextView, @NonNull GiftRedemptionWebView tAndCWebView,
            @NonNull TextView tvCountDown, @NonNull TextView tvCouponUsed,
            @NonNull TextView tvOpenCoupon, @NonNull TextView webLinkTextView) {
        this.rootView = rootView;
        this.giftDetailWebView = giftDetailWebView;
        this.llCoupon = llCoupon;
        this.lyImageScan = lyImageScan;
        this.lyUrlScan = lyUrlScan;
        this.redeemCodeView = redeemCodeView;
        this.redeemHeaderView = redeemHeaderView;
        this.scanImageView = scanImageView;
        this.slideToActView = slideToActView;
        this.tAndCTextView = tAndCTextView;
        this.tAndCWebView = tAndCWebView;
        this.tvCountDown = tvCountDown;
        this.tvCouponUsed = tvCouponUsed;
        this.tvOpenCoupon = tvOpenCoupon;
        this.webLinkTextView = webLinkTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedeemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's XML layout params are dropped, and the
        // caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedeemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the inflated NestedScrollView rather
        // than parent, which is the view bind needs; parent, when given, only supplies layout
        // params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_redeem_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws here before bind
            // runs.
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, not only one built by inflate, and checks ids
     * in field order. For example, if both ll_coupon and tv_count_down are absent, the second
     * lookup breaks with id set to ll_coupon, so only ll_coupon is reported.
     */
    @NonNull
    public static LayoutRedeemDetailBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        // The block's only normal exit is the return, so the code after it runs only after a
        // break, with id still holding the id that was not found.
        missingId: {
            // id is reassigned before each lookup so that on a break it names the view that
            // failed, not an earlier one.
            id = R.id.gift_detail_web_view;
            GiftRedemptionWebView giftDetailWebView = ViewBindings.findChildViewById(rootView, id);
            if (giftDetailWebView == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ly_image_scan;
            FrameLayout lyImageScan = ViewBindings.findChildViewById(rootView, id);
            if (lyImageScan == null) {
                break missingId;
            }

            id = R.id.ly_url_scan;
            LinearLayout lyUrlScan = ViewBindings.findChildViewById(rootView, id);
            if (lyUrlScan == null) {
                break missingId;
            }

            id = R.id.redeem_code_view;
            TextView redeemCodeView = ViewBindings.findChildViewById(rootView, id);
            if (redeemCodeView == null) {
                break missingId;
            }

            id = R.id.redeem_header_view;
            RedeemHistoryListItemView redeemHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (redeemHeaderView == null) {
                break missingId;
            }

            id = R.id.scan_image_view;
            ImageView scanImageView = ViewBindings.findChildViewById(rootView, id);
            if (scanImageView == null) {
                break missingId;
            }

            id = R.id.slide_to_act_view;
            SlideToActView slideToActView = ViewBindings.findChildViewById(rootView, id);
            if (slideToActView == null) {
                break missingId;
            }

            id = R.id.t_and_c_text_view;
            TextView tAndCTextView = ViewBindings.findChildViewById(rootView, id);
            if (tAndCTextView == null) {
                break missingId;
            }

            id = R.id.t_and_c_web_view;
            GiftRedemptionWebView tAndCWebView = ViewBindings.findChildViewById(rootView, id);
            if (tAndCWebView == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_coupon_used;
            TextView tvCouponUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponUsed == null) {
                break missingId;
            }

            id = R.id.tv_open_coupon;
            TextView tvOpenCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenCoupon == null) {
                break missingId;
            }

            id = R.id.web_link_text_view;
            TextView webLinkTextView = ViewBindings.findChildViewById(rootView, id);
            if (webLinkTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView; any other root type
            // fails here with a ClassCastException even after all children are found.
            return new LayoutRedeemDetailBinding((NestedScrollView) rootView, giftDetailWebView,
                    llCoupon, lyImageScan, lyUrlScan, redeemCodeView, redeemHeaderView,
                    scanImageView, slideToActView, tAndCTextView, tAndCWebView, tvCountDown,
                    tvCouponUsed, tvOpenCoupon, webLinkTextView);
        }
        // getResourceName turns the int id into its full name, such as "com.zenleno:id/ll_coupon",
        // so the error points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // The label and this String share the name missingId without clashing, since Java keeps
        // labels in a separate namespace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

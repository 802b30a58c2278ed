/*
 * Binds the layout_referral_mgm layout, rooted in a RelativeLayout, to ten typed child views: a
 * CardView, an ImageView, a LinearLayout and seven TextViews from the app's own view package.
 * inflate creates the tree and passes it to bind. bind checks the ids one at a time in field order
 * and builds the binding only once all ten are found. Any gap ends in a NullPointerException
 * naming the first missing id. Every field is final, so a binding keeps the same views for its
 * whole life.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutReferralMgmBinding implements ViewBinding {

    /**
     * Returned by getRoot; the fields below all come from searching beneath this view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView detailDescView;

    @NonNull
    public final TextView giftDetailRedeemNow;

    @NonNull
    public final LinearLayout lyRemainingQuota;

    @NonNull
    public final TextView myReferralCodeView;

    @NonNull
    public final TextView numberQuotaView;

    @NonNull
    public final TextView referralCodeView;

    @NonNull
    public final TextView specialPriceRemainView;

    /**
     * Private, so a binding only exists after bind has found every view; the constructor just
     * stores them.
     */
    private LayoutReferralMgmBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull ImageView closeView,
            @NonNull TextView descriptionView, @NonNull TextView detailDescView,
            @NonNull TextView giftDetailRedeemNow, @NonNull LinearLayout lyRemainingQuota,
            @NonNull TextView myReferralCodeView, @NonNull TextView numberQuotaView,
            @NonNull TextView referralCodeView, @NonNull TextView specialPriceRemainView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.closeView = closeView;
        this.descriptionView = descriptionView;
        this.detailDescView = detailDescView;
        this.giftDetailRedeemNow = giftDetailRedeemNow;
        this.lyRemainingQuota = lyRemainingQuota;
        this.myReferralCodeView = myReferralCodeView;
        this.numberQuotaView = numberQuotaView;
        this.referralCodeView = referralCodeView;
        this.specialPriceRemainView = specialPriceRemainView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReferralMgmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root loses its XML layout params and must be added
        // to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReferralMgmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because with true, inflate would return parent rather than the
        // RelativeLayout that bind casts.
        View root = inflater.inflate(R.layout.layout_referral_mgm, parent, false);
        // A true attachToParent with a null parent throws at addView before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind runs after addView, a missing child throws with the root already attached
        // to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutReferralMgmBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        // The block ends in a return, so the lines after it are reached only through a break, with
        // id still set to the view that failed.
        missingId: {
            // Lookups follow the constructor's parameter order. For example, if close_view and
            // number_quota_view are both absent, the second lookup breaks and only close_view is
            // reported.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.close_view;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.description_view;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.detail_desc_view;
            TextView detailDescView = ViewBindings.findChildViewById(rootView, id);
            if (detailDescView == null) {
                break missingId;
            }

            id = R.id.gift_detail_redeem_now;
            TextView giftDetailRedeemNow = ViewBindings.findChildViewById(rootView, id);
            if (giftDetailRedeemNow == null) {
                break missingId;
            }

            id = R.id.ly_remaining_quota;
            LinearLayout lyRemainingQuota = ViewBindings.findChildViewById(rootView, id);
            if (lyRemainingQuota == null) {
                break missingId;
            }

            id = R.id.my_referral_code_view;
            TextView myReferralCodeView = ViewBindings.findChildViewById(rootView, id);
            if (myReferralCodeView == null) {
                break missingId;
            }

            id = R.id.number_quota_view;
            TextView numberQuotaView = ViewBindings.findChildViewById(rootView, id);
            if (numberQuotaView == null) {
                break missingId;
            }

            id = R.id.referral_code_view;
            TextView referralCodeView = ViewBindings.findChildViewById(rootView, id);
            if (referralCodeView == null) {
                break missingId;
            }

            id = R.id.special_price_remain_view;
            TextView specialPriceRemainView = ViewBindings.findChildViewById(rootView, id);
            if (specialPriceRemainView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout; any other root type fails
            // here with a ClassCastException even after all ten views are found.
            return new LayoutReferralMgmBinding((RelativeLayout) rootView, cardView, closeView,
                    descriptionView, detailDescView, giftDetailRedeemNow, lyRemainingQuota,
                    myReferralCodeView, numberQuotaView, referralCodeView, specialPriceRemainView);
        }
        // Resolves the int id to a readable name, such as "com.zenleno:id/card_view", for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // The label and the String share the name missingId without clashing, since Java keeps
        // labels in their own namespace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout_referral_code layout, rooted in a RelativeLayout, to six typed child views held
 * in final public fields. Instances come only from bind, reached directly or through inflate. bind
 * looks up each id in field order and either returns the full binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CircleImageView;
import com.zenleno.view.TextView;

public final class LayoutReferralCodeBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout lyMemberReferral;

    @NonNull
    public final TextView memberReferralCodeView;

    @NonNull
    public final TextView memberReferralDescView;

    @NonNull
    public final CircleImageView proPicImageView;

    @NonNull
    public final TextView referralTitleView;

    @NonNull
    public final TextView shareView;

    /**
     * Private so that only bind, after checking each view for null, can build a binding.
     */
    private LayoutReferralCodeBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout lyMemberReferral, @NonNull TextView memberReferralCodeView,
            @NonNull TextView memberReferralDescView,
            @NonNull CircleImageView proPicImageView, @NonNull TextView referralTitleView,
            @NonNull TextView shareView) {
        this.rootView = rootView;
        this.lyMemberReferral = lyMemberReferral;
        this.memberReferralCodeView = memberReferralCodeView;
        this.memberReferralDescView = memberReferralDescView;
        this.proPicImageView = proPicImageView;
        this.referralTitleView = referralTitleView;
        this.shareView = shareView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's XML layout params are dropped; the caller must
        // supply its own when adding the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than parent, which is the
        // view bind needs; parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_referral_code, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent would throw here before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReferralCodeBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id for the error below.
        int id;
        // Each lookup sets id first, so a break leaves id at the failing view. For example, if
        // pro_pic_image_view and share_view are both absent, the fourth lookup breaks and only
        // pro_pic_image_view is named.
        missingId: {
            id = R.id.ly_member_referral;
            LinearLayout lyMemberReferral = ViewBindings.findChildViewById(rootView, id);
            if (lyMemberReferral == null) {
                break missingId;
            }

            id = R.id.member_referral_code_view;
            TextView memberReferralCodeView = ViewBindings.findChildViewById(rootView, id);
            if (memberReferralCodeView == null) {
                break missingId;
            }

            id = R.id.member_referral_desc_view;
            TextView memberReferralDescView = ViewBindings.findChildViewById(rootView, id);
            if (memberReferralDescView == null) {
                break missingId;
            }

            id = R.id.pro_pic_image_view;
            CircleImageView proPicImageView = ViewBindings.findChildViewById(rootView, id);
            if (proPicImageView == null) {
                break missingId;
            }

            id = R.id.referral_title_view;
            TextView referralTitleView = ViewBindings.findChildViewById(rootView, id);
            if (referralTitleView == null) {
                break missingId;
            }

            id = R.id.share_view;
            TextView shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; a layout with a different root type fails here
            // with a ClassCastException.
            return new LayoutReferralCodeBinding((RelativeLayout) rootView, lyMemberReferral,
                    memberReferralCodeView, memberReferralDescView, proPicImageView,
                    referralTitleView, shareView);
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.zenleno:id/share_view".
        String missingId = rootView.getResources().getResourceName(id);
        // The lines after the labeled block run only after a break, since the block's other exit
        // is the return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

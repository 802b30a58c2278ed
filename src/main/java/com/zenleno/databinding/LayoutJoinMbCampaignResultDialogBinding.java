/*
 * Binds the layout_join_mb_campaign_result_dialog tree, exposing one Button, three
 * ConstraintLayout containers, three ImageViews and three TextViews. bind checks ten ids in a
 * fixed order and builds the binding only when all are present. The first missing id stops the
 * search and is reported through a NullPointerException. The two inflate overloads differ only in
 * whether a parent is given and whether the new root is attached to it. Both delegate to bind, so
 * the same checks run on every path.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class LayoutJoinMbCampaignResultDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnMbRedirect;

    @NonNull
    public final ConstraintLayout clMbRedirectContainer;

    @NonNull
    public final ConstraintLayout clMbSuccessContainer;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView ivMbRedirectIcon;

    @NonNull
    public final ImageView ivSuccessIcon;

    @NonNull
    public final TextView tvMbRedirectTitle;

    @NonNull
    public final TextView tvMbSuccessMessage;

    @NonNull
    public final TextView tvMbSuccessTitle;

    /**
     * Receives views already resolved, in the order bind looked them up. It does no checks of its
     * own, so the non-null guarantee of every field rests on bind.
     */
    private LayoutJoinMbCampaignResultDialogBinding(@NonNull RelativeLayout rootView,
                                                    @NonNull Button btnMbRedirect, @NonNull ConstraintLayout clMbRedirectContainer,
                                                    @NonNull ConstraintLayout clMbSuccessContainer, @NonNull ConstraintLayout clRoot,
                                                    @NonNull ImageView closeBtn, @NonNull ImageView ivMbRedirectIcon,
                                                    @NonNull ImageView ivSuccessIcon, @NonNull TextView tvMbRedirectTitle,
                                                    @NonNull TextView tvMbSuccessMessage, @NonNull TextView tvMbSuccessTitle) {
        this.rootView = rootView;
        this.btnMbRedirect = btnMbRedirect;
        this.clMbRedirectContainer = clMbRedirectContainer;
        this.clMbSuccessContainer = clMbSuccessContainer;
        this.clRoot = clRoot;
        this.closeBtn = closeBtn;
        this.ivMbRedirectIcon = ivMbRedirectIcon;
        this.ivSuccessIcon = ivSuccessIcon;
        this.tvMbRedirectTitle = tvMbRedirectTitle;
        this.tvMbSuccessMessage = tvMbSuccessMessage;
        this.tvMbSuccessTitle = tvMbSuccessTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutJoinMbCampaignResultDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_ attributes are not turned into
        // LayoutParams; the caller supplies them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutJoinMbCampaignResultDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation rather than passed through, so the root is
        // fully inflated before addView. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_join_mb_campaign_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutJoinMbCampaignResultDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so at the break id holds exactly the failing id.
        // For example, if btn_mb_redirect and cl_mb_redirect_container resolve but
        // cl_mb_success_container does not, the remaining seven lookups are skipped and the
        // message names cl_mb_success_container.
        missingId: {
            id = R.id.btn_mb_redirect;
            Button btnMbRedirect = ViewBindings.findChildViewById(rootView, id);
            if (btnMbRedirect == null) {
                break missingId;
            }

            id = R.id.cl_mb_redirect_container;
            ConstraintLayout clMbRedirectContainer = ViewBindings.findChildViewById(rootView, id);
            if (clMbRedirectContainer == null) {
                break missingId;
            }

            id = R.id.cl_mb_success_container;
            ConstraintLayout clMbSuccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (clMbSuccessContainer == null) {
                break missingId;
            }

            // cl_root is found as a descendant, so it is a different view from rootView, which the
            // constructor call below casts to RelativeLayout.
            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.iv_mb_redirect_icon;
            ImageView ivMbRedirectIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMbRedirectIcon == null) {
                break missingId;
            }

            id = R.id.iv_success_icon;
            ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccessIcon == null) {
                break missingId;
            }

            id = R.id.tv_mb_redirect_title;
            // These three are android.widget.TextView, unlike the com.zenleno.view.TextView used
            // in other bindings, so any view of that class or a subclass with this id passes the
            // assignment.
            TextView tvMbRedirectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMbRedirectTitle == null) {
                break missingId;
            }

            id = R.id.tv_mb_success_message;
            TextView tvMbSuccessMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMbSuccessMessage == null) {
                break missingId;
            }

            id = R.id.tv_mb_success_title;
            TextView tvMbSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMbSuccessTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after every
            // child lookup has already succeeded.
            return new LayoutJoinMbCampaignResultDialogBinding((RelativeLayout) rootView, btnMbRedirect,
                    clMbRedirectContainer, clMbSuccessContainer, clRoot, closeBtn, ivMbRedirectIcon,
                    ivSuccessIcon, tvMbRedirectTitle, tvMbSuccessMessage, tvMbSuccessTitle);
        }
        // getResourceName returns the full form, for example "com.zenleno:id/close_btn", so the
        // message names both package and entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

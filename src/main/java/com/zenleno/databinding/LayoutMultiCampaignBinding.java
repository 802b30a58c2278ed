/*
 * Binds the multi-campaign layout, whose ConstraintLayout root also fills the
 * clMultiCampaignContainer field. inflate builds the view tree and hands it to bind. bind casts
 * the root first, then looks up five children by id in a fixed order. The first lookup that
 * returns null ends binding with a NullPointerException naming that id. Only when all five are
 * found does bind call the private constructor, so every field of a returned binding is non-null.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

/**
 * Binding for layout_multi_campaign.xml.
 */
public final class LayoutMultiCampaignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView. bind passes the cast root for both and does no id lookup
     * for this field.
     */
    @NonNull
    public final ConstraintLayout clMultiCampaignContainer;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final LinearLayout llHeaderContainer;

    @NonNull
    public final RecyclerView rvMultiCampaign;

    @NonNull
    public final TextView tvCampaignDescription;

    @NonNull
    public final TextView tvMultiCampaignTitle;

    /**
     * Called only from bind, which supplies the cast root twice plus five views that were all
     * found.
     */
    private LayoutMultiCampaignBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout clMultiCampaignContainer,
                                       @NonNull ImageView ivDismiss,
                                       @NonNull LinearLayout llHeaderContainer,
                                       @NonNull RecyclerView rvMultiCampaign,
                                       @NonNull TextView tvCampaignDescription,
                                       @NonNull TextView tvMultiCampaignTitle) {
        this.rootView = rootView;
        this.clMultiCampaignContainer = clMultiCampaignContainer;
        this.ivDismiss = ivDismiss;
        this.llHeaderContainer = llHeaderContainer;
        this.rvMultiCampaign = rvMultiCampaign;
        this.tvCampaignDescription = tvCampaignDescription;
        this.tvMultiCampaignTitle = tvMultiCampaignTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no container-derived layout
     * params.
     */
    @NonNull
    public static LayoutMultiCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMultiCampaignBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the layout params. The next lines attach
        // the root by hand, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.layout_multi_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMultiCampaignBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so the failing id is still known after a break.
        int id;
        missingId: {
            // The root view doubles as the multi-campaign container.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;
            // Lookups start here, after the cast. A root that is not a ConstraintLayout therefore
            // throws ClassCastException before any child is searched. Among the children, the
            // first missing one in this order is the one reported.
            id = R.id.iv_dismiss;
            ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
            if (ivDismiss == null) {
                break missingId;
            }

            id = R.id.ll_header_container;
            LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderContainer == null) {
                break missingId;
            }

            id = R.id.rv_multi_campaign;
            RecyclerView rvMultiCampaign = ViewBindings.findChildViewById(rootView, id);
            if (rvMultiCampaign == null) {
                break missingId;
            }

            id = R.id.tv_campaign_description;
            TextView tvCampaignDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaignDescription == null) {
                break missingId;
            }

            id = R.id.tv_multi_campaign_title;
            TextView tvMultiCampaignTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiCampaignTitle == null) {
                break missingId;
            }

            // rootContainer fills both the rootView and the clMultiCampaignContainer parameters,
            // so getRoot and the container field return the same view.
            return new LayoutMultiCampaignBinding(rootContainer, rootContainer, ivDismiss, llHeaderContainer,
                    rvMultiCampaign, tvCampaignDescription, tvMultiCampaignTitle);
        }
        // Reached only by a break. id still holds the lookup that returned null, and
        // getResourceName makes it readable for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

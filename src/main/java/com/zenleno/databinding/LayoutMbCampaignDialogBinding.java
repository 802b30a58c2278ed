/*
 * Binds the campaign dialog layout. It inflates the layout or takes an inflated root, looks up
 * twelve child views by id and keeps them with the RelativeLayout root in final fields. Both
 * inflate overloads end in bind, which walks the ids in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. The private constructor runs only after all
 * lookups succeed, so every public field is non-null once a binding exists.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.BannerView;
import com.zenleno.view.GenericClickableTextView;

/**
 * Layout wrapper for the MB campaign dialog.
 */
public final class LayoutMbCampaignDialogBinding implements ViewBinding {
    /**
     * Outermost view returned by getRoot. It is a separate object from clRoot, which is a child
     * found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** Negative CTA. */
    @NonNull
    public final GenericClickableTextView btnMbNo;

    /** Positive CTA. */
    @NonNull
    public final GenericClickableTextView btnMbYes;

    /** Submit button. */
    @NonNull
    public final GenericClickableTextView btnSubmit;

    /** Container for the descriptive text block. */
    @NonNull
    public final LinearLayout clMbDescriptionContainer;

    /** Container for the MB ID input block. */
    @NonNull
    public final ConstraintLayout clMbIdInputContainer;

    /** Inner root constraint layout. */
    @NonNull
    public final ConstraintLayout clRoot;

    /** Close button. */
    @NonNull
    public final ImageView closeBtn;

    /** Input field for the MB ID. */
    @NonNull
    public final EditText etvMbId;

    /** Campaign banner image. */
    @NonNull
    public final BannerView mbImageView;

    /** Thumbnail container. */
    @NonNull
    public final RelativeLayout rlThumbnailContainer;

    /** Campaign description. */
    @NonNull
    public final TextView tvMbDescription;

    /** Description for the MB ID input. */
    @NonNull
    public final TextView tvMbInputDescription;

    /**
     * Called only from bind with twelve views that were all found, plus the cast root.
     */
    private LayoutMbCampaignDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull GenericClickableTextView btnMbNo,
            @NonNull GenericClickableTextView btnMbYes,
            @NonNull GenericClickableTextView btnSubmit,
            @NonNull LinearLayout clMbDescriptionContainer,
            @NonNull ConstraintLayout clMbIdInputContainer,
            @NonNull ConstraintLayout clRoot,
            @NonNull ImageView closeBtn,
            @NonNull EditText etvMbId,
            @NonNull BannerView mbImageView,
            @NonNull RelativeLayout rlThumbnailContainer,
            @NonNull TextView tvMbDescription,
            @NonNull TextView tvMbInputDescription) {
        this.rootView = rootView;
        this.btnMbNo = btnMbNo;
        this.btnMbYes = btnMbYes;
        this.btnSubmit = btnSubmit;
        this.clMbDescriptionContainer = clMbDescriptionContainer;
        this.clMbIdInputContainer = clMbIdInputContainer;
        this.clRoot = clRoot;
        this.closeBtn = closeBtn;
        this.etvMbId = etvMbId;
        this.mbImageView = mbImageView;
        this.rlThumbnailContainer = rlThumbnailContainer;
        this.tvMbDescription = tvMbDescription;
        this.tvMbInputDescription = tvMbInputDescription;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment: the root has no parent-derived layout params until the caller
     * adds it somewhere.
     */
    @NonNull
    public static LayoutMbCampaignDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMbCampaignDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only guides the layout params because attachToRoot is false. Attaching
        // happens by hand on the next line, and a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.layout_mb_campaign_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMbCampaignDialogBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that, after a break, it names the id that failed.
        int id;
        // A chain of lookups where each one sets id and breaks on null. If btn_mb_no and close_btn
        // were both absent, only btn_mb_no would be reported, since it is checked first.
        missingId: {
            id = R.id.btn_mb_no;
            GenericClickableTextView btnMbNo = ViewBindings.findChildViewById(rootView, id);
            if (btnMbNo == null) {
                break missingId;
            }

            id = R.id.btn_mb_yes;
            GenericClickableTextView btnMbYes = ViewBindings.findChildViewById(rootView, id);
            if (btnMbYes == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            GenericClickableTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cl_mb_description_container;
            LinearLayout clMbDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (clMbDescriptionContainer == null) {
                break missingId;
            }

            id = R.id.cl_mb_id_input_container;
            ConstraintLayout clMbIdInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (clMbIdInputContainer == null) {
                break missingId;
            }

            // Unlike the root, clRoot is searched for by id among the children, so the layout must
            // give this inner ConstraintLayout its own id.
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

            id = R.id.etv_mb_id;
            // Assignment casts the found view to EditText. A view with this id of an unrelated
            // class throws ClassCastException rather than being reported as missing.
            EditText etvMbId = ViewBindings.findChildViewById(rootView, id);
            if (etvMbId == null) {
                break missingId;
            }

            id = R.id.mb_image_view;
            BannerView mbImageView = ViewBindings.findChildViewById(rootView, id);
            if (mbImageView == null) {
                break missingId;
            }

            id = R.id.rl_thumbnail_container;
            RelativeLayout rlThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlThumbnailContainer == null) {
                break missingId;
            }

            id = R.id.tv_mb_description;
            TextView tvMbDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMbDescription == null) {
                break missingId;
            }

            id = R.id.tv_mb_input_description;
            TextView tvMbInputDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMbInputDescription == null) {
                break missingId;
            }

            // Every local is known non-null here. The root is cast to RelativeLayout only now, so
            // a root of the wrong type fails after all lookups.
            return new LayoutMbCampaignDialogBinding(
                    (RelativeLayout) rootView,
                    btnMbNo,
                    btnMbYes,
                    btnSubmit,
                    clMbDescriptionContainer,
                    clMbIdInputContainer,
                    clRoot,
                    closeBtn,
                    etvMbId,
                    mbImageView,
                    rlThumbnailContainer,
                    tvMbDescription,
                    tvMbInputDescription);
        }
        // Reached only by a break. id still holds the failing lookup, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds layout_general_buttons_dialog to a FrameLayout root, a GenericClickableTextView and a
 * platform TextView. It also exposes the root a second time as clCampaignDescriptionContainer.
 * bind looks up btn_confirm, then tv_general_dialog_message, and throws a NullPointerException
 * naming the first missing id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GenericClickableTextView;

public final class LayoutGeneralButtonsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenericClickableTextView btnConfirm;

  /**
   * Holds the same object as rootView, so getRoot() and this field refer to one FrameLayout, and
   * changes made through either show through the other.
   */
  @NonNull
  public final FrameLayout clCampaignDescriptionContainer;

  /**
   * This is android.widget.TextView, unlike the com.zenleno.view.TextView used by the other
   * bindings. Code typed to the latter cannot take this field.
   */
  @NonNull
  public final TextView tvGeneralDialogMessage;

  private LayoutGeneralButtonsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull GenericClickableTextView btnConfirm,
      @NonNull FrameLayout clCampaignDescriptionContainer,
      @NonNull TextView tvGeneralDialogMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clCampaignDescriptionContainer = clCampaignDescriptionContainer;
    this.tvGeneralDialogMessage = tvGeneralDialogMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralButtonsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralButtonsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the FrameLayout root, not parent, is returned;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_general_buttons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralButtonsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only btn_confirm and tv_general_dialog_message are looked up. The container is not,
      // because findChildViewById searches only below the root and the container is the root
      // itself, so it cannot be missing.
      id = R.id.btn_confirm;
      GenericClickableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root layout itself serves as the description container.
      FrameLayout clCampaignDescriptionContainer = (FrameLayout) rootView;

      id = R.id.tv_general_dialog_message;
      TextView tvGeneralDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralDialogMessage == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout twice, once for the container and once here. A root of
      // another class fails at the first cast, which comes after btn_confirm was found.
      return new LayoutGeneralButtonsDialogBinding((FrameLayout) rootView, btnConfirm,
          clCampaignDescriptionContainer, tvGeneralDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a two-button dialog layout whose root is a FrameLayout. inflate builds the view tree from
 * layout_general_two_buttons_dialog and passes it to bind. bind looks up the cancel button, the
 * confirm button and the message TextView, then stores them with the root in an immutable holder.
 * bind throws NullPointerException naming the first required id it cannot find, so every field is
 * non-null once an instance exists.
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

public final class LayoutGeneralTwoButtonsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenericClickableTextView btnCancel;

  @NonNull
  public final GenericClickableTextView btnConfirm;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final FrameLayout clCampaignDescriptionContainer;

  @NonNull
  public final TextView tvGeneralDialogMessage;

  private LayoutGeneralTwoButtonsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull GenericClickableTextView btnCancel, @NonNull GenericClickableTextView btnConfirm,
      @NonNull FrameLayout clCampaignDescriptionContainer,
      @NonNull TextView tvGeneralDialogMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static LayoutGeneralTwoButtonsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralTwoButtonsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is done
    // by the next step, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_general_two_buttons_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralTwoButtonsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the resource being
    // searched. For example, if btn_cancel is found but btn_confirm is missing, id is left at
    // R.id.btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      GenericClickableTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      GenericClickableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      FrameLayout clCampaignDescriptionContainer = (FrameLayout) rootView;

      id = R.id.tv_general_dialog_message;
      TextView tvGeneralDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralDialogMessage == null) {
        break missingId;
      }

      return new LayoutGeneralTwoButtonsDialogBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          clCampaignDescriptionContainer, tvGeneralDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the second bottom dialog layout: a close image, the dialog container
 * and its relative layout, reject and submit select items, and a title, under a FrameLayout root.
 * inflate builds the layout unattached, adds it to the parent only when attachToParent is true,
 * and hands the root to bind. bind checks the six ids in the listed order and constructs the
 * holder only if every one resolves; otherwise it reports the first that failed.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.DialogSelectItemView;
import com.zenleno.view.TextView;

public final class LayoutSimpleBottomDialogV2Binding implements ViewBinding {
  /**
   * Private with getRoot as its accessor; the child fields are public and final, set once in the
   * constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final RelativeLayout lyDialog;

  @NonNull
  public final DialogSelectItemView rejectTextView;

  @NonNull
  public final DialogSelectItemView submitTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutSimpleBottomDialogV2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout dialogContainer,
      @NonNull RelativeLayout lyDialog, @NonNull DialogSelectItemView rejectTextView,
      @NonNull DialogSelectItemView submitTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogContainer = dialogContainer;
    this.lyDialog = lyDialog;
    this.rejectTextView = rejectTextView;
    this.submitTextView = submitTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleBottomDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleBottomDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_bottom_dialog_v2, parent, false);
    if (attachToParent) {
      // Adding here, after inflating with attach false, keeps the returned root the inflated view
      // itself rather than the parent the inflater would return when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleBottomDialogV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so at a break it holds the id of the view that came
      // back null; for example, if btn_close is found but dialogContainer is not, the message
      // names dialogContainer.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.ly_dialog;
      RelativeLayout lyDialog = ViewBindings.findChildViewById(rootView, id);
      if (lyDialog == null) {
        break missingId;
      }

      id = R.id.reject_text_view;
      DialogSelectItemView rejectTextView = ViewBindings.findChildViewById(rootView, id);
      if (rejectTextView == null) {
        break missingId;
      }

      id = R.id.submit_text_view;
      DialogSelectItemView submitTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The FrameLayout cast on the root matches getRoot's return type; a root of another class
      // throws ClassCastException here, after all six lookups succeeded.
      return new LayoutSimpleBottomDialogV2Binding((FrameLayout) rootView, btnClose,
          dialogContainer, lyDialog, rejectTextView, submitTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

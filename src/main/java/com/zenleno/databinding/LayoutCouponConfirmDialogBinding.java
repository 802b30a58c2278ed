/*
 * Binds a dialog layout whose FrameLayout root contains a ConstraintLayout, an inner FrameLayout,
 * two DialogSelectItemViews and a title TextView. Both inflate overloads create the tree from
 * R.layout.layout_coupon_confirm_dialog and delegate to bind, which resolves all five children and
 * fails on the first one absent. getRoot returns the outer FrameLayout, while lyDialog is a
 * separate FrameLayout found by id inside it.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.DialogSelectItemView;
import com.zenleno.view.TextView;

public final class LayoutCouponConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the camelCase id R.id.dialogContainer, not a snake_case one like the other views.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final FrameLayout lyDialog;

  @NonNull
  public final DialogSelectItemView rejectTextView;

  @NonNull
  public final DialogSelectItemView submitTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutCouponConfirmDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull FrameLayout lyDialog,
      @NonNull DialogSelectItemView rejectTextView, @NonNull DialogSelectItemView submitTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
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
  public static LayoutCouponConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_coupon_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is dialogContainer, ly_dialog, reject_text_view, submit_text_view,
    // title_text_view. For example, if only the title is missing, four lookups succeed and the
    // exception names title_text_view.
    missingId: {
      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.ly_dialog;
      FrameLayout lyDialog = ViewBindings.findChildViewById(rootView, id);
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

      // The outer root is cast here, so a root other than FrameLayout throws ClassCastException,
      // but only after all five lookups pass.
      return new LayoutCouponConfirmDialogBinding((FrameLayout) rootView, dialogContainer, lyDialog,
          rejectTextView, submitTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

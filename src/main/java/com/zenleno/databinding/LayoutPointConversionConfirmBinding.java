/*
 * Binds the point conversion confirmation layout: a ConstraintLayout root with eleven required
 * children, namely a Barrier, two ImageViews, seven custom TextViews and a
 * GenericClickableTextView. The inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. bind resolves each child by id in a fixed order and builds the immutable
 * binding only once all of them are present. Otherwise it throws, naming the first absent id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GenericClickableTextView;
import com.zenleno.view.TextView;

public final class LayoutPointConversionConfirmBinding implements ViewBinding {
  /**
   * The root view that bind receives, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout helper that bind requires like any other child, so deleting it from the XML breaks
   * binding.
   */
  @NonNull
  public final Barrier barrierType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvConvertTitle;

  @NonNull
  public final TextView tvConvertTo;

  @NonNull
  public final TextView tvFromType;

  @NonNull
  public final TextView tvFromValue;

  @NonNull
  public final TextView tvToType;

  @NonNull
  public final TextView tvToValue;

  /**
   * Held as the app's clickable text view class rather than the plain TextView used for the other
   * text fields.
   */
  @NonNull
  public final GenericClickableTextView viewConfirm;

  private LayoutPointConversionConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierType, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull TextView tvConvert, @NonNull TextView tvConvertTitle, @NonNull TextView tvConvertTo,
      @NonNull TextView tvFromType, @NonNull TextView tvFromValue, @NonNull TextView tvToType,
      @NonNull TextView tvToValue, @NonNull GenericClickableTextView viewConfirm) {
    this.rootView = rootView;
    this.barrierType = barrierType;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvConvert = tvConvert;
    this.tvConvertTitle = tvConvertTitle;
    this.tvConvertTo = tvConvertTo;
    this.tvFromType = tvFromType;
    this.tvFromValue = tvFromValue;
    this.tvToType = tvToType;
    this.tvToValue = tvToValue;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointConversionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachment is off, so the result is a detached view tree with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointConversionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only shapes the layout params,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_point_conversion_confirm, parent, false);
    // A null parent together with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointConversionConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // error path with id still set.
    missingId: {
      id = R.id.barrier_type;
      Barrier barrierType = ViewBindings.findChildViewById(rootView, id);
      if (barrierType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_convert_title;
      TextView tvConvertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertTitle == null) {
        break missingId;
      }

      id = R.id.tv_convert_to;
      TextView tvConvertTo = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertTo == null) {
        break missingId;
      }

      id = R.id.tv_from_type;
      TextView tvFromType = ViewBindings.findChildViewById(rootView, id);
      if (tvFromType == null) {
        break missingId;
      }

      id = R.id.tv_from_value;
      TextView tvFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFromValue == null) {
        break missingId;
      }

      id = R.id.tv_to_type;
      TextView tvToType = ViewBindings.findChildViewById(rootView, id);
      if (tvToType == null) {
        break missingId;
      }

      id = R.id.tv_to_value;
      TextView tvToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToValue == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      GenericClickableTextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // All eleven views are present at this point. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new LayoutPointConversionConfirmBinding((ConstraintLayout) rootView, barrierType,
          ivBack, ivClose, tvConvert, tvConvertTitle, tvConvertTo, tvFromType, tvFromValue,
          tvToType, tvToValue, viewConfirm);
    }
    // Because lookups run in order, only the first missing view is reported. For example, if
    // iv_back and view_confirm are both missing, the message names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

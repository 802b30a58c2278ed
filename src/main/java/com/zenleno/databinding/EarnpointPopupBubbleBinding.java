/*
 * Binds the earnpoint_popup_bubble layout for callers that need its image and text children. Both
 * inflate overloads inflate the layout and pass the result to bind. bind looks up iv_bubble and
 * then tv_bubble under the root and returns a binding only if both are found. Otherwise it throws
 * a NullPointerException that names the ID that was missing.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

/**
 * Binding for a LinearLayout bubble holding an ImageView and a TextView. tvBubble is
 * com.zenleno.view.TextView, not the platform widget.
 */
public final class EarnpointPopupBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final TextView tvBubble;

  private EarnpointPopupBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBubble,
      @NonNull TextView tvBubble) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnpointPopupBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnpointPopupBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.earnpoint_popup_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnpointPopupBubbleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      // iv_bubble is checked first, so when both children are absent the error names iv_bubble and
      // tv_bubble is never looked up.
      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      // The lookup's result type is inferred from this variable, so a view with this ID that is
      // not a com.zenleno.view.TextView throws ClassCastException here.
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is anything but a LinearLayout.
      return new EarnpointPopupBubbleBinding((LinearLayout) rootView, ivBubble, tvBubble);
    }
    // This line is reached only by a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a description text view and a GenericClickableTextView under a
 * RelativeLayout root. inflate feeds the new tree to bind, which requires both children before
 * building the binding.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GenericClickableTextView;
import com.zenleno.view.TextView;

public final class LayoutRunningRewardIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final GenericClickableTextView registerNow;

  private LayoutRunningRewardIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionView, @NonNull GenericClickableTextView registerNow) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.registerNow = registerNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunningRewardIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunningRewardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the returned view is the layout root. If attaching is
    // requested, it happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_running_reward_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunningRewardIntroBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // description_view is checked before register_now, so when both are absent the message names
    // description_view.
    missingId: {
      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.register_now;
      // A register_now view that is not a GenericClickableTextView throws ClassCastException at
      // this generic assignment.
      GenericClickableTextView registerNow = ViewBindings.findChildViewById(rootView, id);
      if (registerNow == null) {
        break missingId;
      }

      // The cast fails for any layout whose root is not a RelativeLayout.
      return new LayoutRunningRewardIntroBinding((RelativeLayout) rootView, descriptionView,
          registerNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

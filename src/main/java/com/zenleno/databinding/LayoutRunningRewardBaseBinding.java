/*
 * Gives typed access to a toolbar and a FrameLayout reward container under a LinearLayout root.
 * inflate builds the tree, and bind checks for both children before calling the private
 * constructor, so neither field is ever null.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.ThemeToolBar;

public final class LayoutRunningRewardBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeToolBar lyToolbar;

  @NonNull
  public final FrameLayout rewardContainer;

  private LayoutRunningRewardBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeToolBar lyToolbar, @NonNull FrameLayout rewardContainer) {
    this.rootView = rootView;
    this.lyToolbar = lyToolbar;
    this.rewardContainer = rewardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunningRewardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunningRewardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_running_reward_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunningRewardBaseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // ly_toolbar is checked before reward_container, so when both are missing the error names
    // ly_toolbar.
    missingId: {
      id = R.id.ly_toolbar;
      // findChildViewById is generic, so if the view with this id is not a ThemeToolBar, this
      // assignment throws ClassCastException instead of yielding null.
      ThemeToolBar lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }

      id = R.id.reward_container;
      FrameLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutRunningRewardBaseBinding((LinearLayout) rootView, lyToolbar,
          rewardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

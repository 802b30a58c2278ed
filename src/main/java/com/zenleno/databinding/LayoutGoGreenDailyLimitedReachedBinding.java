/*
 * Binds layout_go_green_daily_limited_reached, a LinearLayout root with two
 * com.zenleno.view.TextView children, to typed fields. inflate produces the view tree and hands
 * its root to bind, which requires got_it and then max_reach_title.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutGoGreenDailyLimitedReachedBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the RelativeLayout roots of the cluster and congratulations
   * bindings; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final TextView maxReachTitle;

  private LayoutGoGreenDailyLimitedReachedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotIt, @NonNull TextView maxReachTitle) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.maxReachTitle = maxReachTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenDailyLimitedReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenDailyLimitedReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_go_green_daily_limited_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenDailyLimitedReachedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.got_it;
      // The result is cast to com.zenleno.view.TextView on assignment, so a layout declaring
      // another class here throws ClassCastException rather than returning null.
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.max_reach_title;
      TextView maxReachTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxReachTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutGoGreenDailyLimitedReachedBinding((LinearLayout) rootView, gotIt,
          maxReachTitle);
    }
    // getResourceName resolves the int id against the root's resources to build the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

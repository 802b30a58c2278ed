/*
 * Holds typed references into the list_item_running_reward layout, which has a FrameLayout root
 * with three text views and an image. bind looks up the four children in a fixed order and throws
 * an exception naming the first one that is missing. rrMainBg is not a separate child: it is the
 * root view itself, so it and getRoot return the same object.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class ListItemRunningRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView achieveView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final FrameLayout rrMainBg;

  @NonNull
  public final ImageView stepCountImageView;

  @NonNull
  public final TextView weekdayView;

  private ListItemRunningRewardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView achieveView, @NonNull TextView dayView, @NonNull FrameLayout rrMainBg,
      @NonNull ImageView stepCountImageView, @NonNull TextView weekdayView) {
    this.rootView = rootView;
    this.achieveView = achieveView;
    this.dayView = dayView;
    this.rrMainBg = rrMainBg;
    this.stepCountImageView = stepCountImageView;
    this.weekdayView = weekdayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRunningRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent. The caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRunningRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attachment to the addView below, so requesting attachment with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.list_item_running_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRunningRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.achieve_view;
      TextView achieveView = ViewBindings.findChildViewById(rootView, id);
      if (achieveView == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      // The root stands in for rrMainBg with no lookup, so this step cannot fail. Code that
      // changes rrMainBg's background or padding is changing the root.
      FrameLayout rrMainBg = (FrameLayout) rootView;

      id = R.id.step_count_image_view;
      ImageView stepCountImageView = ViewBindings.findChildViewById(rootView, id);
      if (stepCountImageView == null) {
        break missingId;
      }

      id = R.id.weekday_view;
      TextView weekdayView = ViewBindings.findChildViewById(rootView, id);
      if (weekdayView == null) {
        break missingId;
      }

      // The root is cast twice, here and for rrMainBg. A non-FrameLayout root throws
      // ClassCastException at the earlier cast before this point.
      return new ListItemRunningRewardBinding((FrameLayout) rootView, achieveView, dayView,
          rrMainBg, stepCountImageView, weekdayView);
    }
    // Reports the failing view by resource name, for example the weekday_view entry if only the
    // last lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_go_green_out_of_range view tree, whose root is a LinearLayout. Both inflate
 * overloads build the tree and pass it to bind. bind looks up got_it and then
 * out_of_range_title_view, and stores them with the root in final fields. Once an instance exists,
 * none of its views is null.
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

public final class LayoutGoGreenOutOfRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as com.zenleno.view.TextView, not the Android widget, so the view under got_it must be
   * that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView gotIt;

  @NonNull
  public final TextView outOfRangeTitleView;

  private LayoutGoGreenOutOfRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView gotIt,
      @NonNull TextView outOfRangeTitleView) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.outOfRangeTitleView = outOfRangeTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenOutOfRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenOutOfRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent. A parent, if given, only supplies layout params; attaching happens below through
    // addView.
    View root = inflater.inflate(R.layout.layout_go_green_out_of_range, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenOutOfRangeBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.got_it;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.out_of_range_title_view;
      TextView outOfRangeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (outOfRangeTitleView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGoGreenOutOfRangeBinding((LinearLayout) rootView, gotIt,
          outOfRangeTitleView);
    }
    // This line is reached only through a break. For an absent got_it, the message ends with its
    // full resource name, in the form package:id/got_it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

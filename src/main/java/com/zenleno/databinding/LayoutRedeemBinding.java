/*
 * Binds the layout_redeem layout's RecyclerView and TabLayout to typed fields under a
 * LinearLayoutCompat root. inflate creates the layout and calls bind, which checks both ids in
 * order and throws with the first missing id's resource name. A returned binding therefore always
 * has both fields set.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.R;

public final class LayoutRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView redeemHistoryRecyclerView;

  @NonNull
  public final TabLayout tabFilter;

  private LayoutRedeemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView redeemHistoryRecyclerView, @NonNull TabLayout tabFilter) {
    this.rootView = rootView;
    this.redeemHistoryRecyclerView = redeemHistoryRecyclerView;
    this.tabFilter = tabFilter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root, not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemBinding bind(@NonNull View rootView) {
    int id;
    // If redeem_history_recycler_view is absent, the block exits at the first check and tab_filter
    // is never looked up, so the message names only the first id.
    missingId: {
      id = R.id.redeem_history_recycler_view;
      RecyclerView redeemHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (redeemHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_filter;
      TabLayout tabFilter = ViewBindings.findChildViewById(rootView, id);
      if (tabFilter == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayoutCompat.
      return new LayoutRedeemBinding((LinearLayoutCompat) rootView, redeemHistoryRecyclerView,
          tabFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

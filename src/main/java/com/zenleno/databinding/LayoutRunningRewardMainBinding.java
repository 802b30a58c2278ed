/*
 * Gives typed access to a RecyclerView and a GenericClickableTextView under a RelativeLayout root.
 * bind finds both by id and is the only way to build the binding, so both fields are non-null.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GenericClickableTextView;

public final class LayoutRunningRewardMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvRunRewardMain;

  @NonNull
  public final GenericClickableTextView syncTodayView;

  private LayoutRunningRewardMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvRunRewardMain, @NonNull GenericClickableTextView syncTodayView) {
    this.rootView = rootView;
    this.rvRunRewardMain = rvRunRewardMain;
    this.syncTodayView = syncTodayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunningRewardMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunningRewardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, is passed to bind; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_running_reward_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunningRewardMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // rv_run_reward_main is checked first, so it is the one reported when both ids are missing.
    missingId: {
      id = R.id.rv_run_reward_main;
      // The RecyclerView is only located here; the binding sets no adapter or layout manager on
      // it.
      RecyclerView rvRunRewardMain = ViewBindings.findChildViewById(rootView, id);
      if (rvRunRewardMain == null) {
        break missingId;
      }

      id = R.id.sync_today_view;
      GenericClickableTextView syncTodayView = ViewBindings.findChildViewById(rootView, id);
      if (syncTodayView == null) {
        break missingId;
      }

      // Any root class other than RelativeLayout fails this cast.
      return new LayoutRunningRewardMainBinding((RelativeLayout) rootView, rvRunRewardMain,
          syncTodayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

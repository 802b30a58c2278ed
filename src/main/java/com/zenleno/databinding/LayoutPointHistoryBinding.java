/*
 * Binds the point history layout, a FrameLayout root that holds one RecyclerView. The inflate
 * overloads create the view tree and delegate to bind, which either returns the binding or throws
 * if the RecyclerView is absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class LayoutPointHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView pointHistoryRv;

  /**
   * Private constructor: instances come only from bind, which checks the child first.
   */
  private LayoutPointHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView pointHistoryRv) {
    this.rootView = rootView;
    this.pointHistoryRv = pointHistoryRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params. Attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.layout_point_history, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointHistoryBinding bind(@NonNull View rootView) {
    // With only one child to check, the test is done inline, with no labeled block to break out
    // of.
    int id = R.id.point_history_rv;
    RecyclerView pointHistoryRv = ViewBindings.findChildViewById(rootView, id);
    if (pointHistoryRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, so another root type throws ClassCastException.
    return new LayoutPointHistoryBinding((FrameLayout) rootView, pointHistoryRv);
  }
}

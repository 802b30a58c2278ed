/*
 * Binds layout_gift_main, a FrameLayout root holding a single RecyclerView, and exposes that list
 * as giftRecyclerView. inflate creates the tree, and bind checks that the list exists before it
 * builds the holder.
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

public final class LayoutGiftMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  private LayoutGiftMainBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView giftRecyclerView) {
    this.rootView = rootView;
    this.giftRecyclerView = giftRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned inside the argument list, so the failure path below still knows which
      // resource was missing; here that can only be gift_recycler_view.
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id = R.id.gift_recycler_view);
      if (giftRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      return new LayoutGiftMainBinding((FrameLayout) rootView, giftRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

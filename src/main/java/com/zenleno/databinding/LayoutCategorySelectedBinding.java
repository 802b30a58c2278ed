/*
 * Binds a FrameLayout-rooted layout containing a MultipleSelectRecyclerView and a
 * com.zenleno.view.TextView. inflate builds the tree from R.layout.layout_category_selected, and
 * bind resolves both children, throwing if either is absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.MultipleSelectRecyclerView;
import com.zenleno.view.TextView;

public final class LayoutCategorySelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultipleSelectRecyclerView confirmRv;

  @NonNull
  public final TextView confirmTextView;

  private LayoutCategorySelectedBinding(@NonNull FrameLayout rootView,
      @NonNull MultipleSelectRecyclerView confirmRv, @NonNull TextView confirmTextView) {
    this.rootView = rootView;
    this.confirmRv = confirmRv;
    this.confirmTextView = confirmTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategorySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategorySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_category_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategorySelectedBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is looked up first, so if both views are missing the message names
    // confirm_rv.
    missingId: {
      id = R.id.confirm_rv;
      MultipleSelectRecyclerView confirmRv = ViewBindings.findChildViewById(rootView, id);
      if (confirmRv == null) {
        break missingId;
      }

      id = R.id.confirm_text_view;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new LayoutCategorySelectedBinding((FrameLayout) rootView, confirmRv, confirmTextView);
    }
    // id holds the failing lookup's id, and getResourceName turns it into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

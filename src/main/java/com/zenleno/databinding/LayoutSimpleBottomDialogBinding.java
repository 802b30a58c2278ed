/*
 * Holds typed references to a bottom dialog's title and submit text views under a LinearLayout
 * root. inflate creates the layout and passes it to bind, which checks both ids in order, submit
 * first, and throws naming the first missing id.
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

public final class LayoutSimpleBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView titleView;

  private LayoutSimpleBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submitView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.submitView = submitView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, so its layout attributes produce no layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the constructor just stores the references, so
      // every field is non-null.
      return new LayoutSimpleBottomDialogBinding((LinearLayout) rootView, submitView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by the resource name of the id that broke
    // out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

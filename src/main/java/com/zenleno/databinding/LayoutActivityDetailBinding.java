/*
 * Binds the layout_activity_detail layout, whose root is itself a CommonWebView. The binding has
 * no children to search and exposes that root under a second field name as well. bind only checks
 * for null and casts.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;
import com.zenleno.view.CommonWebView;

public final class LayoutActivityDetailBinding implements ViewBinding {
  @NonNull
  private final CommonWebView rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * constructor parameters.
   */
  @NonNull
  public final CommonWebView actDetailWebView;

  private LayoutActivityDetailBinding(@NonNull CommonWebView rootView,
      @NonNull CommonWebView actDetailWebView) {
    this.rootView = rootView;
    this.actDetailWebView = actDetailWebView;
  }

  @Override
  @NonNull
  public CommonWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityDetailBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose
    // fields are both null. The check makes a null root fail immediately with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a CommonWebView, this throws ClassCastException. No child lookup
    // is involved.
    CommonWebView actDetailWebView = (CommonWebView) rootView;

    return new LayoutActivityDetailBinding((CommonWebView) rootView, actDetailWebView);
  }
}

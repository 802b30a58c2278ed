/*
 * Gives typed access to a text view and a GiftRedemptionWebView under a RelativeLayout root.
 * inflate routes the new tree through bind, which throws unless both children are present.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GiftRedemptionWebView;
import com.zenleno.view.TextView;

public final class LayoutRunningRewardRegBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreeTandcView;

  @NonNull
  public final GiftRedemptionWebView tandcView;

  private LayoutRunningRewardRegBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeTandcView, @NonNull GiftRedemptionWebView tandcView) {
    this.rootView = rootView;
    this.agreeTandcView = agreeTandcView;
    this.tandcView = tandcView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunningRewardRegBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunningRewardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout root for bind; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_running_reward_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunningRewardRegBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // agree_tandc_view is checked before tandc_view, so only the former is named when both are
    // missing.
    missingId: {
      id = R.id.agree_tandc_view;
      TextView agreeTandcView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTandcView == null) {
        break missingId;
      }

      id = R.id.tandc_view;
      // If tandc_view resolves to a view that is not a GiftRedemptionWebView, this generic
      // assignment throws ClassCastException.
      GiftRedemptionWebView tandcView = ViewBindings.findChildViewById(rootView, id);
      if (tandcView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutRunningRewardRegBinding((RelativeLayout) rootView, agreeTandcView, tandcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a text view and a GiftRedemptionWebView under a RelativeLayout root.
 * Inflation always passes through bind, which builds the binding only when both children are
 * found.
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

public final class LayoutRunningRewardTandcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gotTandcView;

  @NonNull
  public final GiftRedemptionWebView tncView;

  private LayoutRunningRewardTandcBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gotTandcView, @NonNull GiftRedemptionWebView tncView) {
    this.rootView = rootView;
    this.gotTandcView = gotTandcView;
    this.tncView = tncView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunningRewardTandcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunningRewardTandcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root rather than the parent. When attachToParent is
    // true, the later addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_running_reward_tandc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunningRewardTandcBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // got_tandc_view is looked up first, so it is the id reported when both are missing.
    missingId: {
      id = R.id.got_tandc_view;
      TextView gotTandcView = ViewBindings.findChildViewById(rootView, id);
      if (gotTandcView == null) {
        break missingId;
      }

      id = R.id.tnc_view;
      // A tnc_view that is not a GiftRedemptionWebView fails this generic assignment with
      // ClassCastException.
      GiftRedemptionWebView tncView = ViewBindings.findChildViewById(rootView, id);
      if (tncView == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout fails this cast.
      return new LayoutRunningRewardTandcBinding((RelativeLayout) rootView, gotTandcView, tncView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

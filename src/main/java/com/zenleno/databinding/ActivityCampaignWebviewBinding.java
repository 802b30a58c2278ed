/*
 * Holds typed references to the campaign web view screen: a CoordinatorLayout root with a
 * CampaignToolBar and a CommonWebView. Both inflate overloads inflate without attaching, add the
 * root to the parent only on request, and pass it to bind. bind looks up each child by id and
 * throws if either one is missing.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CampaignToolBar;
import com.zenleno.view.CommonWebView;

public final class ActivityCampaignWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CampaignToolBar campaignToolbar;

  @NonNull
  public final CommonWebView campaignWebView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityCampaignWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CampaignToolBar campaignToolbar, @NonNull CommonWebView campaignWebView) {
    this.rootView = rootView;
    this.campaignToolbar = campaignToolbar;
    this.campaignWebView = campaignWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_campaign_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves id set to the missing view and breaks out. For example, a missing
    // campaign_web_view makes the message name that id rather than campaign_toolbar.
    missingId: {
      id = R.id.campaign_toolbar;
      CampaignToolBar campaignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (campaignToolbar == null) {
        break missingId;
      }

      id = R.id.campaign_web_view;
      CommonWebView campaignWebView = ViewBindings.findChildViewById(rootView, id);
      if (campaignWebView == null) {
        break missingId;
      }

      return new ActivityCampaignWebviewBinding((CoordinatorLayout) rootView, campaignToolbar,
          campaignWebView);
    }
    // Reached only through a break, so id is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

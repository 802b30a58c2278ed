/*
 * Wraps the layout_go_green_top_left_layer tree, whose root and four looked-up children are all
 * LinearLayouts. bind resolves go_green_campaign_layout, go_green_myresult, go_green_ranking and
 * go_green_tips in that order, throwing on the first absent id. It then reuses the root as
 * goGreenToplfLayer. The holder has six references but only five distinct views, because rootView
 * and goGreenToplfLayer are one object.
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

public final class LayoutGoGreenTopLeftLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goGreenCampaignLayout;

  @NonNull
  public final LinearLayout goGreenMyresult;

  @NonNull
  public final LinearLayout goGreenRanking;

  @NonNull
  public final LinearLayout goGreenTips;

  /**
   * Same object as rootView and getRoot; it is not found by a lookup.
   */
  @NonNull
  public final LinearLayout goGreenToplfLayer;

  /**
   * Private, so instances come only from bind, after all four child lookups have returned views.
   */
  private LayoutGoGreenTopLeftLayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goGreenCampaignLayout, @NonNull LinearLayout goGreenMyresult,
      @NonNull LinearLayout goGreenRanking, @NonNull LinearLayout goGreenTips,
      @NonNull LinearLayout goGreenToplfLayer) {
    this.rootView = rootView;
    this.goGreenCampaignLayout = goGreenCampaignLayout;
    this.goGreenMyresult = goGreenMyresult;
    this.goGreenRanking = goGreenRanking;
    this.goGreenTips = goGreenTips;
    this.goGreenToplfLayer = goGreenToplfLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenTopLeftLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenTopLeftLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than the parent, and bind
    // receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.layout_go_green_top_left_layer, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenTopLeftLayerBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.go_green_campaign_layout;
      // findChildViewById searches only below the root, so each of these four views must be a
      // descendant, not the root itself.
      LinearLayout goGreenCampaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (goGreenCampaignLayout == null) {
        break missingId;
      }

      id = R.id.go_green_myresult;
      LinearLayout goGreenMyresult = ViewBindings.findChildViewById(rootView, id);
      if (goGreenMyresult == null) {
        break missingId;
      }

      id = R.id.go_green_ranking;
      LinearLayout goGreenRanking = ViewBindings.findChildViewById(rootView, id);
      if (goGreenRanking == null) {
        break missingId;
      }

      id = R.id.go_green_tips;
      LinearLayout goGreenTips = ViewBindings.findChildViewById(rootView, id);
      if (goGreenTips == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast directly. A root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout goGreenToplfLayer = (LinearLayout) rootView;

      return new LayoutGoGreenTopLeftLayerBinding((LinearLayout) rootView, goGreenCampaignLayout,
          goGreenMyresult, goGreenRanking, goGreenTips, goGreenToplfLayer);
    }
    // Example: when go_green_myresult and go_green_tips are both absent, id holds
    // go_green_myresult at the break, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

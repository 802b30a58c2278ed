/*
 * Binds the go_green_ranking_sharing_layer layout, a FrameLayout root holding several text views
 * and a RelativeLayout background. inflate hands the new tree to bind. bind resolves each child in
 * field order and aborts with the name of the first id it cannot find. The root is also exposed a
 * second time as rankingSharingLayer.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

/**
 * Binding for go_green_ranking_sharing_layer. Its TextView fields are android.widget.TextView,
 * while other bindings here use com.zenleno.view.TextView.
 */
public final class GoGreenRankingSharingLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rankingSharingCurrentHeader;

  @NonNull
  public final TextView rankingSharingCurrentScore;

  @NonNull
  public final TextView rankingSharingGroupTitle;

  /**
   * This is the same FrameLayout as rootView. bind assigns it by casting the root, so no separate
   * child with this id is searched for.
   */
  @NonNull
  public final FrameLayout rankingSharingLayer;

  @NonNull
  public final TextView rankingSharingRanking;

  @NonNull
  public final RelativeLayout shareRankingBackground;

  private GoGreenRankingSharingLayerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rankingSharingCurrentHeader,
      @NonNull TextView rankingSharingCurrentScore, @NonNull TextView rankingSharingGroupTitle,
      @NonNull FrameLayout rankingSharingLayer, @NonNull TextView rankingSharingRanking,
      @NonNull RelativeLayout shareRankingBackground) {
    this.rootView = rootView;
    this.rankingSharingCurrentHeader = rankingSharingCurrentHeader;
    this.rankingSharingCurrentScore = rankingSharingCurrentScore;
    this.rankingSharingGroupTitle = rankingSharingGroupTitle;
    this.rankingSharingLayer = rankingSharingLayer;
    this.rankingSharingRanking = rankingSharingRanking;
    this.shareRankingBackground = shareRankingBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoGreenRankingSharingLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoGreenRankingSharingLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, because true
    // would return the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.go_green_ranking_sharing_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoGreenRankingSharingLayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each search covers only the root's children and their subtrees. The result is cast to
      // android.widget.TextView on assignment, so a different widget class under this id throws
      // ClassCastException instead of reaching the null check.
      id = R.id.ranking_sharing_current_header;
      TextView rankingSharingCurrentHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankingSharingCurrentHeader == null) {
        break missingId;
      }

      id = R.id.ranking_sharing_current_score;
      TextView rankingSharingCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (rankingSharingCurrentScore == null) {
        break missingId;
      }

      id = R.id.ranking_sharing_group_title;
      TextView rankingSharingGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingSharingGroupTitle == null) {
        break missingId;
      }

      // The root is cast between two lookups to follow field order. Absence cannot fail here, but
      // a root that is not a FrameLayout throws before ranking_sharing_ranking and
      // share_ranking_background are searched.
      FrameLayout rankingSharingLayer = (FrameLayout) rootView;

      id = R.id.ranking_sharing_ranking;
      TextView rankingSharingRanking = ViewBindings.findChildViewById(rootView, id);
      if (rankingSharingRanking == null) {
        break missingId;
      }

      id = R.id.share_ranking_background;
      // This is the last lookup. Reaching the return below means all five child ids were found.
      RelativeLayout shareRankingBackground = ViewBindings.findChildViewById(rootView, id);
      if (shareRankingBackground == null) {
        break missingId;
      }

      return new GoGreenRankingSharingLayerBinding((FrameLayout) rootView,
          rankingSharingCurrentHeader, rankingSharingCurrentScore, rankingSharingGroupTitle,
          rankingSharingLayer, rankingSharingRanking, shareRankingBackground);
    }
    // For example, if only ranking_sharing_ranking is absent, id still holds its value here, so
    // the message ends in id/ranking_sharing_ranking. share_ranking_background was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a ranking row: a RelativeLayout root and three text children, rankingGroupName,
 * rankingGroupSource and rankingRank, each found by ID in bind. The two inflate overloads inflate
 * the row layout and pass its root to bind. Every binding object therefore holds views already
 * checked to exist. A missing child throws NullPointerException carrying the resource name of the
 * first ID that failed.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

/**
 * Binding for one ranking row. Unlike the other rows here, its text fields are the platform
 * TextView, not com.zenleno.view.TextView.
 */
public final class ListItemRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rankingGroupName;

  @NonNull
  public final TextView rankingGroupSource;

  @NonNull
  public final TextView rankingRank;

  private ListItemRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rankingGroupName, @NonNull TextView rankingGroupSource,
      @NonNull TextView rankingRank) {
    this.rootView = rootView;
    this.rankingGroupName = rankingGroupName;
    this.rankingGroupSource = rankingGroupSource;
    this.rankingRank = rankingRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent contributes only layout params; attachToParent true then
    // adds the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRankingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.ranking_group_name;
      // findChildViewById is generic, so a view with this ID that is not a TextView fails with
      // ClassCastException on assignment rather than returning null.
      TextView rankingGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rankingGroupName == null) {
        break missingId;
      }

      id = R.id.ranking_group_source;
      TextView rankingGroupSource = ViewBindings.findChildViewById(rootView, id);
      if (rankingGroupSource == null) {
        break missingId;
      }

      id = R.id.ranking_rank;
      TextView rankingRank = ViewBindings.findChildViewById(rootView, id);
      if (rankingRank == null) {
        break missingId;
      }

      // The root is cast last, once all three children exist.
      return new ListItemRankingBinding((RelativeLayout) rootView, rankingGroupName,
          rankingGroupSource, rankingRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

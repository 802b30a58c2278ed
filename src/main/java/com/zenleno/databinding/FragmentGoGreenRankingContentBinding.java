/*
 * Binds fragment_go_green_ranking_content: a RelativeLayout root with a TextView under
 * content_gogreen_empty and a RecyclerView under content_gogreen_ranking. Both views are required.
 * bind finds them in that order and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view. The binding only
 * holds references to the two views and does not change their visibility.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class FragmentGoGreenRankingContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentGogreenEmpty;

  @NonNull
  public final RecyclerView contentGogreenRanking;

  private FragmentGoGreenRankingContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentGogreenEmpty, @NonNull RecyclerView contentGogreenRanking) {
    this.rootView = rootView;
    this.contentGogreenEmpty = contentGogreenEmpty;
    this.contentGogreenRanking = contentGogreenRanking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoGreenRankingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoGreenRankingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; if attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_go_green_ranking_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoGreenRankingContentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      // The TextView is checked first, so when both views are missing the error names
      // content_gogreen_empty.
      id = R.id.content_gogreen_empty;
      TextView contentGogreenEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contentGogreenEmpty == null) {
        break missingId;
      }

      id = R.id.content_gogreen_ranking;
      RecyclerView contentGogreenRanking = ViewBindings.findChildViewById(rootView, id);
      if (contentGogreenRanking == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGoGreenRankingContentBinding((RelativeLayout) rootView,
          contentGogreenEmpty, contentGogreenRanking);
    }
    // getResourceName gives the package-qualified name, for example
    // com.zenleno:id/content_gogreen_ranking.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though the cause is a layout mismatch, so code
    // that wants to recover from it has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

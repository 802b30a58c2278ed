/*
 * Holds typed references to a list item card: a DynamicHeightImageView, a subtitle and a title,
 * under a CardView root. inflate creates the item layout and passes the root to bind, which looks
 * up image, subtitle and title in that order and throws naming the first one not found.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.DynamicHeightImageView;
import com.zenleno.view.TextView;

public final class ListItemActivityMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DynamicHeightImageView activityImageView;

  @NonNull
  public final TextView activitySubtitleView;

  @NonNull
  public final TextView activityTitleView;

  private ListItemActivityMainBinding(@NonNull CardView rootView,
      @NonNull DynamicHeightImageView activityImageView,
      @NonNull TextView activitySubtitleView, @NonNull TextView activityTitleView) {
    this.rootView = rootView;
    this.activityImageView = activityImageView;
    this.activitySubtitleView = activitySubtitleView;
    this.activityTitleView = activityTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card layout params suited to that
    // parent while leaving the add to the caller or the branch below.
    View root = inflater.inflate(R.layout.list_item_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three children are required; no view in this layout is optional, so any null lookup
      // ends in the exception.
      id = R.id.activity_image_view;
      DynamicHeightImageView activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
        break missingId;
      }

      id = R.id.activity_subtitle_view;
      TextView activitySubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (activitySubtitleView == null) {
        break missingId;
      }

      id = R.id.activity_title_view;
      TextView activityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (activityTitleView == null) {
        break missingId;
      }

      // The CardView cast mirrors getRoot's type; the three children are passed in the
      // constructor's parameter order.
      return new ListItemActivityMainBinding((CardView) rootView, activityImageView,
          activitySubtitleView, activityTitleView);
    }
    // If the subtitle is missing, for instance, id holds R.id.activity_subtitle_view and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

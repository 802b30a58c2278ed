/*
 * Binds one point-history row: a RelativeLayout root with an image and two text children, all
 * found by ID. inflate creates the row from its layout and forwards it to bind. bind checks the
 * three children in order and either builds the binding or throws NullPointerException with the
 * resource name of the first missing view.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class ListItemPointHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ptHistoryImageView;

  @NonNull
  public final TextView ptHistoryMark;

  @NonNull
  public final TextView ptHistoryTitle;

  private ListItemPointHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ptHistoryImageView, @NonNull TextView ptHistoryMark,
      @NonNull TextView ptHistoryTitle) {
    this.rootView = rootView;
    this.ptHistoryImageView = ptHistoryImageView;
    this.ptHistoryMark = ptHistoryMark;
    this.ptHistoryTitle = ptHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an inflate with no parent and no attaching; the row root then gets no layout
   * params from a container.
   */
  @NonNull
  public static ListItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding the row to it is a separate
    // step, so the returned binding always wraps the row root.
    View root = inflater.inflate(R.layout.list_item_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPointHistoryBinding bind(@NonNull View rootView) {
    // After a break, id names the view whose lookup just returned null; for example, if
    // pt_history_mark is missing, the image lookup has already passed and the message names
    // pt_history_mark.
    int id;
    missingId: {
      id = R.id.pt_history_image_view;
      ImageView ptHistoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (ptHistoryImageView == null) {
        break missingId;
      }

      id = R.id.pt_history_mark;
      TextView ptHistoryMark = ViewBindings.findChildViewById(rootView, id);
      if (ptHistoryMark == null) {
        break missingId;
      }

      id = R.id.pt_history_title;
      TextView ptHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptHistoryTitle == null) {
        break missingId;
      }

      // The root is cast only once all children are found, so a wrong root type surfaces here as
      // ClassCastException rather than as a missing-view error.
      return new ListItemPointHistoryBinding((RelativeLayout) rootView, ptHistoryImageView,
          ptHistoryMark, ptHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

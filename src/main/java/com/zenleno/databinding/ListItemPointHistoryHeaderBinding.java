/*
 * Binds a point-history header row that holds a single text child, ptHeaderTitle, under a
 * RelativeLayout root. inflate builds the row from its layout and hands it to bind. bind throws
 * NullPointerException naming pt_header_title if that child is absent.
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
import com.zenleno.view.TextView;

public final class ListItemPointHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ptHeaderTitle;

  private ListItemPointHistoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ptHeaderTitle) {
    this.rootView = rootView;
    this.ptHeaderTitle = ptHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the row itself; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_point_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPointHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, leaving this block can only mean that pt_header_title was not found.
    missingId: {
      id = R.id.pt_header_title;
      TextView ptHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptHeaderTitle == null) {
        break missingId;
      }

      // The cast happens after the lookup succeeds; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ListItemPointHistoryHeaderBinding((RelativeLayout) rootView, ptHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

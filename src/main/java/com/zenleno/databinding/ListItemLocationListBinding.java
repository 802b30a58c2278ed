/*
 * Binds one location-list row with a RelativeLayout root. The root is exposed twice, privately for
 * getRoot and publicly as container, alongside four children found by ID. Both inflate overloads
 * end in bind. bind performs the lookups in field order and throws NullPointerException naming the
 * first child it cannot find; otherwise it builds a binding whose fields are all final and
 * non-null.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class ListItemLocationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomBorder;

  /**
   * Not a separate view: bind assigns the root itself, so container and getRoot refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final View typeIndicator;

  private ListItemLocationListBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomBorder, @NonNull RelativeLayout container,
      @NonNull TextView locationTitle, @NonNull LinearLayout mainContainer,
      @NonNull View typeIndicator) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.container = container;
    this.locationTitle = locationTitle;
    this.mainContainer = mainContainer;
    this.typeIndicator = typeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params and bind sees the row
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocationListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the missing view for
    // the message.
    int id;
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      // The cast comes after bottom_border is found; if that view is missing, the
      // NullPointerException is thrown before a wrong root type could be detected.
      RelativeLayout container = (RelativeLayout) rootView;

      // The IDs here mix camelCase (locationTitle, mainContainer, typeIndicator) with snake_case
      // (bottom_border); each must match the ID in the layout exactly, or the lookup returns null.
      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.typeIndicator;
      View typeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typeIndicator == null) {
        break missingId;
      }

      return new ListItemLocationListBinding((RelativeLayout) rootView, bottomBorder, container,
          locationTitle, mainContainer, typeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one profile row with a RelativeLayout root and three children found by ID: two images and
 * a text view. Both inflate overloads inflate the row layout and funnel into bind. As a result, a
 * layout that lacks any of the three IDs fails the same way whichever entry point is used: with a
 * NullPointerException naming the first absent view.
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

public final class ListItemProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final ImageView profileArrow;

  private ListItemProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageView, @NonNull TextView itemTextView,
      @NonNull ImageView profileArrow) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
    this.profileArrow = profileArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching is done after inflation so bind
    // always sees the row root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, text, arrow, and id is updated before each one, so after a break it names
    // the lookup that failed; for example, a missing profile_arrow is reported only after both
    // earlier views were found.
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.profile_arrow;
      ImageView profileArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileArrow == null) {
        break missingId;
      }

      return new ListItemProfileBinding((RelativeLayout) rootView, itemImageView, itemTextView,
          profileArrow);
    }
    // Reached only by a break; getResourceName renders the id in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

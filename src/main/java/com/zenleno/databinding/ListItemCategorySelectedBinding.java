/*
 * Wraps one list_item_category_selected row with a RelativeLayout root and exposes a check image,
 * a text view and lyView. The inflate overloads build the tree and pass its root to bind. bind
 * looks up the two children by ID and then reuses the root itself as lyView.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class ListItemCategorySelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCheckedView;

  @NonNull
  public final TextView itemTextView;

  /**
   * Same object as rootView. bind takes it from the root cast instead of looking it up by ID, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout lyView;

  private ListItemCategorySelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCheckedView, @NonNull TextView itemTextView,
      @NonNull RelativeLayout lyView) {
    this.rootView = rootView;
    this.itemCheckedView = itemCheckedView;
    this.itemTextView = itemTextView;
    this.lyView = lyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategorySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategorySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back. A non-null parent only supplies
    // layout params until the addView below. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_category_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategorySelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the check image and the text are required lookups. The first one absent ends the block
    // with id still set to it, and the exception below reports that resource name.
    missingId: {
      id = R.id.item_checked_view;
      ImageView itemCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckedView == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      RelativeLayout lyView = (RelativeLayout) rootView;

      return new ListItemCategorySelectedBinding((RelativeLayout) rootView, itemCheckedView,
          itemTextView, lyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

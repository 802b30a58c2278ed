/*
 * Binds one list_item_gift_main entry to a holder with its category image and text. The inflate
 * overloads create the views and defer to bind. bind finds both children by ID, casts the root to
 * LinearLayout and returns the holder, or throws naming the first ID it could not find.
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
import com.zenleno.view.DynamicHeightImageView;
import com.zenleno.view.TextView;

/**
 * Binds list_item_gift_main: a LinearLayout root with a required category image and text. The text
 * is typed as com.zenleno.view.TextView.
 */
public final class ListItemGiftMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DynamicHeightImageView catImageView;

  @NonNull
  public final TextView catTextView;

  private ListItemGiftMainBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicHeightImageView catImageView, @NonNull TextView catTextView) {
    this.rootView = rootView;
    this.catImageView = catImageView;
    this.catTextView = catTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the entry root and use parent only for layout
    // params. The addView below then attaches it and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_gift_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cat_image_view is missing, the block exits before cat_text_view is searched, so a layout
    // missing both reports only the image ID.
    missingId: {
      id = R.id.cat_image_view;
      DynamicHeightImageView catImageView = ViewBindings.findChildViewById(rootView, id);
      if (catImageView == null) {
        break missingId;
      }

      id = R.id.cat_text_view;
      TextView catTextView = ViewBindings.findChildViewById(rootView, id);
      if (catTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given view is a LinearLayout.
      return new ListItemGiftMainBinding((LinearLayout) rootView, catImageView, catTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

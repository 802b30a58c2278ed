/*
 * Binds the list_item_retail_information_detail layout, a LinearLayout root holding an icon and a
 * title, to a holder with typed references. Inflation goes through one path: inflate creates the
 * root, attaches it only on request, and passes it to bind. bind finds the icon first, then the
 * title, and throws on the first one that is absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class ListItemRetailInformationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private ListItemRetailInformationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRetailInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the returned root is not yet in any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRetailInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_retail_information_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRetailInformationDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is icon then title; if both are missing, the error names the icon id
    // because it is checked first.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ListItemRetailInformationDetailBinding((LinearLayout) rootView, iconView,
          titleView);
    }
    // Uses the id left by whichever lookup failed to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

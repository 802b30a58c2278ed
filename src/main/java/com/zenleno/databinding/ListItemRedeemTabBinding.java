/*
 * Wraps the list_item_redeem_tab layout in a typed holder whose RelativeLayout root contains a
 * divider view and a title text view. Both inflate overloads end in bind. bind looks up each
 * required child by id under the root. It either returns a holder with every reference set or
 * throws an exception naming the first id it could not find.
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

public final class ListItemRedeemTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tabTitleTextView;

  private ListItemRedeemTabBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tabTitleTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabTitleTextView = tabTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRedeemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container and the caller
    // must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRedeemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is false, so the inflater can use the parent to build
    // the root's layout params while the explicit addView below does the attaching; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_redeem_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRedeemTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the id being searched, so id must be assigned before each lookup.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_title_text_view;
      TextView tabTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTextView == null) {
        break missingId;
      }

      return new ListItemRedeemTabBinding((RelativeLayout) rootView, divider, tabTitleTextView);
    }
    // Turns the failing numeric id into its resource name, so a missing title reports the
    // tab_title_text_view entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

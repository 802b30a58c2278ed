/*
 * Binds layout_go_green_notice_user_select_location, a LinearLayout root with one required
 * GoGreenClickableTextView, to typed fields. inflate creates the tree and optionally attaches it
 * before bind, which is the only place confirm_location is found and checked.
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
import com.zenleno.view.GoGreenClickableTextView;

public final class LayoutGoGreenNoticeUserSelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoGreenClickableTextView confirmLocation;

  private LayoutGoGreenNoticeUserSelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull GoGreenClickableTextView confirmLocation) {
    this.rootView = rootView;
    this.confirmLocation = confirmLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenNoticeUserSelectLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenNoticeUserSelectLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches afterwards, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_go_green_notice_user_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenNoticeUserSelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_location;
      // With a single lookup, a missing confirm_location is the only way to reach the error path,
      // so the message always names it.
      GoGreenClickableTextView confirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutGoGreenNoticeUserSelectLocationBinding((LinearLayout) rootView,
          confirmLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

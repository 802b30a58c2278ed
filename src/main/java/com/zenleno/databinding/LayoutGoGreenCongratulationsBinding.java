/*
 * Binds layout_go_green_congratulations, a RelativeLayout root with two image views and three
 * com.zenleno.view.TextView children, to typed fields. bind resolves close_view, cong_text_view,
 * cong_view, cong_view_icon and share_view in that order and throws on the first one missing;
 * lyCongFullView is not looked up but is the root itself.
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

public final class LayoutGoGreenCongratulationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView congTextView;

  @NonNull
  public final TextView congView;

  @NonNull
  public final ImageView congViewIcon;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout lyCongFullView;

  @NonNull
  public final TextView shareView;

  private LayoutGoGreenCongratulationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView congTextView, @NonNull TextView congView,
      @NonNull ImageView congViewIcon, @NonNull RelativeLayout lyCongFullView,
      @NonNull TextView shareView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.congTextView = congTextView;
    this.congView = congView;
    this.congViewIcon = congViewIcon;
    this.lyCongFullView = lyCongFullView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; the view joins it through addView when
    // attachToParent is true, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_go_green_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenCongratulationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit to one error path; id is updated first, so
    // it holds the id that was not found.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.cong_text_view;
      // congTextView, congView and shareView use com.zenleno.view.TextView. A layout declaring
      // another class there throws ClassCastException on assignment.
      TextView congTextView = ViewBindings.findChildViewById(rootView, id);
      if (congTextView == null) {
        break missingId;
      }

      id = R.id.cong_view;
      TextView congView = ViewBindings.findChildViewById(rootView, id);
      if (congView == null) {
        break missingId;
      }

      id = R.id.cong_view_icon;
      ImageView congViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (congViewIcon == null) {
        break missingId;
      }

      // No lookup or null check: the root itself serves as this view, taken between the
      // cong_view_icon and share_view checks, so it never causes the missing-view error.
      RelativeLayout lyCongFullView = (RelativeLayout) rootView;

      id = R.id.share_view;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      return new LayoutGoGreenCongratulationsBinding((RelativeLayout) rootView, closeView,
          congTextView, congView, congViewIcon, lyCongFullView, shareView);
    }
    // If share_view alone is absent, id is R.id.share_view here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_go_green_t_and_c tree: a RelativeLayout root with a GenericClickableTextView, a
 * ThemeToolBar and a close ImageView. inflate builds the tree, and bind looks up join_now_view,
 * ly_theme_toolbar and t_and_c_close_view in that order. It fails on the first absent id, then
 * keeps all three views with the root in final fields.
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
import com.zenleno.view.GenericClickableTextView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutGoGreenTAndCBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under join_now_view must be a GenericClickableTextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GenericClickableTextView joinNowView;

  @NonNull
  public final ThemeToolBar lyThemeToolbar;

  @NonNull
  public final ImageView tAndCCloseView;

  /**
   * Private, so the only way to get an instance is through bind, once all three lookups have
   * succeeded.
   */
  private LayoutGoGreenTAndCBinding(@NonNull RelativeLayout rootView,
      @NonNull GenericClickableTextView joinNowView, @NonNull ThemeToolBar lyThemeToolbar,
      @NonNull ImageView tAndCCloseView) {
    this.rootView = rootView;
    this.joinNowView = joinNowView;
    this.lyThemeToolbar = lyThemeToolbar;
    this.tAndCCloseView = tAndCCloseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenTAndCBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenTAndCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_go_green_t_and_c, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenTAndCBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.join_now_view;
      GenericClickableTextView joinNowView = ViewBindings.findChildViewById(rootView, id);
      if (joinNowView == null) {
        break missingId;
      }

      id = R.id.ly_theme_toolbar;
      // LayoutGoGreenTipsBinding looks up ly_theme_toolbar too. Each bind searches only below its
      // own root, so the two lookups never find each other's view.
      ThemeToolBar lyThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyThemeToolbar == null) {
        break missingId;
      }

      id = R.id.t_and_c_close_view;
      ImageView tAndCCloseView = ViewBindings.findChildViewById(rootView, id);
      if (tAndCCloseView == null) {
        break missingId;
      }

      return new LayoutGoGreenTAndCBinding((RelativeLayout) rootView, joinNowView, lyThemeToolbar,
          tAndCCloseView);
    }
    // Example: with both ly_theme_toolbar and t_and_c_close_view absent, id holds ly_theme_toolbar
    // at the break, so the message names only ly_theme_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

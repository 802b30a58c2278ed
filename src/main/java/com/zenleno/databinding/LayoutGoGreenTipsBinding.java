/*
 * Wraps the layout_go_green_tips tree: a RelativeLayout root holding a ThemeToolBar, a close
 * ImageView and a CommonWebView. inflate builds the tree and passes it to bind. bind resolves
 * ly_theme_toolbar, tips_close_view and tips_web_view in that order, throwing on the first absent
 * one. It then stores all three with the root in final fields.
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
import com.zenleno.view.CommonWebView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutGoGreenTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeToolBar lyThemeToolbar;

  @NonNull
  public final ImageView tipsCloseView;

  /**
   * Declared as the project's CommonWebView, so the view under tips_web_view must be that class or
   * a subclass.
   */
  @NonNull
  public final CommonWebView tipsWebView;

  private LayoutGoGreenTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeToolBar lyThemeToolbar, @NonNull ImageView tipsCloseView,
      @NonNull CommonWebView tipsWebView) {
    this.rootView = rootView;
    this.lyThemeToolbar = lyThemeToolbar;
    this.tipsCloseView = tipsCloseView;
    this.tipsWebView = tipsWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the RelativeLayout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.layout_go_green_tips, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenTipsBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      // The id ly_theme_toolbar also appears in LayoutGoGreenTAndCBinding. Lookups here search
      // only this root's children, so the id resolves within this tree alone.
      id = R.id.ly_theme_toolbar;
      ThemeToolBar lyThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyThemeToolbar == null) {
        break missingId;
      }

      id = R.id.tips_close_view;
      ImageView tipsCloseView = ViewBindings.findChildViewById(rootView, id);
      if (tipsCloseView == null) {
        break missingId;
      }

      id = R.id.tips_web_view;
      CommonWebView tipsWebView = ViewBindings.findChildViewById(rootView, id);
      if (tipsWebView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException
      // after all lookups succeed.
      return new LayoutGoGreenTipsBinding((RelativeLayout) rootView, lyThemeToolbar, tipsCloseView,
          tipsWebView);
    }
    // Example: if tips_close_view and tips_web_view are both absent, id holds tips_close_view at
    // the break, since tips_close_view is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

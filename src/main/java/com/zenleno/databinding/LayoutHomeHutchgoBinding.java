/*
 * Wraps the layout_home_hutchgo tree: a RelativeLayout root with a close ImageView, a ThemeToolBar
 * and a CommonWebView. inflate creates the tree and passes it to bind. bind resolves
 * hutchgo_close_view, hutchgo_theme_toolbar and hutchgo_web_view in that order, throwing on the
 * first absent id, then stores the three views with the root.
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

public final class LayoutHomeHutchgoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hutchgoCloseView;

  /**
   * The view under hutchgo_theme_toolbar must be a ThemeToolBar or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ThemeToolBar hutchgoThemeToolbar;

  /**
   * Declared as the project's CommonWebView; the view found under hutchgo_web_view must be that
   * class or a subclass.
   */
  @NonNull
  public final CommonWebView hutchgoWebView;

  private LayoutHomeHutchgoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hutchgoCloseView, @NonNull ThemeToolBar hutchgoThemeToolbar,
      @NonNull CommonWebView hutchgoWebView) {
    this.rootView = rootView;
    this.hutchgoCloseView = hutchgoCloseView;
    this.hutchgoThemeToolbar = hutchgoThemeToolbar;
    this.hutchgoWebView = hutchgoWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHutchgoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHutchgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call yields the RelativeLayout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_home_hutchgo, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHutchgoBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.hutchgo_close_view;
      ImageView hutchgoCloseView = ViewBindings.findChildViewById(rootView, id);
      if (hutchgoCloseView == null) {
        break missingId;
      }

      id = R.id.hutchgo_theme_toolbar;
      ThemeToolBar hutchgoThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (hutchgoThemeToolbar == null) {
        break missingId;
      }

      id = R.id.hutchgo_web_view;
      CommonWebView hutchgoWebView = ViewBindings.findChildViewById(rootView, id);
      if (hutchgoWebView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new LayoutHomeHutchgoBinding((RelativeLayout) rootView, hutchgoCloseView,
          hutchgoThemeToolbar, hutchgoWebView);
    }
    // Example: if hutchgo_theme_toolbar and hutchgo_web_view are both absent, id holds
    // hutchgo_theme_toolbar at the break, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

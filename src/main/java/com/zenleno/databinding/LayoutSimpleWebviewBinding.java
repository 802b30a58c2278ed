/*
 * Holds typed references to a screen made of a themed toolbar and a web view inside a
 * CoordinatorLayout root. The inflate overloads inflate the layout and defer to bind, which looks
 * up the toolbar and then the web view and throws naming the first id it cannot find.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CommonWebView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutSimpleWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ThemeToolBar lyThemeToolbar;

  /**
   * Resolved second, so its id is reported only when the toolbar was found.
   */
  @NonNull
  public final CommonWebView simpleWebView;

  private LayoutSimpleWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ThemeToolBar lyThemeToolbar, @NonNull CommonWebView simpleWebView) {
    this.rootView = rootView;
    this.lyThemeToolbar = lyThemeToolbar;
    this.simpleWebView = simpleWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the add below dereferences it.
    View root = inflater.inflate(R.layout.layout_simple_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_theme_toolbar;
      ThemeToolBar lyThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyThemeToolbar == null) {
        break missingId;
      }

      id = R.id.simple_web_view;
      CommonWebView simpleWebView = ViewBindings.findChildViewById(rootView, id);
      if (simpleWebView == null) {
        break missingId;
      }

      // Both references are known non-null here, matching the NonNull annotations on the
      // constructor.
      return new LayoutSimpleWebviewBinding((CoordinatorLayout) rootView, lyThemeToolbar,
          simpleWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

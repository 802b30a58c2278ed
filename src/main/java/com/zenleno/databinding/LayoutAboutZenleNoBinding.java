/*
 * Binds the layout_about_ww_fun resource, whose NestedScrollView root must contain a ThemeToolBar
 * with id ly_toolbar. That toolbar is the only child the binding exposes. bind throws a
 * NullPointerException naming ly_toolbar if it is absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.ThemeToolBar;

public final class LayoutAboutZenleNoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ThemeToolBar lyToolbar;

  private LayoutAboutZenleNoBinding(@NonNull NestedScrollView rootView,
      @NonNull ThemeToolBar lyToolbar) {
    this.rootView = rootView;
    this.lyToolbar = lyToolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutZenleNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutZenleNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is layout_about_ww_fun, so changes to this screen's views go in that
    // layout file.
    View root = inflater.inflate(R.layout.layout_about_ww_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutZenleNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_toolbar;
      // The result is cast to ThemeToolBar on assignment. Any other widget class under ly_toolbar
      // throws ClassCastException instead of the missing-id error.
      ThemeToolBar lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }

      // If the layout's root is not a NestedScrollView, this throws ClassCastException.
      return new LayoutAboutZenleNoBinding((NestedScrollView) rootView, lyToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

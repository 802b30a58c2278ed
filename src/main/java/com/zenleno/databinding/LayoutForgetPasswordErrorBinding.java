/*
 * Binds layout_forget_password_error: a RelativeLayout root with a ThemeToolBar and a TextView
 * child. inflate builds the layout and calls bind. bind looks up ly_theme_toolbar, then
 * tv_error_msg, and throws a NullPointerException naming the first missing id.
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
import com.zenleno.view.ThemeToolBar;

public final class LayoutForgetPasswordErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.ly_theme_toolbar, which is a different id from the ly_toolbar that
   * LayoutForgetPasswordBinding binds.
   */
  @NonNull
  public final ThemeToolBar lyThemeToolbar;

  @NonNull
  public final TextView tvErrorMsg;

  private LayoutForgetPasswordErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeToolBar lyThemeToolbar, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.lyThemeToolbar = lyThemeToolbar;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPasswordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPasswordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null for the addView
    // below, and bind still runs after that add.
    View root = inflater.inflate(R.layout.layout_forget_password_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgetPasswordErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, only ly_theme_toolbar is reported, because the first null
      // breaks out before tv_error_msg is searched.
      id = R.id.ly_theme_toolbar;
      ThemeToolBar lyThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyThemeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both children were found.
      return new LayoutForgetPasswordErrorBinding((RelativeLayout) rootView, lyThemeToolbar,
          tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_forget_password layout: a RelativeLayout root plus a ThemeToolBar, a plain
 * View, a MobileEditText and a TextView child. Both inflate methods end in bind. bind looks the
 * children up in the order ly_toolbar, ly_toolbar_view, mobile_edit_text, send_code, and throws a
 * NullPointerException naming the first one absent.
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
import com.zenleno.view.MobileEditText;
import com.zenleno.view.TextView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ThemeToolBar lyToolbar;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View lyToolbarView;

  @NonNull
  public final MobileEditText mobileEditText;

  @NonNull
  public final TextView sendCode;

  private LayoutForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ThemeToolBar lyToolbar, @NonNull View lyToolbarView,
      @NonNull MobileEditText mobileEditText, @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.lyToolbar = lyToolbar;
    this.lyToolbarView = lyToolbarView;
    this.mobileEditText = mobileEditText;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so the returned root is the inflated
    // RelativeLayout. The addView below attaches it when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if only send_code is missing, the first three lookups succeed, id ends as
      // R.id.send_code, and the thrown message ends with that id's resource name.
      id = R.id.ly_toolbar;
      ThemeToolBar lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }

      id = R.id.ly_toolbar_view;
      View lyToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbarView == null) {
        break missingId;
      }

      id = R.id.mobile_edit_text;
      MobileEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the RelativeLayout cast of the root comes
      // last, so a wrong root class shows up as ClassCastException.
      return new LayoutForgetPasswordBinding((RelativeLayout) rootView, lyToolbar, lyToolbarView,
          mobileEditText, sendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

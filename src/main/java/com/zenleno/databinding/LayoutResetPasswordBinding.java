/*
 * Binds the reset password layout: inflate loads R.layout.layout_reset_password, optionally adds
 * it to a parent, and passes the root to bind. bind looks up eight views below the root in field
 * order, breaking at the first null, then casts the root to RelativeLayout and builds the binding;
 * a missing id becomes a NullPointerException naming that id. Several ids (ly_password,
 * ly_toolbar, password_edittext, password_error_msg, re_enter_password_edittext,
 * re_enter_password_error_msg) are the same constants LayoutRegisterFormBinding looks up, and each
 * binding searches only below its own root.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.PasswordEditText;
import com.zenleno.view.ReenterPasswordEditText;
import com.zenleno.view.TextView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyPassword;

  @NonNull
  public final NestedScrollView lyResetScroll;

  @NonNull
  public final ThemeToolBar lyToolbar;

  @NonNull
  public final PasswordEditText passwordEdittext;

  @NonNull
  public final TextView passwordErrorMsg;

  @NonNull
  public final ReenterPasswordEditText reEnterPasswordEdittext;

  @NonNull
  public final TextView reEnterPasswordErrorMsg;

  @NonNull
  public final TextView resetPwView;

  /**
   * Private, so instances come only from bind after every argument was checked non-null; the three
   * TextView parameters sit at different positions and would still compile if swapped.
   */
  private LayoutResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyPassword, @NonNull NestedScrollView lyResetScroll,
      @NonNull ThemeToolBar lyToolbar, @NonNull PasswordEditText passwordEdittext,
      @NonNull TextView passwordErrorMsg, @NonNull ReenterPasswordEditText reEnterPasswordEdittext,
      @NonNull TextView reEnterPasswordErrorMsg, @NonNull TextView resetPwView) {
    this.rootView = rootView;
    this.lyPassword = lyPassword;
    this.lyResetScroll = lyResetScroll;
    this.lyToolbar = lyToolbar;
    this.passwordEdittext = passwordEdittext;
    this.passwordErrorMsg = passwordErrorMsg;
    this.reEnterPasswordEdittext = reEnterPasswordEdittext;
    this.reEnterPasswordErrorMsg = reEnterPasswordErrorMsg;
    this.resetPwView = resetPwView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent LayoutParams and is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root; parent, if given, only supplies
    // LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.layout_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A hit on ly_password proves only that some view with that id exists below rootView; the
      // cast to LinearLayout happens at the assignment and throws ClassCastException if the class
      // differs.
      id = R.id.ly_password;
      LinearLayout lyPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyPassword == null) {
        break missingId;
      }

      id = R.id.ly_reset_scroll;
      NestedScrollView lyResetScroll = ViewBindings.findChildViewById(rootView, id);
      if (lyResetScroll == null) {
        break missingId;
      }

      id = R.id.ly_toolbar;
      ThemeToolBar lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      PasswordEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_error_msg;
      TextView passwordErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorMsg == null) {
        break missingId;
      }

      id = R.id.re_enter_password_edittext;
      ReenterPasswordEditText reEnterPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.re_enter_password_error_msg;
      TextView reEnterPasswordErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPasswordErrorMsg == null) {
        break missingId;
      }

      id = R.id.reset_pw_view;
      TextView resetPwView = ViewBindings.findChildViewById(rootView, id);
      if (resetPwView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a non-RelativeLayout root throws
      // ClassCastException here.
      return new LayoutResetPasswordBinding((RelativeLayout) rootView, lyPassword, lyResetScroll,
          lyToolbar, passwordEdittext, passwordErrorMsg, reEnterPasswordEdittext,
          reEnterPasswordErrorMsg, resetPwView);
    }
    // id holds the first failed lookup, for example R.id.reset_pw_view if only that view is
    // missing, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

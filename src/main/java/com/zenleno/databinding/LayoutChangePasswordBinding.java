/*
 * Binds a RelativeLayout-rooted form that holds one leading TextView and three password-style
 * input fields, each followed in bind's lookup order by a TextView. The inflate overloads build
 * the tree from R.layout.layout_change_password and pass its root to bind, which is the only place
 * the seven children are located and checked. Callers read the inputs and set the TextViews
 * through the public final fields; the binding keeps no other state.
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
import com.zenleno.view.PasswordEditText;
import com.zenleno.view.ReenterPasswordEditText;
import com.zenleno.view.TextView;

public final class LayoutChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changePwView;

  @NonNull
  public final PasswordEditText existPwEditText;

  @NonNull
  public final TextView existPwErrorMsg;

  @NonNull
  public final PasswordEditText passwordEdittext;

  @NonNull
  public final TextView passwordErrorMsg;

  /**
   * Its view type differs from the two PasswordEditText fields above, so callers using it need no
   * cast.
   */
  @NonNull
  public final ReenterPasswordEditText reEnterPasswordEdittext;

  @NonNull
  public final TextView reEnterPasswordErrorMsg;

  private LayoutChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changePwView, @NonNull PasswordEditText existPwEditText,
      @NonNull TextView existPwErrorMsg, @NonNull PasswordEditText passwordEdittext,
      @NonNull TextView passwordErrorMsg,
      @NonNull ReenterPasswordEditText reEnterPasswordEdittext,
      @NonNull TextView reEnterPasswordErrorMsg) {
    this.rootView = rootView;
    this.changePwView = changePwView;
    this.existPwEditText = existPwEditText;
    this.existPwErrorMsg = existPwErrorMsg;
    this.passwordEdittext = passwordEdittext;
    this.passwordErrorMsg = passwordErrorMsg;
    this.reEnterPasswordEdittext = reEnterPasswordEdittext;
    this.reEnterPasswordErrorMsg = reEnterPasswordErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order shown, and the first null leaves id on that view. For
    // example, a layout that has the four earlier views but lacks password_error_msg fails naming
    // password_error_msg, and the last two lookups never run.
    missingId: {
      id = R.id.change_pw_view;
      TextView changePwView = ViewBindings.findChildViewById(rootView, id);
      if (changePwView == null) {
        break missingId;
      }

      id = R.id.exist_pw_edit_text;
      PasswordEditText existPwEditText = ViewBindings.findChildViewById(rootView, id);
      if (existPwEditText == null) {
        break missingId;
      }

      id = R.id.exist_pw_error_msg;
      TextView existPwErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (existPwErrorMsg == null) {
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
      // findChildViewById returns the generic type inferred from the assignment, so a view of
      // another class under this id fails with ClassCastException here rather than reaching the
      // missing-id path.
      ReenterPasswordEditText reEnterPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.re_enter_password_error_msg;
      TextView reEnterPasswordErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (reEnterPasswordErrorMsg == null) {
        break missingId;
      }

      return new LayoutChangePasswordBinding((RelativeLayout) rootView, changePwView,
          existPwEditText, existPwErrorMsg, passwordEdittext, passwordErrorMsg,
          reEnterPasswordEdittext, reEnterPasswordErrorMsg);
    }
    // This point is reached only by a break, and every break is preceded by an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the registration form layout: inflate loads R.layout.layout_register_form,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up twenty-eight views
 * below that root by id, in a fixed order. Only when every one is found does it pass them, with
 * the root cast to RelativeLayout, to the private constructor. All fields are final and set once,
 * so a binding stays tied to the one view tree it was built from. A missing id makes bind throw
 * before any binding exists, so callers never hold a partly filled one.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CalendarView;
import com.zenleno.view.EditText;
import com.zenleno.view.MobileEditText;
import com.zenleno.view.PasswordEditText;
import com.zenleno.view.ReenterPasswordEditText;
import com.zenleno.view.SwitchListItemView;
import com.zenleno.view.TextView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutRegisterFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendarErrorView;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final EditText emailEdittext;

  @NonNull
  public final TextView emailErrorView;

  @NonNull
  public final EditText genderEdittext;

  @NonNull
  public final LinearLayout lyInnerScroll;

  @NonNull
  public final LinearLayout lyPassword;

  @NonNull
  public final NestedScrollView lyRegisterScroll;

  @NonNull
  public final ThemeToolBar lyToolbar;

  @NonNull
  public final MobileEditText mobileView;

  @NonNull
  public final EditText moneyBackEdittext;

  @NonNull
  public final TextView moneyBackErrorView;

  @NonNull
  public final PasswordEditText passwordEdittext;

  @NonNull
  public final TextView passwordErrorMsg;

  @NonNull
  public final ReenterPasswordEditText reEnterPasswordEdittext;

  @NonNull
  public final TextView reEnterPasswordErrorMsg;

  @NonNull
  public final EditText referralEdittext;

  @NonNull
  public final TextView referralErrorView;

  @NonNull
  public final TextView signUpTAndC;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView tandcErrorMsg;

  @NonNull
  public final EditText userNameEdittext;

  @NonNull
  public final TextView usernameErrorView;

  @NonNull
  public final CalendarView viewCalendar;

  @NonNull
  public final SwitchListItemView viewDoNotWish;

  @NonNull
  public final SwitchListItemView viewPromoteMail;

  @NonNull
  public final SwitchListItemView viewPromotePost;

  @NonNull
  public final SwitchListItemView viewPromoteSmsInapp;

  /**
   * Private, so bind is the only way in. Many parameters share a type (the TextView and EditText
   * ones), so passing two of them in swapped order would still compile but wire the fields to the
   * wrong views.
   */
  private LayoutRegisterFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView calendarErrorView, @NonNull AppCompatCheckBox cb,
      @NonNull EditText emailEdittext, @NonNull TextView emailErrorView,
      @NonNull EditText genderEdittext, @NonNull LinearLayout lyInnerScroll,
      @NonNull LinearLayout lyPassword, @NonNull NestedScrollView lyRegisterScroll,
      @NonNull ThemeToolBar lyToolbar, @NonNull MobileEditText mobileView,
      @NonNull EditText moneyBackEdittext, @NonNull TextView moneyBackErrorView,
      @NonNull PasswordEditText passwordEdittext, @NonNull TextView passwordErrorMsg,
      @NonNull ReenterPasswordEditText reEnterPasswordEdittext,
      @NonNull TextView reEnterPasswordErrorMsg, @NonNull EditText referralEdittext,
      @NonNull TextView referralErrorView, @NonNull TextView signUpTAndC,
      @NonNull TextView submitView, @NonNull TextView tandcErrorMsg,
      @NonNull EditText userNameEdittext, @NonNull TextView usernameErrorView,
      @NonNull CalendarView viewCalendar, @NonNull SwitchListItemView viewDoNotWish,
      @NonNull SwitchListItemView viewPromoteMail, @NonNull SwitchListItemView viewPromotePost,
      @NonNull SwitchListItemView viewPromoteSmsInapp) {
    this.rootView = rootView;
    this.calendarErrorView = calendarErrorView;
    this.cb = cb;
    this.emailEdittext = emailEdittext;
    this.emailErrorView = emailErrorView;
    this.genderEdittext = genderEdittext;
    this.lyInnerScroll = lyInnerScroll;
    this.lyPassword = lyPassword;
    this.lyRegisterScroll = lyRegisterScroll;
    this.lyToolbar = lyToolbar;
    this.mobileView = mobileView;
    this.moneyBackEdittext = moneyBackEdittext;
    this.moneyBackErrorView = moneyBackErrorView;
    this.passwordEdittext = passwordEdittext;
    this.passwordErrorMsg = passwordErrorMsg;
    this.reEnterPasswordEdittext = reEnterPasswordEdittext;
    this.reEnterPasswordErrorMsg = reEnterPasswordErrorMsg;
    this.referralEdittext = referralEdittext;
    this.referralErrorView = referralErrorView;
    this.signUpTAndC = signUpTAndC;
    this.submitView = submitView;
    this.tandcErrorMsg = tandcErrorMsg;
    this.userNameEdittext = userNameEdittext;
    this.usernameErrorView = usernameErrorView;
    this.viewCalendar = viewCalendar;
    this.viewDoNotWish = viewDoNotWish;
    this.viewPromoteMail = viewPromoteMail;
    this.viewPromotePost = viewPromotePost;
    this.viewPromoteSmsInapp = viewPromoteSmsInapp;
  }

  /**
   * Returns the same root instance on every call; it is the view to place in a hierarchy, and
   * every public field was found below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent LayoutParams are generated for the root and nothing is
   * attached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutRegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the new root rather than the parent, while
    // the parent, when given, still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.layout_register_form, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same checks as a view passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent tree: each id is searched below it,
   * and the final cast requires a RelativeLayout.
   */
  @NonNull
  public static LayoutRegisterFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only after a break, with id still
    // holding the failed lookup.
    missingId: {
      // id is assigned before each lookup so a break leaves it pointing at that lookup. If
      // email_edittext is the first absent id, the two lookups before it pass and id becomes
      // R.id.email_edittext. The break at its null check then reports it, even when later ids are
      // also missing.
      id = R.id.calendar_error_view;
      // findChildViewById is generic, so the cast to TextView happens at this assignment: a view
      // with this id but an unrelated class throws ClassCastException here instead of breaking
      // out.
      TextView calendarErrorView = ViewBindings.findChildViewById(rootView, id);
      if (calendarErrorView == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      EditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.email_error_view;
      TextView emailErrorView = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorView == null) {
        break missingId;
      }

      id = R.id.gender_edittext;
      EditText genderEdittext = ViewBindings.findChildViewById(rootView, id);
      if (genderEdittext == null) {
        break missingId;
      }

      id = R.id.ly_inner_scroll;
      LinearLayout lyInnerScroll = ViewBindings.findChildViewById(rootView, id);
      if (lyInnerScroll == null) {
        break missingId;
      }

      id = R.id.ly_password;
      LinearLayout lyPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyPassword == null) {
        break missingId;
      }

      id = R.id.ly_register_scroll;
      NestedScrollView lyRegisterScroll = ViewBindings.findChildViewById(rootView, id);
      if (lyRegisterScroll == null) {
        break missingId;
      }

      id = R.id.ly_toolbar;
      ThemeToolBar lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }

      id = R.id.mobile_view;
      MobileEditText mobileView = ViewBindings.findChildViewById(rootView, id);
      if (mobileView == null) {
        break missingId;
      }

      id = R.id.moneyBack_edittext;
      EditText moneyBackEdittext = ViewBindings.findChildViewById(rootView, id);
      if (moneyBackEdittext == null) {
        break missingId;
      }

      id = R.id.moneyBack_error_view;
      TextView moneyBackErrorView = ViewBindings.findChildViewById(rootView, id);
      if (moneyBackErrorView == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      // The declared custom types, PasswordEditText here, must match the layout's classes exactly
      // or by inheritance, for the same cast reason as the first lookup.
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

      id = R.id.referral_edittext;
      EditText referralEdittext = ViewBindings.findChildViewById(rootView, id);
      if (referralEdittext == null) {
        break missingId;
      }

      id = R.id.referral_error_view;
      TextView referralErrorView = ViewBindings.findChildViewById(rootView, id);
      if (referralErrorView == null) {
        break missingId;
      }

      id = R.id.sign_up_t_and_c;
      TextView signUpTAndC = ViewBindings.findChildViewById(rootView, id);
      if (signUpTAndC == null) {
        break missingId;
      }

      id = R.id.submit_view;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.tandc_error_msg;
      TextView tandcErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tandcErrorMsg == null) {
        break missingId;
      }

      id = R.id.user_name_edittext;
      EditText userNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdittext == null) {
        break missingId;
      }

      id = R.id.username_error_view;
      TextView usernameErrorView = ViewBindings.findChildViewById(rootView, id);
      if (usernameErrorView == null) {
        break missingId;
      }

      id = R.id.view_calendar;
      CalendarView viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      id = R.id.view_do_not_wish;
      SwitchListItemView viewDoNotWish = ViewBindings.findChildViewById(rootView, id);
      if (viewDoNotWish == null) {
        break missingId;
      }

      id = R.id.view_promote_mail;
      SwitchListItemView viewPromoteMail = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoteMail == null) {
        break missingId;
      }

      id = R.id.view_promote_post;
      SwitchListItemView viewPromotePost = ViewBindings.findChildViewById(rootView, id);
      if (viewPromotePost == null) {
        break missingId;
      }

      id = R.id.view_promote_sms_inapp;
      SwitchListItemView viewPromoteSmsInapp = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoteSmsInapp == null) {
        break missingId;
      }

      // Runs only when all twenty-eight lookups returned non-null; the RelativeLayout cast can
      // still throw ClassCastException if rootView is another kind of view.
      return new LayoutRegisterFormBinding((RelativeLayout) rootView, calendarErrorView, cb,
          emailEdittext, emailErrorView, genderEdittext, lyInnerScroll, lyPassword,
          lyRegisterScroll, lyToolbar, mobileView, moneyBackEdittext, moneyBackErrorView,
          passwordEdittext, passwordErrorMsg, reEnterPasswordEdittext, reEnterPasswordErrorMsg,
          referralEdittext, referralErrorView, signUpTAndC, submitView, tandcErrorMsg,
          userNameEdittext, usernameErrorView, viewCalendar, viewDoNotWish, viewPromoteMail,
          viewPromotePost, viewPromoteSmsInapp);
    }
    // getResourceName turns the int id into a package:type/entry string, such as one ending in
    // id/email_edittext, so the message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

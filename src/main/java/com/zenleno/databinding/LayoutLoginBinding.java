/*
 * Binds the login layout: it inflates the layout or takes an inflated root, finds eleven child
 * views by id and keeps them, with the RelativeLayout root, in final fields. Every inflate path
 * ends in bind, the only caller of the private constructor. The lookups run one after another. The
 * first that yields null stops binding and throws a NullPointerException naming that id, so
 * callers can use every field without null checks once inflate or bind returns.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GenericClickableTextView;
import com.zenleno.view.LanguageToolBar;
import com.zenleno.view.MobileEditText;
import com.zenleno.view.PasswordEditText;
import com.zenleno.view.TextView;
import com.zenleno.view.WhiteTextView;

/**
 * Auto-generated binding for the login layout.
 */
public final class LayoutLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /** About text. */
    @NonNull
    public final TextView aboutTextView;

    /** Entry point for Facebook login. */
    @NonNull
    public final ImageView fbLoginView;

    /** Entry point to navigate to forgot password flow. */
    @NonNull
    public final TextView forgetPwView;

    /** Entry point that pushes user to sign up page. */
    @NonNull
    public final WhiteTextView goSignUpView;

    /** Primary CTA that submits login credentials. */
    @NonNull
    public final GenericClickableTextView loginView;

    /** Language switching toolbar. */
    @NonNull
    public final LanguageToolBar lyLanguageBar;

    /** Divider line. */
    @NonNull
    public final View lyLine;

    /** Scroll container hosting the sign-in form. */
    @NonNull
    public final NestedScrollView lySigninCore;

    /** Input view for mobile number entry. */
    @NonNull
    public final MobileEditText mobileEditText;

    /** Input view for password entry. */
    @NonNull
    public final PasswordEditText passwordEdittext;

    /** Entry point for WeChat login. */
    @NonNull
    public final ImageView wechatLoginView;

    /**
     * Reached only from bind, after all eleven lookups have returned non-null views, so no
     * argument here can be null.
     */
    private LayoutLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView aboutTextView,
            @NonNull ImageView fbLoginView,
            @NonNull TextView forgetPwView,
            @NonNull WhiteTextView goSignUpView,
            @NonNull GenericClickableTextView loginView,
            @NonNull LanguageToolBar lyLanguageBar,
            @NonNull View lyLine,
            @NonNull NestedScrollView lySigninCore,
            @NonNull MobileEditText mobileEditText,
            @NonNull PasswordEditText passwordEdittext,
            @NonNull ImageView wechatLoginView) {
        this.rootView = rootView;
        this.aboutTextView = aboutTextView;
        this.fbLoginView = fbLoginView;
        this.forgetPwView = forgetPwView;
        this.goSignUpView = goSignUpView;
        this.loginView = loginView;
        this.lyLanguageBar = lyLanguageBar;
        this.lyLine = lyLine;
        this.lySigninCore = lySigninCore;
        this.mobileEditText = mobileEditText;
        this.passwordEdittext = passwordEdittext;
        this.wechatLoginView = wechatLoginView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The caller places getRoot() into the hierarchy
     * itself.
     */
    @NonNull
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params for that parent
        // while leaving it detached. The addView below attaches it only on request. attachToParent
        // true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id
        // whose lookup failed, which the message below needs.
        int id;
        // Each step first assigns id, then breaks out of the block on null. The step order
        // therefore decides which view is reported when several are missing. For example, with
        // both about_text_view and login_view absent, only about_text_view is named, because its
        // check runs first.
        missingId: {
            id = R.id.about_text_view;
            // The result is cast to the declared local type on assignment. A view with this id but
            // another class throws ClassCastException here rather than counting as missing.
            TextView aboutTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutTextView == null) {
                break missingId;
            }

            id = R.id.fb_login_view;
            ImageView fbLoginView = ViewBindings.findChildViewById(rootView, id);
            if (fbLoginView == null) {
                break missingId;
            }

            id = R.id.forget_pw_view;
            TextView forgetPwView = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwView == null) {
                break missingId;
            }

            id = R.id.go_sign_up_view;
            WhiteTextView goSignUpView = ViewBindings.findChildViewById(rootView, id);
            if (goSignUpView == null) {
                break missingId;
            }

            id = R.id.login_view;
            GenericClickableTextView loginView = ViewBindings.findChildViewById(rootView, id);
            if (loginView == null) {
                break missingId;
            }

            id = R.id.ly_language_bar;
            LanguageToolBar lyLanguageBar = ViewBindings.findChildViewById(rootView, id);
            if (lyLanguageBar == null) {
                break missingId;
            }

            id = R.id.ly_line;
            View lyLine = ViewBindings.findChildViewById(rootView, id);
            if (lyLine == null) {
                break missingId;
            }

            id = R.id.ly_signin_core;
            NestedScrollView lySigninCore = ViewBindings.findChildViewById(rootView, id);
            if (lySigninCore == null) {
                break missingId;
            }

            id = R.id.mobile_edit_text;
            MobileEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
            if (mobileEditText == null) {
                break missingId;
            }

            id = R.id.password_edittext;
            PasswordEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdittext == null) {
                break missingId;
            }

            id = R.id.wechat_login_view;
            ImageView wechatLoginView = ViewBindings.findChildViewById(rootView, id);
            if (wechatLoginView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every child was found, so a root of
            // the wrong type fails with ClassCastException instead of the missing-view error.
            return new LayoutLoginBinding((RelativeLayout) rootView, aboutTextView, fbLoginView, forgetPwView, goSignUpView, loginView,
                    lyLanguageBar, lyLine, lySigninCore, mobileEditText, passwordEdittext, wechatLoginView);
        }
        // Reached only through a break. getResourceName gives the full name of the failing id, for
        // example one ending in id/login_view, and the exception ends binding without building an
        // object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the sign-up layout's about text, its three sign-up entries, the core
 * container, the language bar and a plain view, all required. Callers build it through inflate,
 * which inflates the layout without attaching and then adds it to the parent when asked, or
 * through bind on an existing root. bind resolves the seven children in a fixed order and stops at
 * the first missing one, so the error names that id even when several are absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.LanguageToolBar;
import com.zenleno.view.SocialLoginView;
import com.zenleno.view.TextView;

public final class LayoutSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final SocialLoginView facebookSignup;

  @NonNull
  public final LinearLayout lyCore;

  @NonNull
  public final LanguageToolBar lyLanguageBar;

  /**
   * Kept as a plain View, so no cast to a more specific type happens when it is looked up.
   */
  @NonNull
  public final View lyView;

  @NonNull
  public final SocialLoginView mobileSignup;

  @NonNull
  public final SocialLoginView wechatSignup;

  private LayoutSignupBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutTextView,
      @NonNull SocialLoginView facebookSignup, @NonNull LinearLayout lyCore,
      @NonNull LanguageToolBar lyLanguageBar, @NonNull View lyView,
      @NonNull SocialLoginView mobileSignup, @NonNull SocialLoginView wechatSignup) {
    this.rootView = rootView;
    this.aboutTextView = aboutTextView;
    this.facebookSignup = facebookSignup;
    this.lyCore = lyCore;
    this.lyLanguageBar = lyLanguageBar;
    this.lyView = lyView;
    this.mobileSignup = mobileSignup;
    this.wechatSignup = wechatSignup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_text_view;
      // findChildViewById returns the view typed as the local variable; if the id exists but
      // belongs to another view class, the assignment fails with ClassCastException instead of
      // taking the missing-view path.
      TextView aboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextView == null) {
        break missingId;
      }

      id = R.id.facebook_signup;
      SocialLoginView facebookSignup = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignup == null) {
        break missingId;
      }

      id = R.id.ly_core;
      LinearLayout lyCore = ViewBindings.findChildViewById(rootView, id);
      if (lyCore == null) {
        break missingId;
      }

      id = R.id.ly_language_bar;
      LanguageToolBar lyLanguageBar = ViewBindings.findChildViewById(rootView, id);
      if (lyLanguageBar == null) {
        break missingId;
      }

      id = R.id.ly_view;
      View lyView = ViewBindings.findChildViewById(rootView, id);
      if (lyView == null) {
        break missingId;
      }

      id = R.id.mobile_signup;
      SocialLoginView mobileSignup = ViewBindings.findChildViewById(rootView, id);
      if (mobileSignup == null) {
        break missingId;
      }

      id = R.id.wechat_signup;
      SocialLoginView wechatSignup = ViewBindings.findChildViewById(rootView, id);
      if (wechatSignup == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's top element to be one; getRoot's return
      // type follows from this cast.
      return new LayoutSignupBinding((RelativeLayout) rootView, aboutTextView, facebookSignup,
          lyCore, lyLanguageBar, lyView, mobileSignup, wechatSignup);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example one ending in id/ly_core if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the SMS verification layout: a resend text, the verification code view
 * and a subtitle, under a NestedScrollView root. Callers inflate the layout or bind an existing
 * root; bind resolves the three children in order and either returns the holder or throws with the
 * resource name of the first missing id.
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
import com.zenleno.view.TextView;
import com.zenleno.view.VerificationCodeView;

public final class LayoutSmsVerificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView resentView;

  @NonNull
  public final VerificationCodeView verificationCode;

  @NonNull
  public final TextView viewVerificationCodeSentSubtitle;

  private LayoutSmsVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView resentView, @NonNull VerificationCodeView verificationCode,
      @NonNull TextView viewVerificationCodeSentSubtitle) {
    this.rootView = rootView;
    this.resentView = resentView;
    this.verificationCode = verificationCode;
    this.viewVerificationCodeSentSubtitle = viewVerificationCodeSentSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmsVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested null checks: each check that fails jumps past the return
    // to the error path below.
    missingId: {
      id = R.id.resent_view;
      TextView resentView = ViewBindings.findChildViewById(rootView, id);
      if (resentView == null) {
        break missingId;
      }

      id = R.id.verification_code;
      VerificationCodeView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.view_verification_code_sent_subtitle;
      // Last lookup; reaching the next statement means all three views exist under this root.
      TextView viewVerificationCodeSentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationCodeSentSubtitle == null) {
        break missingId;
      }

      return new LayoutSmsVerificationBinding((NestedScrollView) rootView, resentView,
          verificationCode, viewVerificationCodeSentSubtitle);
    }
    // Only reached through a break, so id is always one of the three ids set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

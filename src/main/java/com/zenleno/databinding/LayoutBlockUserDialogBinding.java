/*
 * Wraps one inflated dialog layout and exposes an ImageView, a DialogSelectItemView, a TextView
 * and a LinearLayout as final fields, so callers avoid repeated id lookups. Both inflate overloads
 * build the tree from R.layout.layout_block_user_dialog and hand the root to bind, which is the
 * one place the children are found and checked. getRoot returns the RelativeLayout root that
 * callers place on screen.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.DialogSelectItemView;
import com.zenleno.view.TextView;

public final class LayoutBlockUserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DialogSelectItemView errorGotIt;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout lyErrorMessage;

  private LayoutBlockUserDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull DialogSelectItemView errorGotIt,
      @NonNull TextView errorTitle, @NonNull LinearLayout lyErrorMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.errorGotIt = errorGotIt;
    this.errorTitle = errorTitle;
    this.lyErrorMessage = lyErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is done only by
    // the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_block_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the missing view; for
    // example, if error_got_it is absent, id is R.id.error_got_it and the message names it.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.error_got_it;
      DialogSelectItemView errorGotIt = ViewBindings.findChildViewById(rootView, id);
      if (errorGotIt == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.ly_error_message;
      LinearLayout lyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyErrorMessage == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutBlockUserDialogBinding((RelativeLayout) rootView, btnClose, errorGotIt,
          errorTitle, lyErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_go_green_auto_share, a LinearLayout root with four com.zenleno.view.TextView
 * children whose ids are cancel_view, facebook_view, other_view and whatsapp_view. inflate builds
 * the tree, and bind resolves the four ids in that fixed order. bind stops at the first id that
 * finds no view and throws a NullPointerException naming it.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutGoGreenAutoShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView facebookView;

  @NonNull
  public final TextView otherView;

  @NonNull
  public final TextView whatsappView;

  private LayoutGoGreenAutoShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView facebookView, @NonNull TextView otherView,
      @NonNull TextView whatsappView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.facebookView = facebookView;
    this.otherView = otherView;
    this.whatsappView = whatsappView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenAutoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenAutoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_go_green_auto_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenAutoShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup reassigns id inside its argument list, so a failure leaves id at that lookup's
      // resource. With other_view and whatsapp_view both missing, the message names other_view.
      TextView cancelView = ViewBindings.findChildViewById(rootView, id = R.id.cancel_view);
      if (cancelView == null) {
        break missingId;
      }

      TextView facebookView = ViewBindings.findChildViewById(rootView, id = R.id.facebook_view);
      if (facebookView == null) {
        break missingId;
      }

      TextView otherView = ViewBindings.findChildViewById(rootView, id = R.id.other_view);
      if (otherView == null) {
        break missingId;
      }

      TextView whatsappView = ViewBindings.findChildViewById(rootView, id = R.id.whatsapp_view);
      if (whatsappView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // type throws ClassCastException, not the missing-view error.
      return new LayoutGoGreenAutoShareBinding((LinearLayout) rootView, cancelView, facebookView,
          otherView, whatsappView);
    }
    // getResourceName gives id in its full package:type/entry form, and throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

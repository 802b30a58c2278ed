/*
 * Wraps the QR code layout in an object that holds its root and six child views as typed fields.
 * Both inflate overloads build the view tree from the layout resource and pass its root to bind,
 * so a view tree you already have and a freshly inflated one are checked the same way. bind looks
 * up each child by id and fails on the first one that is absent. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutMyQrCodeBinding implements ViewBinding {
  /**
   * Top of the view tree. getRoot returns it, and it is never reassigned after construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final RelativeLayout lyCard;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final ImageView qrCodeImageView;

  private LayoutMyQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelImageView, @NonNull ImageView imageCard,
      @NonNull RelativeLayout lyCard, @NonNull TextView nameView, @NonNull TextView phoneView,
      @NonNull ImageView qrCodeImageView) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.imageCard = imageCard;
    this.lyCard = lyCard;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.qrCodeImageView = qrCodeImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view tree gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses the parent only to build layout
    // params and never adds the view itself. Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_my_qr_code, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyQrCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel_image_view;
      // findChildViewById searches the children under rootView for the id and returns null when
      // none matches.
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.ly_card;
      RelativeLayout lyCard = ViewBindings.findChildViewById(rootView, id);
      if (lyCard == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.qr_code_image_view;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new LayoutMyQrCodeBinding((RelativeLayout) rootView, cancelImageView, imageCard,
          lyCard, nameView, phoneView, qrCodeImageView);
    }
    // Control reaches here only through a break, so id holds the first id in lookup order whose
    // view was absent. For example, if name_view and phone_view are both missing, only name_view
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

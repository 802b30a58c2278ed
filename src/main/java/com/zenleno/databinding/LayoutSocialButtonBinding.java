/*
 * Holds typed references to a social button layout: the root LinearLayout, also exposed as
 * lyBackground, plus an image and a text. inflate builds the layout and passes its root to bind,
 * which casts the root, then looks up the image and the text in that order. If either is missing,
 * the exception names its id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutSocialButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyBackground;

  @NonNull
  public final AppCompatImageView socialImage;

  @NonNull
  public final TextView socialText;

  private LayoutSocialButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyBackground, @NonNull AppCompatImageView socialImage,
      @NonNull TextView socialText) {
    this.rootView = rootView;
    this.lyBackground = lyBackground;
    this.socialImage = socialImage;
    this.socialText = socialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_social_button, parent, false);
    // The root is added only after inflation; the method still returns the binding, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the background container
      LinearLayout lyBackground = (LinearLayout) rootView;

      // The root cast above runs before any lookup, so a root of another class fails with
      // ClassCastException before the ids are checked.
      id = R.id.social_image;
      AppCompatImageView socialImage = ViewBindings.findChildViewById(rootView, id);
      if (socialImage == null) {
        break missingId;
      }

      id = R.id.social_text;
      TextView socialText = ViewBindings.findChildViewById(rootView, id);
      if (socialText == null) {
        break missingId;
      }

      // rootView and lyBackground end up as the same object, so changes made through either field
      // affect one view.
      return new LayoutSocialButtonBinding((LinearLayout) rootView, lyBackground, socialImage,
          socialText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

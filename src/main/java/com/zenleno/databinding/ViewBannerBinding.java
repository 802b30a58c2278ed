/*
 * Binds the view_banner layout: it inflates the layout or takes an existing root, finds the banner
 * image and loading-frame children by id, and holds them with the root in a final object. Both
 * inflate overloads end in bind, which throws if either child is absent, so every instance has all
 * views set.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final RelativeLayout layoutBannerView;

  @NonNull
  public final FrameLayout pbBannerLoading;

  private ViewBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBannerImage,
      @NonNull RelativeLayout layoutBannerView, @NonNull FrameLayout pbBannerLoading) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.layoutBannerView = layoutBannerView;
    this.pbBannerLoading = pbBannerLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent still supplies layout params, then adds the view by
    // hand. attachToParent must only be true with a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // searched, so the message after the block names the missing child.
    missingId: {
      id = R.id.iv_banner_image;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      // The root is itself this container, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout layoutBannerView = (RelativeLayout) rootView;

      id = R.id.pb_banner_loading;
      FrameLayout pbBannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbBannerLoading == null) {
        break missingId;
      }

      return new ViewBannerBinding((RelativeLayout) rootView, ivBannerImage, layoutBannerView,
          pbBannerLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the go_green_upload_photo_review layout, a RelativeLayout holding a close icon, a photo
 * ImageView and three text views of the project's TextView class. bind looks up each child under
 * the root in field order and throws on the first one missing. It then passes them, together with
 * the root, to the private constructor. Both inflate methods reach bind only after inflation has
 * finished.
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

public final class GoGreenUploadPhotoReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * This is the same RelativeLayout as rootView. bind takes it by casting the root rather than by
   * searching, because child lookups never match the root.
   */
  @NonNull
  public final RelativeLayout lyCongFullView;

  /**
   * This field, previewPhotoView and previewReTake use the imported project TextView. The layout
   * must declare that class under these ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView previewConfirm;

  @NonNull
  public final ImageView previewPhoto;

  @NonNull
  public final TextView previewPhotoView;

  @NonNull
  public final TextView previewReTake;

  private GoGreenUploadPhotoReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull RelativeLayout lyCongFullView,
      @NonNull TextView previewConfirm, @NonNull ImageView previewPhoto,
      @NonNull TextView previewPhotoView, @NonNull TextView previewReTake) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.lyCongFullView = lyCongFullView;
    this.previewConfirm = previewConfirm;
    this.previewPhoto = previewPhoto;
    this.previewPhotoView = previewPhotoView;
    this.previewReTake = previewReTake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoGreenUploadPhotoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoGreenUploadPhotoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.go_green_upload_photo_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoGreenUploadPhotoReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // This cast runs right after close_view is found. If the root is not a RelativeLayout, it
      // throws ClassCastException before any preview view is searched.
      RelativeLayout lyCongFullView = (RelativeLayout) rootView;

      id = R.id.preview_confirm;
      TextView previewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (previewConfirm == null) {
        break missingId;
      }

      id = R.id.preview_photo;
      ImageView previewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto == null) {
        break missingId;
      }

      id = R.id.preview_photo_view;
      TextView previewPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (previewPhotoView == null) {
        break missingId;
      }

      id = R.id.preview_re_take;
      TextView previewReTake = ViewBindings.findChildViewById(rootView, id);
      if (previewReTake == null) {
        break missingId;
      }

      return new GoGreenUploadPhotoReviewBinding((RelativeLayout) rootView, closeView,
          lyCongFullView, previewConfirm, previewPhoto, previewPhotoView, previewReTake);
    }
    // Whichever id was last assigned names the failure. For example, a missing preview_re_take
    // produces a message ending in id/preview_re_take, because the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ly_edit_text_reenter_password layout, whose views are inflated directly into a
 * caller-supplied parent. The holder keeps that parent as its root and one required check-mark
 * image.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class LyEditTextReenterPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkedImageView;

  private LyEditTextReenterPasswordBinding(@NonNull View rootView,
      @NonNull ImageView checkedImageView) {
    this.rootView = rootView;
    this.checkedImageView = checkedImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LyEditTextReenterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check guards the only inflate form, because the views must go into an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to the parent at once. There is no detached mode.
    inflater.inflate(R.layout.ly_edit_text_reenter_password, parent);
    // Binds against the parent, because the image now sits under it rather than under a separate
    // root.
    return bind(parent);
  }

  @NonNull
  public static LyEditTextReenterPasswordBinding bind(@NonNull View rootView) {
    // With one required child the lookup is checked directly, with no labeled block.
    ImageView checkedImageView = ViewBindings.findChildViewById(rootView, R.id.checked_image_view);
    if (checkedImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.checked_image_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is kept as a plain View, so any container type works.
    return new LyEditTextReenterPasswordBinding(rootView, checkedImageView);
  }
}

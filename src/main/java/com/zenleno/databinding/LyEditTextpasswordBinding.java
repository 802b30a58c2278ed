/*
 * Gives typed access to the ly_edit_textpassword layout, which is inflated directly into a
 * caller-supplied parent that then serves as the holder's root. bind requires three children: an
 * eye image, a float-labelled edit field and a drawable edit text. It looks them up in that order
 * and throws an exception naming the first one absent.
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
import com.zenleno.view.DrawableEditText;
import com.zenleno.view.FloatLabeledEditText;

public final class LyEditTextpasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView eyeImageView;

  @NonNull
  public final FloatLabeledEditText floatLabeledEditext;

  @NonNull
  public final DrawableEditText pwEdittext;

  private LyEditTextpasswordBinding(@NonNull View rootView, @NonNull ImageView eyeImageView,
      @NonNull FloatLabeledEditText floatLabeledEditext, @NonNull DrawableEditText pwEdittext) {
    this.rootView = rootView;
    this.eyeImageView = eyeImageView;
    this.floatLabeledEditext = floatLabeledEditext;
    this.pwEdittext = pwEdittext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LyEditTextpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is made even though the parameter is annotated, because this layout can only
    // be inflated into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the views straight into the parent. Calling this twice on one parent leaves two sets of
    // views with the same ids.
    inflater.inflate(R.layout.ly_edit_textpassword, parent);
    // The parent is what bind searches, since it now directly holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static LyEditTextpasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves the failing id ready for the
    // message.
    missingId: {
      id = R.id.eye_image_view;
      ImageView eyeImageView = ViewBindings.findChildViewById(rootView, id);
      if (eyeImageView == null) {
        break missingId;
      }

      id = R.id.float_labeled_editext;
      FloatLabeledEditText floatLabeledEditext = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditext == null) {
        break missingId;
      }

      id = R.id.pw_edittext;
      DrawableEditText pwEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pwEdittext == null) {
        break missingId;
      }

      // The root stays a plain View with no cast, so bind works on any parent that contains the
      // three views.
      return new LyEditTextpasswordBinding(rootView, eyeImageView, floatLabeledEditext,
          pwEdittext);
    }
    // Converts the failing id to its resource name, for example the pw_edittext entry when only
    // the text field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

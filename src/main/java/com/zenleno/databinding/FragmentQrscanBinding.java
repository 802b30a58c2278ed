/*
 * Binds the fragment_qrscan layout, exposing its camera preview, graphic overlay, flash switch,
 * album controls and a pop-up base view as typed fields. inflate builds the view tree and passes
 * it to bind. bind looks up each child in a fixed order, stops at the first one that is absent and
 * throws with that view's resource name. The fields are only references into the inflated tree,
 * and the private constructor runs only after every lookup has succeeded.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenleno.R;
import com.zenleno.qrscan.CameraSourcePreview;
import com.zenleno.qrscan.GraphicOverlay;
import com.zenleno.view.TextView;

public final class FragmentQrscanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final SwitchButton flashButton;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final View popUpViewBase;

  @NonNull
  public final CameraSourcePreview preview;

  /**
   * This is the same object that getRoot returns. bind fills it by casting rootView, not by
   * searching for an id.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvAlbumButton;

  private FragmentQrscanBinding(@NonNull FrameLayout rootView, @NonNull ImageView albumButton,
      @NonNull SwitchButton flashButton, @NonNull GraphicOverlay graphicOverlay,
      @NonNull View popUpViewBase, @NonNull CameraSourcePreview preview,
      @NonNull FrameLayout topLayout, @NonNull TextView tvAlbumButton) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.flashButton = flashButton;
    this.graphicOverlay = graphicOverlay;
    this.popUpViewBase = popUpViewBase;
    this.preview = preview;
    this.topLayout = topLayout;
    this.tvAlbumButton = tvAlbumButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false plus the manual addView keeps the returned root as the FrameLayout itself, which bind
    // requires. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrscanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If flash_button is absent, the search stops there, id keeps
    // R.id.flash_button, and graphicOverlay, pop_up_view_base, preview and tv_album_button are
    // never searched.
    missingId: {
      id = R.id.album_button;
      // ViewBindings.findChildViewById searches the root's children and their subtrees but never
      // the root itself. It returns null instead of throwing, and the result is cast to the
      // declared type when it is assigned.
      ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      SwitchButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.pop_up_view_base;
      View popUpViewBase = ViewBindings.findChildViewById(rootView, id);
      if (popUpViewBase == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The root is cast here because findChildViewById cannot match the root view. If the
      // layout's root is not a FrameLayout, this throws ClassCastException before tv_album_button
      // is searched.
      FrameLayout topLayout = (FrameLayout) rootView;

      id = R.id.tv_album_button;
      // The declared type is com.zenleno.view.TextView. The layout must use that class under this
      // id, or the assignment fails with ClassCastException.
      TextView tvAlbumButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumButton == null) {
        break missingId;
      }

      return new FragmentQrscanBinding((FrameLayout) rootView, albumButton, flashButton,
          graphicOverlay, popUpViewBase, preview, topLayout, tvAlbumButton);
    }
    // getResourceName returns the full package:id/name form. For example, when the camera preview
    // is absent the message ends in id/preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

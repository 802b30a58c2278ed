/*
 * Wraps the layout_go_green_prepare_sharing tree: a RelativeLayout root holding a TextView for
 * sharing points and an ImageView named result. inflate creates the tree and passes it to bind.
 * bind finds both children in order and throws on the first one that is absent. It then builds an
 * immutable holder in which resultRootlayout and getRoot refer to the root itself.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class LayoutGoGreenPrepareSharingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goGreenPrepareSharingPoint;

  @NonNull
  public final ImageView result;

  /**
   * Same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout resultRootlayout;

  private LayoutGoGreenPrepareSharingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goGreenPrepareSharingPoint, @NonNull ImageView result,
      @NonNull RelativeLayout resultRootlayout) {
    this.rootView = rootView;
    this.goGreenPrepareSharingPoint = goGreenPrepareSharingPoint;
    this.result = result;
    this.resultRootlayout = resultRootlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenPrepareSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenPrepareSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_go_green_prepare_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenPrepareSharingBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.go_green_prepare_sharing_point;
      // Here the type is android.widget.TextView. A view of an unrelated class under this id makes
      // the assignment throw ClassCastException instead of taking the missing-view path.
      TextView goGreenPrepareSharingPoint = ViewBindings.findChildViewById(rootView, id);
      if (goGreenPrepareSharingPoint == null) {
        break missingId;
      }

      id = R.id.result;
      ImageView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the root is reused by a cast instead of a lookup.
      RelativeLayout resultRootlayout = (RelativeLayout) rootView;

      return new LayoutGoGreenPrepareSharingBinding((RelativeLayout) rootView,
          goGreenPrepareSharingPoint, result, resultRootlayout);
    }
    // Reached only through a break, with id holding the first failed lookup. If both children are
    // absent, the message names go_green_prepare_sharing_point, since that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

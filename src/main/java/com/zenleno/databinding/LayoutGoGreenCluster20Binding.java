/*
 * Binds layout_go_green_cluster_20, a RelativeLayout root with one text view and one image view,
 * to typed final fields. Both inflate overloads end in bind, which finds each child by id and
 * throws on the first one absent.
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

public final class LayoutGoGreenCluster20Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amuText;

  @NonNull
  public final ImageView goGreenClusterImageView;

  private LayoutGoGreenCluster20Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView amuText, @NonNull ImageView goGreenClusterImageView) {
    this.rootView = rootView;
    this.amuText = amuText;
    this.goGreenClusterImageView = goGreenClusterImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenCluster20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenCluster20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView still lets the parent supply layout params;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_go_green_cluster_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenCluster20Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing id: with amu_text found
    // and go_green_cluster_image_view absent, the message names go_green_cluster_image_view.
    missingId: {
      id = R.id.amu_text;
      TextView amuText = ViewBindings.findChildViewById(rootView, id);
      if (amuText == null) {
        break missingId;
      }

      id = R.id.go_green_cluster_image_view;
      ImageView goGreenClusterImageView = ViewBindings.findChildViewById(rootView, id);
      if (goGreenClusterImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutGoGreenCluster20Binding((RelativeLayout) rootView, amuText,
          goGreenClusterImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

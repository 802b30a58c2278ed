/*
 * Binds layout_go_green_cluster_100, a RelativeLayout root that holds a platform TextView,
 * amuText, and an ImageView. bind finds both by id and throws NullPointerException naming the
 * first one that is absent.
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

public final class LayoutGoGreenCluster100Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amuText;

  @NonNull
  public final ImageView goGreenClusterImageView;

  private LayoutGoGreenCluster100Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutGoGreenCluster100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenCluster100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. addView attaches the root afterwards, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_go_green_cluster_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenCluster100Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // amu_text is checked before go_green_cluster_image_view, so a layout lacking both reports
      // amu_text.
      TextView amuText = ViewBindings.findChildViewById(rootView, id = R.id.amu_text);
      if (amuText == null) {
        break missingId;
      }

      ImageView goGreenClusterImageView = ViewBindings.findChildViewById(rootView, id = R.id.go_green_cluster_image_view);
      if (goGreenClusterImageView == null) {
        break missingId;
      }

      // The RelativeLayout cast follows both lookups, so a root of another class fails with
      // ClassCastException only once both children are found.
      return new LayoutGoGreenCluster100Binding((RelativeLayout) rootView, amuText,
          goGreenClusterImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

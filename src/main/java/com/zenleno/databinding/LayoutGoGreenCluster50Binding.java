/*
 * Binds layout_go_green_cluster_50 to typed fields with the same two child ids and types as
 * LayoutGoGreenCluster20Binding; only the inflated layout differs. inflate creates the view tree
 * and passes its root to bind, which resolves amu_text, then go_green_cluster_image_view.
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

public final class LayoutGoGreenCluster50Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amuText;

  @NonNull
  public final ImageView goGreenClusterImageView;

  private LayoutGoGreenCluster50Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutGoGreenCluster50Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenCluster50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_go_green_cluster_50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenCluster50Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; getResourceName turns the int left in
    // id into its resource name for the NullPointerException message.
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

      return new LayoutGoGreenCluster50Binding((RelativeLayout) rootView, amuText,
          goGreenClusterImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

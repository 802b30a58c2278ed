/*
 * Binds layout_go_green_all_bin_discover, a LinearLayout root with one required
 * com.zenleno.view.TextView, gotIt. bind throws NullPointerException naming got_it when that view
 * is absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutGoGreenAllBinDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotIt;

  private LayoutGoGreenAllBinDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotIt) {
    this.rootView = rootView;
    this.gotIt = gotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenAllBinDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenAllBinDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_go_green_all_bin_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenAllBinDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView gotIt = ViewBindings.findChildViewById(rootView, id = R.id.got_it);
      if (gotIt == null) {
        break missingId;
      }

      return new LayoutGoGreenAllBinDiscoverBinding((LinearLayout) rootView, gotIt);
    }
    // This line is reached only by breaking out of the block, so id always holds R.id.got_it here.
    // The message reads "Missing required view with ID: " followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

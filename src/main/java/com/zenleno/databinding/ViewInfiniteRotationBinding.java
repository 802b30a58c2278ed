/*
 * Binds the view_infinite_rotation layout. Its content is inflated straight into a required
 * parent, the parent then serves as the binding root, and the horizontal RecyclerView is found
 * among its children.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class ViewInfiniteRotationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerViewHorizontalList;

  private ViewInfiniteRotationBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerViewHorizontalList) {
    this.rootView = rootView;
    this.recyclerViewHorizontalList = recyclerViewHorizontalList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfiniteRotationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to this parent, and the parent becomes the binding root. A null
    // parent is therefore rejected up front, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_infinite_rotation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfiniteRotationBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    missingId: {
      // If the list is not found, the break leads to a NullPointerException that names this id.
      id = R.id.recyclerView_horizontalList;
      RecyclerView recyclerViewHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHorizontalList == null) {
        break missingId;
      }

      return new ViewInfiniteRotationBinding(rootView, recyclerViewHorizontalList);
    }
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_test layout, whose FrameLayout root holds one RecyclerView exposed as the
 * field RecyclerView01. inflate builds the tree, and bind checks that the list exists before
 * constructing the binding. Otherwise bind throws a NullPointerException naming the id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView01;

  private FragmentTestBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView RecyclerView01) {
    this.rootView = rootView;
    this.RecyclerView01 = RecyclerView01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate the parent is null, so the root's layout attributes are not
    // turned into LayoutParams here. Whoever later adds the view supplies them.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.RecyclerView01;
      // A missing view comes back as null rather than an exception. The check below turns that
      // null into the NullPointerException thrown at the end.
      RecyclerView RecyclerView01 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView01 == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException even though
      // the list was found.
      return new FragmentTestBinding((FrameLayout) rootView, RecyclerView01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

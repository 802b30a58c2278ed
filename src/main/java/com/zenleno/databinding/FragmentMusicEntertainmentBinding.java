/*
 * Wraps the fragment_music_entertainment layout so callers reach its single RecyclerView through a
 * typed field instead of findViewById. Both inflate methods end in bind, which looks the list up
 * under the RelativeLayout root and builds the binding, or throws an exception naming the missing
 * id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class FragmentMusicEntertainmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMusicEntertainment;

  private FragmentMusicEntertainmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMusicEntertainment) {
    this.rootView = rootView;
    this.rvMusicEntertainment = rvMusicEntertainment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps the returned view equal to the layout's own
    // root, because inflating with attachToRoot true would return the parent instead. A non-null
    // parent still supplies the LayoutParams. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_music_entertainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicEntertainmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for. Breaking out of this labeled block therefore
    // leaves it pointing at exactly the view that was not found.
    missingId: {
      id = R.id.rv_music_entertainment;
      RecyclerView rvMusicEntertainment = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicEntertainment == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException even
      // though the list was found.
      return new FragmentMusicEntertainmentBinding((RelativeLayout) rootView,
          rvMusicEntertainment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

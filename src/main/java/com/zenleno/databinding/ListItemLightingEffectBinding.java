/*
 * Binds one lighting-effect row whose root is a RelativeLayout and whose only looked-up child is
 * tickView. Both inflate overloads inflate the row layout and pass it to bind. bind casts the
 * root, checks the single child and throws with that child's resource name if it is absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;

public final class ListItemLightingEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as the root: bind fills it by casting, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout lyLightingEffect;

  @NonNull
  public final ImageView tickView;

  private ListItemLightingEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyLightingEffect, @NonNull ImageView tickView) {
    this.rootView = rootView;
    this.lyLightingEffect = lyLightingEffect;
    this.tickView = tickView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLightingEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLightingEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_lighting_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLightingEffectBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when tick_view exists.
    RelativeLayout lyLightingEffect = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tick_view;
      ImageView tickView = ViewBindings.findChildViewById(rootView, id);
      if (tickView == null) {
        break missingId;
      }

      return new ListItemLightingEffectBinding((RelativeLayout) rootView, lyLightingEffect,
          tickView);
    }
    // Reached only when tick_view is not found; id then holds that identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

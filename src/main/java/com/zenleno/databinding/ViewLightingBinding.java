/*
 * Binds the view_lighting layout, whose root is the project's own TextView. The root and
 * tvLighting are therefore the same object, and no child search is needed.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class ViewLightingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLighting;

  /**
   * When built by bind, both arguments are the same view.
   */
  private ViewLightingBinding(@NonNull TextView rootView, @NonNull TextView tvLighting) {
    this.rootView = rootView;
    this.tvLighting = tvLighting;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_lighting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightingBinding bind(@NonNull View rootView) {
    // An explicit check throws a NullPointerException naming rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast to com.zenleno.view.TextView; a root of any other type throws ClassCastException. No
    // child lookup is done, so there is no missing-view error here.
    TextView tvLighting = (TextView) rootView;
    return new ViewLightingBinding((TextView) rootView, tvLighting);
  }
}

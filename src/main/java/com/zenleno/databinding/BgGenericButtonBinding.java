/*
 * Wraps the bg_generic_button layout, whose root is itself a WhiteTextView, so the binding holds
 * only that root and binds no child views. Both inflate overloads end in bind, which casts the
 * view to WhiteTextView and throws ClassCastException if the layout root has some other type.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;
import com.zenleno.view.WhiteTextView;

public final class BgGenericButtonBinding implements ViewBinding {
  @NonNull
  private final WhiteTextView rootView;

  private BgGenericButtonBinding(@NonNull WhiteTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WhiteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BgGenericButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgGenericButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the view is added by hand
    // below; if attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bg_generic_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgGenericButtonBinding bind(@NonNull View rootView) {
    // The check has to be written out because casting null to WhiteTextView succeeds in Java and
    // would build a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BgGenericButtonBinding((WhiteTextView) rootView);
  }
}

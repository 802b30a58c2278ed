/*
 * Wraps the empty-inbox layout, whose only bound view is its LinearLayout root: inflate builds
 * R.layout.layout_empty_inbox and bind casts that root without any child lookups.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenleno.R;

public final class LayoutEmptyInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyInboxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added separately, so the returned root is this layout, not parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyInboxBinding bind(@NonNull View rootView) {
    // This explicit check covers a null root, since there is no child lookup here that would fail
    // first. A non-null root of another class fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyInboxBinding((LinearLayout) rootView);
  }
}

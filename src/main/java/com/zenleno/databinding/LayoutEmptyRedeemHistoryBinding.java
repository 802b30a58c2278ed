/*
 * Binds the layout_empty_redeem_history layout, which exposes nothing but its LinearLayout root;
 * the inflate methods build it, and bind only checks that root and casts it.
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

public final class LayoutEmptyRedeemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyRedeemHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree stays detached and the root's layout attributes
    // get no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_redeem_history, parent, false);
    // parent must be non-null when this is true; the view is added after inflation, and bind runs
    // only after that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyRedeemHistoryBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. Any non-null view that is
    // not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyRedeemHistoryBinding((LinearLayout) rootView);
  }
}

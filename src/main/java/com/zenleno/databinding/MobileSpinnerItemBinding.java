/*
 * Binds the mobile_spinner_item layout, whose root is itself a single TextView with no children to
 * look up. The inflate overloads create that view and optionally attach it. bind only checks for
 * null and casts the view.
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

public final class MobileSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MobileSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller must place the returned text view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.mobile_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileSpinnerItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because there are no child ids to verify.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView; any other view throws
    // ClassCastException.
    return new MobileSpinnerItemBinding((TextView) rootView);
  }
}

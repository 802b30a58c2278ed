/*
 * Binds layout_empty_rvm_filter. inflate builds the layout, and bind finds its single child
 * tvFilterEmpty and pairs it with the LinearLayout root. If that child is absent, bind throws a
 * NullPointerException naming its id.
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

public final class LayoutEmptyRvmFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A com.zenleno.view.TextView; the view with id tv_filter_empty must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvFilterEmpty;

  private LayoutEmptyRvmFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFilterEmpty) {
    this.rootView = rootView;
    this.tvFilterEmpty = tvFilterEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyRvmFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyRvmFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_rvm_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyRvmFilterBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block only separates the return from the throw. id is set
    // before the lookup so the error path can name it.
    missingId: {
      id = R.id.tv_filter_empty;
      TextView tvFilterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterEmpty == null) {
        break missingId;
      }

      // The root is cast after the child was found, so a root that is not a LinearLayout fails
      // with ClassCastException, not with the missing-id message.
      return new LayoutEmptyRvmFilterBinding((LinearLayout) rootView, tvFilterEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_go_green_result_page_status tree: a LinearLayout root with a got_it text view
 * and a resultTitle text view. bind resolves got_it, takes the root itself as resultStatus, and
 * then resolves resultTitle. It returns a holder only if both lookups succeed; otherwise it
 * throws, naming the first missing id.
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

public final class LayoutGoGreenResultPageStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as com.zenleno.view.TextView, so the view under got_it must be that class or a subclass.
   */
  @NonNull
  public final TextView gotIt;

  /**
   * Same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout resultStatus;

  @NonNull
  public final TextView resultTitle;

  private LayoutGoGreenResultPageStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gotIt, @NonNull LinearLayout resultStatus, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.resultStatus = resultStatus;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenResultPageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenResultPageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.layout_go_green_result_page_status, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenResultPageStatusBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.got_it;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      // Taken straight from the root because findChildViewById never matches the root itself. For
      // a root that is not a LinearLayout, this cast throws ClassCastException before resultTitle
      // is checked.
      LinearLayout resultStatus = (LinearLayout) rootView;

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      return new LayoutGoGreenResultPageStatusBinding((LinearLayout) rootView, gotIt, resultStatus,
          resultTitle);
    }
    // If got_it is absent, the message names only got_it, even when resultTitle is missing too,
    // since got_it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

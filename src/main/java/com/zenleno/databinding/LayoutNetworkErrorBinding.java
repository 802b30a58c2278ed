/*
 * Binds the network-error layout: a RelativeLayout root with three custom TextView children.
 * inflate creates the view tree from the resource and delegates to bind. bind resolves each child
 * by id in order, and it either returns a binding where every field is set or throws before
 * building one. Both paths share this check, so a binding never has a null field.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LayoutNetworkErrorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noNetworkEntry;

  @NonNull
  public final TextView noNetworkSubtitle;

  @NonNull
  public final TextView noNetworkTitle;

  private LayoutNetworkErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noNetworkEntry, @NonNull TextView noNetworkSubtitle,
      @NonNull TextView noNetworkTitle) {
    this.rootView = rootView;
    this.noNetworkEntry = noNetworkEntry;
    this.noNetworkSubtitle = noNetworkSubtitle;
    this.noNetworkTitle = noNetworkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the view tree has no parent and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, even when a parent is given. The parent is used
    // only to build layout params, and attachToParent decides below whether addView runs.
    View root = inflater.inflate(R.layout.layout_network_error, parent, false);
    // This path requires a non-null parent. A null parent with attachToParent set to true throws
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.no_network_entry;
      TextView noNetworkEntry = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkEntry == null) {
        break missingId;
      }

      id = R.id.no_network_subtitle;
      TextView noNetworkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkSubtitle == null) {
        break missingId;
      }

      id = R.id.no_network_title;
      TextView noNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkTitle == null) {
        break missingId;
      }

      // The three lookups all succeeded. The root is cast to RelativeLayout, and another root type
      // throws ClassCastException.
      return new LayoutNetworkErrorBinding((RelativeLayout) rootView, noNetworkEntry,
          noNetworkSubtitle, noNetworkTitle);
    }
    // This line is reached only by a break, with id set to the missing view's id. getResourceName
    // turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

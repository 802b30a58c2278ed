/*
 * Binds a layout whose root is an androidx Toolbar holding two ImageViews and a
 * com.zenleno.view.TextView. The inflate overloads build the tree from
 * R.layout.layout_campign_toolbar and pass its root to bind, which casts the root and resolves the
 * three children by id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

/**
 * view binding for toolbar only
 */
public final class LayoutCampignToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLeftIcon;

  @NonNull
  public final ImageView toolbarRightIcon;

  @NonNull
  public final TextView toolbarTextview;

  private LayoutCampignToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarLeftIcon, @NonNull ImageView toolbarRightIcon,
      @NonNull TextView toolbarTextview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLeftIcon = toolbarLeftIcon;
    this.toolbarRightIcon = toolbarRightIcon;
    this.toolbarTextview = toolbarTextview;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampignToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampignToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done by the addView call
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_campign_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampignToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the child lookups, the root cast is not reported through the missing-id path: a root
    // that is not a Toolbar throws ClassCastException before any lookup.
    missingId: {
      // The root view is the toolbar itself
      Toolbar toolbar = (Toolbar) rootView;

      // Lookups run in the order toolbar_left_icon, toolbar_right_icon, toolbar_textview, and the
      // first null breaks out with id still set to that view's id.
      id = R.id.toolbar_left_icon;
      ImageView toolbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_right_icon;
      ImageView toolbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_textview;
      TextView toolbarTextview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextview == null) {
        break missingId;
      }

      return new LayoutCampignToolbarBinding(toolbar, toolbar,
          toolbarLeftIcon, toolbarRightIcon, toolbarTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

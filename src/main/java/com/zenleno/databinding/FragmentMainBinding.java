/*
 * Binds fragment_main, a CoordinatorLayout with seven required children: a ColorArcProgressBar, a
 * CollapsingToolbarLayout, an ImageView, a Facebook LoginButton, two RecyclerViews and an androidx
 * Toolbar. Both inflate overloads inflate fragment_main and pass its root to bind. bind looks the
 * children up one by one in field order and stops at the first absent ID, reporting its resource
 * name in a NullPointerException. Only when all seven are found does it build the binding.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenleno.R;
import com.zenleno.view.ColorArcProgressBar;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ColorArcProgressBar bar2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so code using it needs the
   * appcompat API.
   */
  @NonNull
  public final Toolbar toolbar2;

  private FragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ColorArcProgressBar bar2, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView fbIcon, @NonNull LoginButton loginButton,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.bar2 = bar2;
    this.collapsingToolbar = collapsingToolbar;
    this.fbIcon = fbIcon;
    this.loginButton = loginButton;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      // Lookup order decides the error message: if bar2 and toolbar_2 are both missing, the
      // exception names bar2 and the later IDs are never checked.
      id = R.id.bar2;
      ColorArcProgressBar bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fb_icon;
      ImageView fbIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      // The search is limited to views under rootView, so a view with the same login_button ID
      // elsewhere in the window is not picked up.
      id = R.id.login_button;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // recycler_view and recycler_view_2 have the same type, so if the two IDs were swapped each
      // field would silently hold the other list instead of failing.
      id = R.id.recycler_view_2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.toolbar_2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentMainBinding((CoordinatorLayout) rootView, bar2, collapsingToolbar, fbIcon,
          loginButton, recyclerView, recyclerView2, toolbar2);
    }
    // This line is reached only via a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

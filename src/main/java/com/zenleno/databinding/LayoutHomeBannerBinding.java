/*
 * Wraps the layout_home_banner tree: a LinearLayout root holding a RelativeLayout named TopBar, a
 * CircleIndicator, a close ImageView and a ViewPager. inflate builds the tree and hands it to
 * bind. bind looks up TopBar, indicator, pop_up_close_view and viewpager in that order, throwing
 * on the first missing id. It then keeps all four views with the root in final fields.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenleno.R;

import me.relex.circleindicator.CircleIndicator;

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the capitalised id TopBar as written, so callers use binding.TopBar.
   */
  @NonNull
  public final RelativeLayout TopBar;

  /**
   * Type from the me.relex.circleindicator library; the view under indicator must be a
   * CircleIndicator or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView popUpCloseView;

  /**
   * androidx.viewpager's ViewPager, so the view under viewpager must be that class or a subclass.
   */
  @NonNull
  public final ViewPager viewpager;

  private LayoutHomeBannerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout TopBar,
      @NonNull CircleIndicator indicator, @NonNull ImageView popUpCloseView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.TopBar = TopBar;
    this.indicator = indicator;
    this.popUpCloseView = popUpCloseView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root, not the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.TopBar;
      RelativeLayout TopBar = ViewBindings.findChildViewById(rootView, id);
      if (TopBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pop_up_close_view;
      ImageView popUpCloseView = ViewBindings.findChildViewById(rootView, id);
      if (popUpCloseView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutHomeBannerBinding((LinearLayout) rootView, TopBar, indicator, popUpCloseView,
          viewpager);
    }
    // Example: if indicator and viewpager are both absent, id holds indicator at the break, so the
    // message names only indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every view in the go-green map screen, whose root is a RelativeLayout.
 * bind checks the children one id at a time in a fixed order and stops at the first missing one,
 * throwing with its resource name. Two children are included layouts, so their root views are
 * passed to their own binding classes and exposed as nested bindings. The inflate overloads build
 * the tree unattached, add it to the parent only on request, then call bind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenleno.R;
import com.zenleno.gogreen.GoGreenMarkerInfoView;
import com.zenleno.view.TextView;
import com.zenleno.view.ThemeToolBar;

public final class ActivityGoGreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton currentLocationFab;

  @NonNull
  public final ImageView discoverNow;

  @NonNull
  public final RelativeLayout discoverNowLayer;

  @NonNull
  public final ImageView finalResult;

  @NonNull
  public final GoGreenMarkerInfoView goGreenMarkerView;

  @NonNull
  public final ImageView goGreenScreenCaptureLayer;

  @NonNull
  public final TextView infoViewGotIt;

  @NonNull
  public final LinearLayout infoViewLyOutOfRange;

  @NonNull
  public final TextView infoViewOutOfRangeTitleView;

  @NonNull
  public final RelativeLayout lyGoGreenMapContainer;

  /**
   * The same object as the root view, exposed under its layout id.
   */
  @NonNull
  public final RelativeLayout lyMain;

  /**
   * Nested binding for an included layout; its inner views are reached through it.
   */
  @NonNull
  public final LayoutGoGreenOutOfRangeBinding lyOutOfRange;

  @NonNull
  public final ThemeToolBar lyThemeToolbar;

  /**
   * Also a nested binding, built from the view found under ly_zoom_in.
   */
  @NonNull
  public final LayoutGoGreenNoticeUserSelectLocationBinding lyZoomIn;

  /**
   * Takes views that bind has already resolved; the parameters follow field order.
   */
  private ActivityGoGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton currentLocationFab, @NonNull ImageView discoverNow,
      @NonNull RelativeLayout discoverNowLayer, @NonNull ImageView finalResult,
      @NonNull GoGreenMarkerInfoView goGreenMarkerView,
      @NonNull ImageView goGreenScreenCaptureLayer, @NonNull TextView infoViewGotIt,
      @NonNull LinearLayout infoViewLyOutOfRange, @NonNull TextView infoViewOutOfRangeTitleView,
      @NonNull RelativeLayout lyGoGreenMapContainer, @NonNull RelativeLayout lyMain,
      @NonNull LayoutGoGreenOutOfRangeBinding lyOutOfRange, @NonNull ThemeToolBar lyThemeToolbar,
      @NonNull LayoutGoGreenNoticeUserSelectLocationBinding lyZoomIn) {
    this.rootView = rootView;
    this.currentLocationFab = currentLocationFab;
    this.discoverNow = discoverNow;
    this.discoverNowLayer = discoverNowLayer;
    this.finalResult = finalResult;
    this.goGreenMarkerView = goGreenMarkerView;
    this.goGreenScreenCaptureLayer = goGreenScreenCaptureLayer;
    this.infoViewGotIt = infoViewGotIt;
    this.infoViewLyOutOfRange = infoViewLyOutOfRange;
    this.infoViewOutOfRangeTitleView = infoViewOutOfRangeTitleView;
    this.lyGoGreenMapContainer = lyGoGreenMapContainer;
    this.lyMain = lyMain;
    this.lyOutOfRange = lyOutOfRange;
    this.lyThemeToolbar = lyThemeToolbar;
    this.lyZoomIn = lyZoomIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, and the root is added only after inflation
    // succeeds.
    View root = inflater.inflate(R.layout.activity_go_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoGreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order decides which id the error names. With both discover_now and final_result
    // absent, id still holds discover_now when the block exits, so that is the one reported.
    missingId: {
      id = R.id.current_location_fab;
      FloatingActionButton currentLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationFab == null) {
        break missingId;
      }

      id = R.id.discover_now;
      ImageView discoverNow = ViewBindings.findChildViewById(rootView, id);
      if (discoverNow == null) {
        break missingId;
      }

      id = R.id.discover_now_layer;
      RelativeLayout discoverNowLayer = ViewBindings.findChildViewById(rootView, id);
      if (discoverNowLayer == null) {
        break missingId;
      }

      id = R.id.final_result;
      ImageView finalResult = ViewBindings.findChildViewById(rootView, id);
      if (finalResult == null) {
        break missingId;
      }

      id = R.id.go_green_marker_view;
      GoGreenMarkerInfoView goGreenMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (goGreenMarkerView == null) {
        break missingId;
      }

      id = R.id.go_green_screen_capture_layer;
      ImageView goGreenScreenCaptureLayer = ViewBindings.findChildViewById(rootView, id);
      if (goGreenScreenCaptureLayer == null) {
        break missingId;
      }

      id = R.id.info_view_got_it;
      TextView infoViewGotIt = ViewBindings.findChildViewById(rootView, id);
      if (infoViewGotIt == null) {
        break missingId;
      }

      id = R.id.info_view_ly_out_of_range;
      LinearLayout infoViewLyOutOfRange = ViewBindings.findChildViewById(rootView, id);
      if (infoViewLyOutOfRange == null) {
        break missingId;
      }

      id = R.id.info_view_out_of_range_title_view;
      TextView infoViewOutOfRangeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (infoViewOutOfRangeTitleView == null) {
        break missingId;
      }

      id = R.id.ly_go_green_map_container;
      RelativeLayout lyGoGreenMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyGoGreenMapContainer == null) {
        break missingId;
      }

      // The root itself is lyMain, so there is no lookup for it; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout lyMain = (RelativeLayout) rootView;

      id = R.id.ly_out_of_range;
      View lyOutOfRange = ViewBindings.findChildViewById(rootView, id);
      if (lyOutOfRange == null) {
        break missingId;
      }
      // Binds the included layout's own children; a child missing there makes that bind throw with
      // its own id.
      LayoutGoGreenOutOfRangeBinding binding_lyOutOfRange = LayoutGoGreenOutOfRangeBinding.bind(lyOutOfRange);

      id = R.id.ly_theme_toolbar;
      ThemeToolBar lyThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyThemeToolbar == null) {
        break missingId;
      }

      id = R.id.ly_zoom_in;
      View lyZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (lyZoomIn == null) {
        break missingId;
      }
      // As with lyOutOfRange, the include is found by its id on this layout, and then its contents
      // are bound separately.
      LayoutGoGreenNoticeUserSelectLocationBinding binding_lyZoomIn = LayoutGoGreenNoticeUserSelectLocationBinding.bind(lyZoomIn);

      return new ActivityGoGreenBinding((RelativeLayout) rootView, currentLocationFab, discoverNow,
          discoverNowLayer, finalResult, goGreenMarkerView, goGreenScreenCaptureLayer,
          infoViewGotIt, infoViewLyOutOfRange, infoViewOutOfRangeTitleView, lyGoGreenMapContainer,
          lyMain, binding_lyOutOfRange, lyThemeToolbar, binding_lyZoomIn);
    }
    // id is the first view that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

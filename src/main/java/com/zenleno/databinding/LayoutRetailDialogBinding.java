/*
 * Binds the retail dialog layout: inflate loads R.layout.layout_retail_dialog and passes the root
 * to bind. bind looks up thirteen views below it, stopping at the first missing one, and builds
 * the binding with the root cast to RelativeLayout. Field names follow the ids: snake_case ids
 * such as close_btn become closeBtn, and camelCase ids such as rListContainer are kept as they
 * are. The binding only holds references; nothing here sets listeners, adapters or visibility.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.retail.RetailInformationView;
import com.zenleno.view.LocatorInformationView;
import com.zenleno.view.TextView;

/**
 * The root is a RelativeLayout; the thirteen other references are public and final, so callers can
 * use them but not replace them.
 */
public final class LayoutRetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allDistrictBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout districtContainer;

  @NonNull
  public final TextView hkBtn;

  @NonNull
  public final TextView klBtn;

  @NonNull
  public final RetailInformationView locationDetail;

  @NonNull
  public final LocatorInformationView locatorContainer;

  /**
   * Typed as plain View, so its lookup accepts any view class with this id; only presence is
   * checked.
   */
  @NonNull
  public final View locatorDetailSeparator;

  @NonNull
  public final TextView ntBtn;

  /**
   * The RecyclerView is held as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rList;

  @NonNull
  public final LinearLayout rListContainer;

  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final View topSeparator;

  /**
   * Private; bind passes the views in parameter order, and the four TextView parameters are
   * interchangeable to the compiler, so their order must match the field assignments.
   */
  private LayoutRetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allDistrictBtn, @NonNull ImageView closeBtn,
      @NonNull LinearLayout districtContainer, @NonNull TextView hkBtn, @NonNull TextView klBtn,
      @NonNull RetailInformationView locationDetail,
      @NonNull LocatorInformationView locatorContainer, @NonNull View locatorDetailSeparator,
      @NonNull TextView ntBtn, @NonNull RecyclerView rList, @NonNull LinearLayout rListContainer,
      @NonNull FrameLayout topBarContainer, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.allDistrictBtn = allDistrictBtn;
    this.closeBtn = closeBtn;
    this.districtContainer = districtContainer;
    this.hkBtn = hkBtn;
    this.klBtn = klBtn;
    this.locationDetail = locationDetail;
    this.locatorContainer = locatorContainer;
    this.locatorDetailSeparator = locatorDetailSeparator;
    this.ntBtn = ntBtn;
    this.rList = rList;
    this.rListContainer = rListContainer;
    this.topBarContainer = topBarContainer;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root; the parent, when given, supplies LayoutParams
    // and receives the root through the addView below.
    View root = inflater.inflate(R.layout.layout_retail_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if allDistrictBtn and close_btn are both absent, the
      // message names allDistrictBtn, the first one tried.
      id = R.id.allDistrictBtn;
      TextView allDistrictBtn = ViewBindings.findChildViewById(rootView, id);
      if (allDistrictBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.districtContainer;
      LinearLayout districtContainer = ViewBindings.findChildViewById(rootView, id);
      if (districtContainer == null) {
        break missingId;
      }

      id = R.id.hkBtn;
      TextView hkBtn = ViewBindings.findChildViewById(rootView, id);
      if (hkBtn == null) {
        break missingId;
      }

      id = R.id.klBtn;
      TextView klBtn = ViewBindings.findChildViewById(rootView, id);
      if (klBtn == null) {
        break missingId;
      }

      // Assigning to RetailInformationView casts the found view; a view of another class under
      // this id throws ClassCastException here rather than breaking out.
      id = R.id.locationDetail;
      RetailInformationView locationDetail = ViewBindings.findChildViewById(rootView, id);
      if (locationDetail == null) {
        break missingId;
      }

      id = R.id.locatorContainer;
      LocatorInformationView locatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (locatorContainer == null) {
        break missingId;
      }

      id = R.id.locator_detail_separator;
      View locatorDetailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (locatorDetailSeparator == null) {
        break missingId;
      }

      id = R.id.ntBtn;
      TextView ntBtn = ViewBindings.findChildViewById(rootView, id);
      if (ntBtn == null) {
        break missingId;
      }

      id = R.id.rList;
      RecyclerView rList = ViewBindings.findChildViewById(rootView, id);
      if (rList == null) {
        break missingId;
      }

      id = R.id.rListContainer;
      LinearLayout rListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rListContainer == null) {
        break missingId;
      }

      id = R.id.topBarContainer;
      FrameLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the RelativeLayout cast throws
      // ClassCastException for any other root class.
      return new LayoutRetailDialogBinding((RelativeLayout) rootView, allDistrictBtn, closeBtn,
          districtContainer, hkBtn, klBtn, locationDetail, locatorContainer, locatorDetailSeparator,
          ntBtn, rList, rListContainer, topBarContainer, topSeparator);
    }
    // Resolves the failed id to its resource name for the message; because a NullPointerException
    // is thrown, no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

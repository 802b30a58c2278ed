/*
 * Gives typed access to the children of a dialog layout under a RelativeLayout root. These are a
 * close image, a RecyclerView, two DropDownView instances, a locator view, an information view, a
 * top bar FrameLayout, two plain separators, and an included sub-layout that gets its own
 * LayoutEmptyRvmFilterBinding. inflate passes the new tree to bind, which finds ten children in
 * order, binds the included one on the spot, and only then calls the private constructor.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.rvm.RvmInformationView;
import com.zenleno.view.DropDownView;
import com.zenleno.view.LocatorInformationView;

public final class LayoutRvmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Holds a binding for the included sub-layout rather than a View; that sub-layout's own children
   * are reached through it.
   */
  @NonNull
  public final LayoutEmptyRvmFilterBinding llEmpty;

  @NonNull
  public final LocatorInformationView locatorContainer;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View locatorDetailSeparator;

  @NonNull
  public final RecyclerView rvRvm;

  @NonNull
  public final RvmInformationView rvmInformationView;

  @NonNull
  public final FrameLayout topBarContainer;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final DropDownView viewDropDownCategory;

  @NonNull
  public final DropDownView viewDropDownDistrict;

  /**
   * The two DropDownView parameters sit next to each other at the end, so category and district
   * must stay in this order to match the arguments in bind.
   */
  private LayoutRvmDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull LayoutEmptyRvmFilterBinding llEmpty,
      @NonNull LocatorInformationView locatorContainer, @NonNull View locatorDetailSeparator,
      @NonNull RecyclerView rvRvm, @NonNull RvmInformationView rvmInformationView,
      @NonNull FrameLayout topBarContainer, @NonNull View topSeparator,
      @NonNull DropDownView viewDropDownCategory,
      @NonNull DropDownView viewDropDownDistrict) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.llEmpty = llEmpty;
    this.locatorContainer = locatorContainer;
    this.locatorDetailSeparator = locatorDetailSeparator;
    this.rvRvm = rvRvm;
    this.rvmInformationView = rvmInformationView;
    this.topBarContainer = topBarContainer;
    this.topSeparator = topSeparator;
    this.viewDropDownCategory = viewDropDownCategory;
    this.viewDropDownDistrict = viewDropDownDistrict;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes inflate return the layout root for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_rvm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvmDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Ten lookups run in field order and stop at the first null. For instance, with rv_rvm and
    // top_separator both missing, rv_rvm is reported because it is checked fifth and top_separator
    // eighth.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The included view is bound right after its null check and before locatorContainer is
      // looked up, so any exception from LayoutEmptyRvmFilterBinding.bind surfaces ahead of later
      // missing ids.
      LayoutEmptyRvmFilterBinding bindingLlEmpty = LayoutEmptyRvmFilterBinding.bind(llEmpty);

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

      id = R.id.rv_rvm;
      RecyclerView rvRvm = ViewBindings.findChildViewById(rootView, id);
      if (rvRvm == null) {
        break missingId;
      }

      id = R.id.rvm_information_view;
      RvmInformationView rvmInformationView = ViewBindings.findChildViewById(rootView, id);
      if (rvmInformationView == null) {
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

      id = R.id.view_drop_down_category;
      DropDownView viewDropDownCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewDropDownCategory == null) {
        break missingId;
      }

      // Both drop-downs share a type, so only the id separates category from district; a swapped
      // id would still bind without error.
      id = R.id.view_drop_down_district;
      DropDownView viewDropDownDistrict = ViewBindings.findChildViewById(rootView, id);
      if (viewDropDownDistrict == null) {
        break missingId;
      }

      return new LayoutRvmDialogBinding((RelativeLayout) rootView, closeBtn, bindingLlEmpty,
          locatorContainer, locatorDetailSeparator, rvRvm, rvmInformationView, topBarContainer,
          topSeparator, viewDropDownCategory, viewDropDownDistrict);
    }
    // Reached only by break; id still holds the failed lookup, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

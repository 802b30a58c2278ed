/*
 * Holds typed references to the views of one list_item_dashboard_change row: a name text, a
 * profile image, a rating bar, a points value with its unit, and two containers. Callers either
 * use an inflate overload or call bind on an existing view. bind looks up all seven children in
 * field order and stops at the first absent one. If all are found, it casts the root to
 * RelativeLayout and builds the holder. Every field is final, so after bind the holder cannot be
 * pointed at other views.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.DynamicHeightImageView;
import com.zenleno.view.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds list_item_dashboard_change. Its text fields are com.zenleno.view.TextView rather than the
 * platform class, so the layout's views must be of that type or the assignments in bind throw
 * ClassCastException.
 */
public final class ListItemDashboardChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeNameTextView;

  @NonNull
  public final DynamicHeightImageView changeProfileView;

  /**
   * MaterialRatingBar comes from the me.zhanghai library, so the view with change_ratingbar must
   * be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialRatingBar changeRatingbar;

  @NonNull
  public final TextView dashboardPoints;

  @NonNull
  public final TextView dashboardPtUnit;

  /**
   * lyChangeProfileView and changeProfileView are looked up separately, so each needs its own ID
   * in the layout or bind throws.
   */
  @NonNull
  public final CardView lyChangeProfileView;

  @NonNull
  public final LinearLayout lyPts;

  private ListItemDashboardChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeNameTextView, @NonNull DynamicHeightImageView changeProfileView,
      @NonNull MaterialRatingBar changeRatingbar, @NonNull TextView dashboardPoints,
      @NonNull TextView dashboardPtUnit, @NonNull CardView lyChangeProfileView,
      @NonNull LinearLayout lyPts) {
    this.rootView = rootView;
    this.changeNameTextView = changeNameTextView;
    this.changeProfileView = changeProfileView;
    this.changeRatingbar = changeRatingbar;
    this.dashboardPoints = dashboardPoints;
    this.dashboardPtUnit = dashboardPtUnit;
    this.lyChangeProfileView = lyChangeProfileView;
    this.lyPts = lyPts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDashboardChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDashboardChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row root is returned and any parent only shapes its
    // layout params. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_dashboard_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDashboardChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, if dashboard_points and ly_pts are both missing,
    // the break at dashboard_points leaves id set to it, so only that name appears in the
    // exception and ly_pts is never searched.
    missingId: {
      id = R.id.change_name_text_view;
      TextView changeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeNameTextView == null) {
        break missingId;
      }

      id = R.id.change_profile_view;
      DynamicHeightImageView changeProfileView = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileView == null) {
        break missingId;
      }

      id = R.id.change_ratingbar;
      MaterialRatingBar changeRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (changeRatingbar == null) {
        break missingId;
      }

      id = R.id.dashboard_points;
      TextView dashboardPoints = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPoints == null) {
        break missingId;
      }

      id = R.id.dashboard_pt_unit;
      TextView dashboardPtUnit = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPtUnit == null) {
        break missingId;
      }

      id = R.id.ly_change_profile_view;
      CardView lyChangeProfileView = ViewBindings.findChildViewById(rootView, id);
      if (lyChangeProfileView == null) {
        break missingId;
      }

      id = R.id.ly_pts;
      LinearLayout lyPts = ViewBindings.findChildViewById(rootView, id);
      if (lyPts == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind was handed a view whose root
      // is another type.
      return new ListItemDashboardChangeBinding((RelativeLayout) rootView, changeNameTextView,
          changeProfileView, changeRatingbar, dashboardPoints, dashboardPtUnit,
          lyChangeProfileView, lyPts);
    }
    // Turns the int ID left over from the failed step into its resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

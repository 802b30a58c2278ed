/*
 * Gives typed access to the fourteen children of the running reward detail layout, mostly text
 * views plus two images, under a LinearLayout root. Inflation always ends in bind, which checks
 * every child in a fixed order and only then calls the private constructor, so a returned binding
 * never holds a null field.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

/**
 * Binding for layout_running_reward_detail. All fourteen child views are required. TextView here
 * is com.zenleno.view.TextView, and the two ImageView fields are the only platform widgets.
 */
public final class LayoutRunningRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView achieveView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final TextView dayStepCountView;

  @NonNull
  public final TextView dayStepView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView reduceCarbonCountView;

  @NonNull
  public final TextView reduceCarbonTitle;

  @NonNull
  public final TextView reduceCarbonView;

  @NonNull
  public final TextView remainStepView;

  @NonNull
  public final TextView separator;

  @NonNull
  public final ImageView stepCountImageView;

  @NonNull
  public final TextView todayStepTitle;

  @NonNull
  public final TextView todayView;

  @NonNull
  public final TextView weekdayView;

  /**
   * Only bind calls this, after its null checks. Twelve parameters share the TextView type, so the
   * argument order in bind must match this parameter order exactly; a swapped pair would still
   * compile and silently bind the wrong views.
   */
  private LayoutRunningRewardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView achieveView, @NonNull ImageView cancelImageView,
      @NonNull TextView dayStepCountView, @NonNull TextView dayStepView, @NonNull TextView dayView,
      @NonNull TextView reduceCarbonCountView, @NonNull TextView reduceCarbonTitle,
      @NonNull TextView reduceCarbonView, @NonNull TextView remainStepView,
      @NonNull TextView separator, @NonNull ImageView stepCountImageView,
      @NonNull TextView todayStepTitle, @NonNull TextView todayView, @NonNull TextView weekdayView) {
    this.rootView = rootView;
    this.achieveView = achieveView;
    this.cancelImageView = cancelImageView;
    this.dayStepCountView = dayStepCountView;
    this.dayStepView = dayStepView;
    this.dayView = dayView;
    this.reduceCarbonCountView = reduceCarbonCountView;
    this.reduceCarbonTitle = reduceCarbonTitle;
    this.reduceCarbonView = reduceCarbonView;
    this.remainStepView = remainStepView;
    this.separator = separator;
    this.stepCountImageView = stepCountImageView;
    this.todayStepTitle = todayStepTitle;
    this.todayView = todayView;
    this.weekdayView = weekdayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunningRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunningRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. The optional addView then attaches it,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_running_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunningRewardDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The fourteen lookups run in field order and stop at the first null. For example, if day_view
    // and separator are both absent, day_view is reported because it is checked fifth and
    // separator tenth.
    missingId: {
      id = R.id.achieve_view;
      TextView achieveView = ViewBindings.findChildViewById(rootView, id);
      if (achieveView == null) {
        break missingId;
      }

      id = R.id.cancel_image_view;
      // The expected class comes from the assignment, since findChildViewById is generic; a view
      // with this id that is not an ImageView throws ClassCastException here rather than reaching
      // the null check.
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.day_step_count_view;
      TextView dayStepCountView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepCountView == null) {
        break missingId;
      }

      id = R.id.day_step_view;
      TextView dayStepView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepView == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.reduce_carbon_count_view;
      TextView reduceCarbonCountView = ViewBindings.findChildViewById(rootView, id);
      if (reduceCarbonCountView == null) {
        break missingId;
      }

      id = R.id.reduce_carbon_title;
      TextView reduceCarbonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reduceCarbonTitle == null) {
        break missingId;
      }

      id = R.id.reduce_carbon_view;
      TextView reduceCarbonView = ViewBindings.findChildViewById(rootView, id);
      if (reduceCarbonView == null) {
        break missingId;
      }

      id = R.id.remain_step_view;
      TextView remainStepView = ViewBindings.findChildViewById(rootView, id);
      if (remainStepView == null) {
        break missingId;
      }

      id = R.id.separator;
      // Like the other text fields, this id must resolve to the custom TextView class, or the
      // assignment fails with ClassCastException.
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.step_count_image_view;
      ImageView stepCountImageView = ViewBindings.findChildViewById(rootView, id);
      if (stepCountImageView == null) {
        break missingId;
      }

      id = R.id.today_step_title;
      TextView todayStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayStepTitle == null) {
        break missingId;
      }

      id = R.id.today_view;
      TextView todayView = ViewBindings.findChildViewById(rootView, id);
      if (todayView == null) {
        break missingId;
      }

      id = R.id.weekday_view;
      TextView weekdayView = ViewBindings.findChildViewById(rootView, id);
      if (weekdayView == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, and after every check has
      // passed, each one is non-null.
      return new LayoutRunningRewardDetailBinding((LinearLayout) rootView, achieveView,
          cancelImageView, dayStepCountView, dayStepView, dayView, reduceCarbonCountView,
          reduceCarbonTitle, reduceCarbonView, remainStepView, separator, stepCountImageView,
          todayStepTitle, todayView, weekdayView);
    }
    // Reached only through a break; getResourceName turns the id left by the failed lookup into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

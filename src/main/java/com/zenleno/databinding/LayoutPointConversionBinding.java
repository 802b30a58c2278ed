/*
 * Wraps the point conversion layout, whose root is a ConstraintLayout with fourteen required
 * children: two Barriers, three ImageViews, eight custom TextViews, an AppCompatSeekBar and a
 * GenericClickableTextView. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up the children in a fixed order and stores them, with the root, in final fields. A
 * binding therefore always has every field set, because any missing child stops construction with
 * a NullPointerException. The same ids, such as iv_close and tv_convert, are also looked up by the
 * confirm layout's binding, but each binding searches only its own view tree.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.GenericClickableTextView;
import com.zenleno.view.TextView;

public final class LayoutPointConversionBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind. getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers, not visible content. bind still requires them, so
   * removing one from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierPoint;

  @NonNull
  public final Barrier barrierPointChanges;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvConvertRatio;

  @NonNull
  public final TextView tvGreenPoint;

  @NonNull
  public final TextView tvGreenPointChanges;

  @NonNull
  public final TextView tvGreenPointValue;

  @NonNull
  public final TextView tvRewardPoint;

  @NonNull
  public final TextView tvRewardPointChanges;

  @NonNull
  public final TextView tvRewardPointValue;

  /**
   * Typed as the AppCompat SeekBar, so that the lookup in bind returns this class directly.
   */
  @NonNull
  public final AppCompatSeekBar viewConversionBar;

  /**
   * Uses the app's own clickable text view class, which is distinct from the plain TextView fields
   * above.
   */
  @NonNull
  public final GenericClickableTextView viewConvert;

  private LayoutPointConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPoint, @NonNull Barrier barrierPointChanges,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvConvert, @NonNull TextView tvConvertRatio, @NonNull TextView tvGreenPoint,
      @NonNull TextView tvGreenPointChanges, @NonNull TextView tvGreenPointValue,
      @NonNull TextView tvRewardPoint, @NonNull TextView tvRewardPointChanges,
      @NonNull TextView tvRewardPointValue, @NonNull AppCompatSeekBar viewConversionBar,
      @NonNull GenericClickableTextView viewConvert) {
    this.rootView = rootView;
    this.barrierPoint = barrierPoint;
    this.barrierPointChanges = barrierPointChanges;
    this.ivClose = ivClose;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.tvConvert = tvConvert;
    this.tvConvertRatio = tvConvertRatio;
    this.tvGreenPoint = tvGreenPoint;
    this.tvGreenPointChanges = tvGreenPointChanges;
    this.tvGreenPointValue = tvGreenPointValue;
    this.tvRewardPoint = tvRewardPoint;
    this.tvRewardPointChanges = tvRewardPointChanges;
    this.tvRewardPointValue = tvRewardPointValue;
    this.viewConversionBar = viewConversionBar;
    this.viewConvert = viewConvert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: the view tree is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, even when a parent is supplied. This gives the root
    // the parent's layout params without adding it, and the addView below then attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.layout_point_conversion, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointConversionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path. The String declared after the block reuses the label's name, which Java allows
    // because labels and variables live in separate namespaces.
    missingId: {
      // The lookup order is fixed. The first absent view stops the chain, and the views after it
      // are not searched.
      id = R.id.barrier_point;
      Barrier barrierPoint = ViewBindings.findChildViewById(rootView, id);
      if (barrierPoint == null) {
        break missingId;
      }

      id = R.id.barrier_point_changes;
      Barrier barrierPointChanges = ViewBindings.findChildViewById(rootView, id);
      if (barrierPointChanges == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left_arrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_convert_ratio;
      TextView tvConvertRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertRatio == null) {
        break missingId;
      }

      id = R.id.tv_green_point;
      TextView tvGreenPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenPoint == null) {
        break missingId;
      }

      id = R.id.tv_green_point_changes;
      TextView tvGreenPointChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenPointChanges == null) {
        break missingId;
      }

      id = R.id.tv_green_point_value;
      TextView tvGreenPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenPointValue == null) {
        break missingId;
      }

      id = R.id.tv_reward_point;
      TextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      id = R.id.tv_reward_point_changes;
      TextView tvRewardPointChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPointChanges == null) {
        break missingId;
      }

      id = R.id.tv_reward_point_value;
      TextView tvRewardPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPointValue == null) {
        break missingId;
      }

      id = R.id.view_conversion_bar;
      // findChildViewById is generic, so the result takes the declared type with no explicit cast.
      // If the view has an unexpected class, the error appears here at assignment.
      AppCompatSeekBar viewConversionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewConversionBar == null) {
        break missingId;
      }

      id = R.id.view_convert;
      GenericClickableTextView viewConvert = ViewBindings.findChildViewById(rootView, id);
      if (viewConvert == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups returned non-null. The root is cast to
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new LayoutPointConversionBinding((ConstraintLayout) rootView, barrierPoint,
          barrierPointChanges, ivClose, ivLeftArrow, ivRightArrow, tvConvert, tvConvertRatio,
          tvGreenPoint, tvGreenPointChanges, tvGreenPointValue, tvRewardPoint,
          tvRewardPointChanges, tvRewardPointValue, viewConversionBar, viewConvert);
    }
    // id names the first failed lookup. For example, if tv_reward_point and view_convert are both
    // missing, the message names tv_reward_point, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

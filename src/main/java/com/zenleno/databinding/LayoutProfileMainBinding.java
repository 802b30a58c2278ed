/*
 * Binds the views of the layout_profile_main layout to typed final fields, so callers reach each
 * child without their own findViewById calls. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an existing view tree straight to bind.
 * bind looks up 34 child ids in a fixed order. If any id is absent it stops at the first one and
 * throws with that id's resource name; otherwise it passes every found view plus the root to the
 * private constructor. The object holds no other state, and its fields are final, so they are set
 * once and never reassigned.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.seekbar.BubbleSeekBar;
import com.zenleno.view.CircleImageView;
import com.zenleno.view.ProfileItemView;
import com.zenleno.view.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Each instance refers to views inside the one tree that was passed to bind. Inflating again
 * produces a new instance with new views rather than updating this one.
 */
public final class LayoutProfileMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type is NestedScrollView because bind casts the
   * root to that class before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public fields are final and, because bind rejects any null lookup, they are non-null for the
   * life of the object. Callers can use them without null checks.
   */
  @NonNull
  public final ProfileItemView brithdayRedeemTextView;

  /**
   * The unqualified TextView resolves through the import to com.zenleno.view.TextView. The layout
   * tag for each such field must be that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView cumulativePtFormat;

  @NonNull
  public final ProfileItemView editProfileTextView;

  @NonNull
  public final TextView getReferralPointView;

  @NonNull
  public final RelativeLayout lyExpirePoint;

  @NonNull
  public final LinearLayout lyMemberLevel;

  @NonNull
  public final LinearLayout lyPoint;

  @NonNull
  public final LinearLayout lyProfileAccumulatedPoints;

  /**
   * Declared as the platform TextView, unlike the com.zenleno.view.TextView fields around it. The
   * type must match the tag in the layout; a mismatch throws ClassCastException inside bind() when
   * the found view is assigned.
   */
  @NonNull
  public final android.widget.TextView lyProfileTotalIncomeAmount;

  @NonNull
  public final LinearLayout lyReferralCode;

  @NonNull
  public final LinearLayout lyUserPt;

  @NonNull
  public final TextView msgUpToNextLevel;

  @NonNull
  public final TextView myQrCodeView;

  @NonNull
  public final TextView myReferralCodeView;

  /**
   * Typed as the app's CircleImageView, so the same type-match rule applies: changing the layout
   * tag for this id to a plain ImageView makes bind fail.
   */
  @NonNull
  public final CircleImageView proPicImageView;

  @NonNull
  public final TextView profileExpireDayTextView;

  @NonNull
  public final TextView profileExpireMaxPoint;

  @NonNull
  public final TextView profileExpirePoint;

  @NonNull
  public final TextView profileExpirePointDate;

  @NonNull
  public final LinearLayout profileExpirePointItem;

  @NonNull
  public final TextView profileGreenPoint;

  @NonNull
  public final TextView profileGreenPointDate;

  @NonNull
  public final TextView profilePoint;

  /**
   * Comes from the materialratingbar library, so the layout must declare that library's class for
   * the profile_ratingbar id.
   */
  @NonNull
  public final MaterialRatingBar profileRatingbar;

  /**
   * Typed as com.zenleno.seekbar.BubbleSeekBar, not the platform SeekBar. Whatever view carries
   * the profile_seek_bar id is assigned to this type in bind.
   */
  @NonNull
  public final BubbleSeekBar profileSeekBar;

  @NonNull
  public final TextView profileSlash;

  @NonNull
  public final TextView profileTitleTextView;

  @NonNull
  public final RelativeLayout rlUserProfile;

  @NonNull
  public final ProfileItemView textMyRewardTextView;

  @NonNull
  public final ProfileItemView textProfilePointConversion;

  @NonNull
  public final ProfileItemView textProfileTextView;

  @NonNull
  public final TextView userCurrentPt;

  @NonNull
  public final RelativeLayout userProfileBackground;

  @NonNull
  public final TextView userTargetPt;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Parameters are positional, and sixteen of them share the TextView type. Swapping two of them
   * in bind's call still compiles but wires a field to the wrong view, so the call order must
   * match this list.
   */
  private LayoutProfileMainBinding(@NonNull NestedScrollView rootView,
      @NonNull ProfileItemView brithdayRedeemTextView, @NonNull TextView cumulativePtFormat,
      @NonNull ProfileItemView editProfileTextView, @NonNull TextView getReferralPointView,
      @NonNull RelativeLayout lyExpirePoint, @NonNull LinearLayout lyMemberLevel,
      @NonNull LinearLayout lyPoint, @NonNull LinearLayout lyProfileAccumulatedPoints,
      @NonNull android.widget.TextView lyProfileTotalIncomeAmount, @NonNull LinearLayout lyReferralCode,
      @NonNull LinearLayout lyUserPt, @NonNull TextView msgUpToNextLevel,
      @NonNull TextView myQrCodeView, @NonNull TextView myReferralCodeView,
      @NonNull CircleImageView proPicImageView, @NonNull TextView profileExpireDayTextView,
      @NonNull TextView profileExpireMaxPoint, @NonNull TextView profileExpirePoint,
      @NonNull TextView profileExpirePointDate, @NonNull LinearLayout profileExpirePointItem,
      @NonNull TextView profileGreenPoint, @NonNull TextView profileGreenPointDate,
      @NonNull TextView profilePoint, @NonNull MaterialRatingBar profileRatingbar,
      @NonNull BubbleSeekBar profileSeekBar, @NonNull TextView profileSlash,
      @NonNull TextView profileTitleTextView, @NonNull RelativeLayout rlUserProfile,
      @NonNull ProfileItemView textMyRewardTextView,
      @NonNull ProfileItemView textProfilePointConversion,
      @NonNull ProfileItemView textProfileTextView, @NonNull TextView userCurrentPt,
      @NonNull RelativeLayout userProfileBackground, @NonNull TextView userTargetPt) {
    this.rootView = rootView;
    this.brithdayRedeemTextView = brithdayRedeemTextView;
    this.cumulativePtFormat = cumulativePtFormat;
    this.editProfileTextView = editProfileTextView;
    this.getReferralPointView = getReferralPointView;
    this.lyExpirePoint = lyExpirePoint;
    this.lyMemberLevel = lyMemberLevel;
    this.lyPoint = lyPoint;
    this.lyProfileAccumulatedPoints = lyProfileAccumulatedPoints;
    this.lyProfileTotalIncomeAmount = lyProfileTotalIncomeAmount;
    this.lyReferralCode = lyReferralCode;
    this.lyUserPt = lyUserPt;
    this.msgUpToNextLevel = msgUpToNextLevel;
    this.myQrCodeView = myQrCodeView;
    this.myReferralCodeView = myReferralCodeView;
    this.proPicImageView = proPicImageView;
    this.profileExpireDayTextView = profileExpireDayTextView;
    this.profileExpireMaxPoint = profileExpireMaxPoint;
    this.profileExpirePoint = profileExpirePoint;
    this.profileExpirePointDate = profileExpirePointDate;
    this.profileExpirePointItem = profileExpirePointItem;
    this.profileGreenPoint = profileGreenPoint;
    this.profileGreenPointDate = profileGreenPointDate;
    this.profilePoint = profilePoint;
    this.profileRatingbar = profileRatingbar;
    this.profileSeekBar = profileSeekBar;
    this.profileSlash = profileSlash;
    this.profileTitleTextView = profileTitleTextView;
    this.rlUserProfile = rlUserProfile;
    this.textMyRewardTextView = textMyRewardTextView;
    this.textProfilePointConversion = textProfilePointConversion;
    this.textProfileTextView = textProfileTextView;
    this.userCurrentPt = userCurrentPt;
    this.userProfileBackground = userProfileBackground;
    this.userTargetPt = userTargetPt;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use scroll
   * methods on the root without a cast. It returns the same object bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and are dropped. The caller supplies params if it adds the root somewhere later.
   */
  @NonNull
  public static LayoutProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly in addView.
   */
  @NonNull
  public static LayoutProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the new root; bind would then search and cast the wrong view.
    // Passing parent still lets the inflater build LayoutParams for the root from its layout_
    // attributes.
    View root = inflater.inflate(R.layout.layout_profile_main, parent, false);
    if (attachToParent) {
      // Adds the root using the LayoutParams produced during inflation. This happens before bind,
      // so a failed lookup still leaves the root attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 34 ids, not only one produced by inflate. The view
   * itself must be a NestedScrollView.
   */
  @NonNull
  public static LayoutProfileMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup breaks out past the
    // return and falls through to the throw.
    missingId: {
      // Lookups run in this fixed order and the first absent id wins. If two ids are missing, only
      // the earlier one is reported.
      id = R.id.brithday_redeem_text_view;
      // findChildViewById searches the root's descendants, not the root itself. It returns its
      // result through a generic cast, so a view of the wrong class fails on this assignment with
      // ClassCastException rather than coming back null.
      ProfileItemView brithdayRedeemTextView = ViewBindings.findChildViewById(rootView, id);
      if (brithdayRedeemTextView == null) {
        break missingId;
      }

      id = R.id.cumulative_pt_format;
      TextView cumulativePtFormat = ViewBindings.findChildViewById(rootView, id);
      if (cumulativePtFormat == null) {
        break missingId;
      }

      id = R.id.edit_profile_text_view;
      ProfileItemView editProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTextView == null) {
        break missingId;
      }

      id = R.id.get_referral_point_view;
      TextView getReferralPointView = ViewBindings.findChildViewById(rootView, id);
      if (getReferralPointView == null) {
        break missingId;
      }

      id = R.id.ly_expire_point;
      RelativeLayout lyExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (lyExpirePoint == null) {
        break missingId;
      }

      id = R.id.ly_member_level;
      LinearLayout lyMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (lyMemberLevel == null) {
        break missingId;
      }

      id = R.id.ly_point;
      LinearLayout lyPoint = ViewBindings.findChildViewById(rootView, id);
      if (lyPoint == null) {
        break missingId;
      }

      id = R.id.ly_profile_accumulated_points;
      LinearLayout lyProfileAccumulatedPoints = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileAccumulatedPoints == null) {
        break missingId;
      }

      id = R.id.ly_profile_total_income_amount;
      android.widget.TextView lyProfileTotalIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (lyProfileTotalIncomeAmount == null) {
        break missingId;
      }

      id = R.id.ly_referral_code;
      LinearLayout lyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (lyReferralCode == null) {
        break missingId;
      }

      id = R.id.ly_user_pt;
      LinearLayout lyUserPt = ViewBindings.findChildViewById(rootView, id);
      if (lyUserPt == null) {
        break missingId;
      }

      id = R.id.msg_up_to_next_level;
      TextView msgUpToNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (msgUpToNextLevel == null) {
        break missingId;
      }

      id = R.id.my_qr_code_view;
      TextView myQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (myQrCodeView == null) {
        break missingId;
      }

      id = R.id.my_referral_code_view;
      TextView myReferralCodeView = ViewBindings.findChildViewById(rootView, id);
      if (myReferralCodeView == null) {
        break missingId;
      }

      id = R.id.pro_pic_image_view;
      CircleImageView proPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (proPicImageView == null) {
        break missingId;
      }

      id = R.id.profile_expire_day_text_view;
      TextView profileExpireDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileExpireDayTextView == null) {
        break missingId;
      }

      id = R.id.profile_expire_max_point;
      TextView profileExpireMaxPoint = ViewBindings.findChildViewById(rootView, id);
      if (profileExpireMaxPoint == null) {
        break missingId;
      }

      id = R.id.profile_expire_point;
      TextView profileExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (profileExpirePoint == null) {
        break missingId;
      }

      id = R.id.profile_expire_point_date;
      TextView profileExpirePointDate = ViewBindings.findChildViewById(rootView, id);
      if (profileExpirePointDate == null) {
        break missingId;
      }

      id = R.id.profile_expire_point_item;
      LinearLayout profileExpirePointItem = ViewBindings.findChildViewById(rootView, id);
      if (profileExpirePointItem == null) {
        break missingId;
      }

      id = R.id.profile_green_point;
      TextView profileGreenPoint = ViewBindings.findChildViewById(rootView, id);
      if (profileGreenPoint == null) {
        break missingId;
      }

      id = R.id.profile_green_point_date;
      TextView profileGreenPointDate = ViewBindings.findChildViewById(rootView, id);
      if (profileGreenPointDate == null) {
        break missingId;
      }

      id = R.id.profile_point;
      TextView profilePoint = ViewBindings.findChildViewById(rootView, id);
      if (profilePoint == null) {
        break missingId;
      }

      id = R.id.profile_ratingbar;
      MaterialRatingBar profileRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingbar == null) {
        break missingId;
      }

      id = R.id.profile_seek_bar;
      BubbleSeekBar profileSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (profileSeekBar == null) {
        break missingId;
      }

      id = R.id.profile_slash;
      TextView profileSlash = ViewBindings.findChildViewById(rootView, id);
      if (profileSlash == null) {
        break missingId;
      }

      id = R.id.profile_title_text_view;
      TextView profileTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTitleTextView == null) {
        break missingId;
      }

      id = R.id.rl_user_profile;
      RelativeLayout rlUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlUserProfile == null) {
        break missingId;
      }

      id = R.id.text_my_reward__text_view;
      ProfileItemView textMyRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (textMyRewardTextView == null) {
        break missingId;
      }

      id = R.id.text_profile_point_conversion;
      ProfileItemView textProfilePointConversion = ViewBindings.findChildViewById(rootView, id);
      if (textProfilePointConversion == null) {
        break missingId;
      }

      id = R.id.text_profile_text_view;
      ProfileItemView textProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (textProfileTextView == null) {
        break missingId;
      }

      id = R.id.user_current_pt;
      TextView userCurrentPt = ViewBindings.findChildViewById(rootView, id);
      if (userCurrentPt == null) {
        break missingId;
      }

      id = R.id.user_profile_background;
      RelativeLayout userProfileBackground = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBackground == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every one of the 34 lookups found a view.
      id = R.id.user_target_pt;
      TextView userTargetPt = ViewBindings.findChildViewById(rootView, id);
      if (userTargetPt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a NestedScrollView.
      // Every other argument is known to be non-null at this point.
      return new LayoutProfileMainBinding((NestedScrollView) rootView, brithdayRedeemTextView,
          cumulativePtFormat, editProfileTextView, getReferralPointView, lyExpirePoint, lyMemberLevel,
          lyPoint, lyProfileAccumulatedPoints, lyProfileTotalIncomeAmount, lyReferralCode, lyUserPt,
          msgUpToNextLevel, myQrCodeView, myReferralCodeView, proPicImageView,
          profileExpireDayTextView, profileExpireMaxPoint, profileExpirePoint,
          profileExpirePointDate, profileExpirePointItem, profileGreenPoint, profileGreenPointDate,
          profilePoint, profileRatingbar, profileSeekBar, profileSlash, profileTitleTextView,
          rlUserProfile, textMyRewardTextView, textProfilePointConversion, textProfileTextView,
          userCurrentPt, userProfileBackground, userTargetPt);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form. For example, a tree lacking edit_profile_text_view, with the first two lookups
    // succeeding, yields a name ending in id/edit_profile_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a narrower exception type will not
    // intercept a missing view. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

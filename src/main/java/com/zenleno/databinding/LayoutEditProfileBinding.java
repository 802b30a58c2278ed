/*
 * Gives typed, final references to the views of the edit-profile layout, so callers make no
 * findViewById calls of their own. Both inflate methods build R.layout.layout_edit_profile and
 * pass its root to bind. bind looks up 27 child views by id in a fixed order and hands them, with
 * the root cast to NestedScrollView, to the private constructor. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming it, so a binding only exists when
 * every view was found. The root stays private and is reached through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CalendarView;
import com.zenleno.view.CircleImageView;
import com.zenleno.view.SimpleListItemView;
import com.zenleno.view.SwitchListItemView;
import com.zenleno.view.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class LayoutEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to NestedScrollView only after all
   * child lookups succeed, so a missing id is reported before a wrong root type would be.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and set once, by bind. Each field's class is the type bind
   * assigns the lookup result to, so the view with the matching id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SimpleListItemView birthdayItemView;

  @NonNull
  public final SimpleListItemView changePwItemView;

  @NonNull
  public final SimpleListItemView connectFacebookItemView;

  @NonNull
  public final SimpleListItemView connectWechatItemView;

  /**
   * This is com.zenleno.view.TextView, as imported above, not android.widget.TextView; the same
   * holds for every TextView field in this class.
   */
  @NonNull
  public final TextView deleteAccountView;

  @NonNull
  public final SimpleListItemView emailAddressItemView;

  @NonNull
  public final SimpleListItemView genderItemView;

  @NonNull
  public final TextView logoutView;

  /**
   * Bound as a RelativeLayout, while lyMemberLevel below is a LinearLayout; changing either
   * container's class in the layout means changing its field type here too.
   */
  @NonNull
  public final RelativeLayout lyExpirePoint;

  @NonNull
  public final LinearLayout lyMemberLevel;

  @NonNull
  public final SimpleListItemView mobileNumberItemView;

  @NonNull
  public final SimpleListItemView moneyBackItemView;

  /**
   * A CircleImageView, whereas proPicImageViewEdit below is a plain ImageView; the two have
   * separate ids and are looked up independently.
   */
  @NonNull
  public final CircleImageView proPicImageView;

  @NonNull
  public final ImageView proPicImageViewEdit;

  @NonNull
  public final TextView profileExpireDayTextView;

  @NonNull
  public final TextView profileExpireMaxPoint;

  @NonNull
  public final TextView profileExpirePoint;

  @NonNull
  public final TextView profileGreenPoint;

  @NonNull
  public final TextView profilePoint;

  /**
   * Comes from the me.zhanghai materialratingbar library, not the platform RatingBar, so the
   * layout must use that class for profile_ratingbar.
   */
  @NonNull
  public final MaterialRatingBar profileRatingbar;

  @NonNull
  public final TextView profileSlash;

  @NonNull
  public final TextView profileTitleTextView;

  @NonNull
  public final SimpleListItemView userNameItemView;

  /**
   * The project's com.zenleno.view.CalendarView; the platform android.widget.CalendarView is not
   * imported and would not satisfy this field's type.
   */
  @NonNull
  public final CalendarView viewCalendarEdit;

  /**
   * These three SwitchListItemView fields come from the last three ids that bind checks:
   * view_promote_mail, view_promote_post and view_promote_sms_inapp.
   */
  @NonNull
  public final SwitchListItemView viewPromoteMail;

  @NonNull
  public final SwitchListItemView viewPromotePost;

  @NonNull
  public final SwitchListItemView viewPromoteSmsInapp;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; the
   * constructor just stores references and checks nothing itself.
   */
  private LayoutEditProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull SimpleListItemView birthdayItemView, @NonNull SimpleListItemView changePwItemView,
      @NonNull SimpleListItemView connectFacebookItemView,
      @NonNull SimpleListItemView connectWechatItemView, @NonNull TextView deleteAccountView,
      @NonNull SimpleListItemView emailAddressItemView, @NonNull SimpleListItemView genderItemView,
      @NonNull TextView logoutView, @NonNull RelativeLayout lyExpirePoint,
      @NonNull LinearLayout lyMemberLevel, @NonNull SimpleListItemView mobileNumberItemView,
      @NonNull SimpleListItemView moneyBackItemView, @NonNull CircleImageView proPicImageView,
      @NonNull ImageView proPicImageViewEdit, @NonNull TextView profileExpireDayTextView,
      @NonNull TextView profileExpireMaxPoint, @NonNull TextView profileExpirePoint,
      @NonNull TextView profileGreenPoint, @NonNull TextView profilePoint,
      @NonNull MaterialRatingBar profileRatingbar, @NonNull TextView profileSlash,
      @NonNull TextView profileTitleTextView, @NonNull SimpleListItemView userNameItemView,
      @NonNull CalendarView viewCalendarEdit, @NonNull SwitchListItemView viewPromoteMail,
      @NonNull SwitchListItemView viewPromotePost,
      @NonNull SwitchListItemView viewPromoteSmsInapp) {
    this.rootView = rootView;
    this.birthdayItemView = birthdayItemView;
    this.changePwItemView = changePwItemView;
    this.connectFacebookItemView = connectFacebookItemView;
    this.connectWechatItemView = connectWechatItemView;
    this.deleteAccountView = deleteAccountView;
    this.emailAddressItemView = emailAddressItemView;
    this.genderItemView = genderItemView;
    this.logoutView = logoutView;
    this.lyExpirePoint = lyExpirePoint;
    this.lyMemberLevel = lyMemberLevel;
    this.mobileNumberItemView = mobileNumberItemView;
    this.moneyBackItemView = moneyBackItemView;
    this.proPicImageView = proPicImageView;
    this.proPicImageViewEdit = proPicImageViewEdit;
    this.profileExpireDayTextView = profileExpireDayTextView;
    this.profileExpireMaxPoint = profileExpireMaxPoint;
    this.profileExpirePoint = profileExpirePoint;
    this.profileGreenPoint = profileGreenPoint;
    this.profilePoint = profilePoint;
    this.profileRatingbar = profileRatingbar;
    this.profileSlash = profileSlash;
    this.profileTitleTextView = profileTitleTextView;
    this.userNameItemView = userNameItemView;
    this.viewCalendarEdit = viewCalendarEdit;
    this.viewPromoteMail = viewPromoteMail;
    this.viewPromotePost = viewPromotePost;
    this.viewPromoteSmsInapp = viewPromoteSmsInapp;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods
   * without a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the tree is left detached and its
   * root's layout attributes get no parent to turn them into layout params.
   */
  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view separately below. That way the
    // returned root is the inflated layout itself rather than parent, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. addView puts the view after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is thrown even
    // though the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that came back
    // null, and the error path below turns it into a resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, and reaching the
    // end returns instead, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing id
      // is reported. Example: if gender_item_view and logout_view are both absent, birthday
      // through email succeed, the gender lookup breaks out with id equal to
      // R.id.gender_item_view, and logout_view is never searched.
      id = R.id.birthday_item_view;
      // findChildViewById returns null when rootView is not a ViewGroup; otherwise it searches
      // each child's subtree, not the root itself. Its generic result is cast to the declared type
      // on assignment.
      SimpleListItemView birthdayItemView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayItemView == null) {
        break missingId;
      }

      id = R.id.change_pw_item_view;
      SimpleListItemView changePwItemView = ViewBindings.findChildViewById(rootView, id);
      if (changePwItemView == null) {
        break missingId;
      }

      id = R.id.connect_facebook_item_view;
      SimpleListItemView connectFacebookItemView = ViewBindings.findChildViewById(rootView, id);
      if (connectFacebookItemView == null) {
        break missingId;
      }

      id = R.id.connect_wechat_item_view;
      SimpleListItemView connectWechatItemView = ViewBindings.findChildViewById(rootView, id);
      if (connectWechatItemView == null) {
        break missingId;
      }

      id = R.id.delete_account_view;
      TextView deleteAccountView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountView == null) {
        break missingId;
      }

      id = R.id.email_address_item_view;
      SimpleListItemView emailAddressItemView = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressItemView == null) {
        break missingId;
      }

      id = R.id.gender_item_view;
      SimpleListItemView genderItemView = ViewBindings.findChildViewById(rootView, id);
      if (genderItemView == null) {
        break missingId;
      }

      id = R.id.logout_view;
      TextView logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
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

      id = R.id.mobile_number_item_view;
      SimpleListItemView mobileNumberItemView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberItemView == null) {
        break missingId;
      }

      id = R.id.moneyBack_item_view;
      SimpleListItemView moneyBackItemView = ViewBindings.findChildViewById(rootView, id);
      if (moneyBackItemView == null) {
        break missingId;
      }

      id = R.id.pro_pic_image_view;
      CircleImageView proPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (proPicImageView == null) {
        break missingId;
      }

      id = R.id.pro_pic_image_view_edit;
      ImageView proPicImageViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (proPicImageViewEdit == null) {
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

      id = R.id.profile_green_point;
      TextView profileGreenPoint = ViewBindings.findChildViewById(rootView, id);
      if (profileGreenPoint == null) {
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

      id = R.id.user_name_item_view;
      SimpleListItemView userNameItemView = ViewBindings.findChildViewById(rootView, id);
      if (userNameItemView == null) {
        break missingId;
      }

      id = R.id.view_calendar_edit;
      CalendarView viewCalendarEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarEdit == null) {
        break missingId;
      }

      id = R.id.view_promote_mail;
      SwitchListItemView viewPromoteMail = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoteMail == null) {
        break missingId;
      }

      id = R.id.view_promote_post;
      SwitchListItemView viewPromotePost = ViewBindings.findChildViewById(rootView, id);
      if (viewPromotePost == null) {
        break missingId;
      }

      id = R.id.view_promote_sms_inapp;
      SwitchListItemView viewPromoteSmsInapp = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoteSmsInapp == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The root is cast here, last, so a root
      // that is not a NestedScrollView fails with ClassCastException rather than with the
      // missing-id message.
      return new LayoutEditProfileBinding((NestedScrollView) rootView, birthdayItemView,
          changePwItemView, connectFacebookItemView, connectWechatItemView, deleteAccountView,
          emailAddressItemView, genderItemView, logoutView, lyExpirePoint, lyMemberLevel,
          mobileNumberItemView, moneyBackItemView, proPicImageView, proPicImageViewEdit,
          profileExpireDayTextView, profileExpireMaxPoint, profileExpirePoint, profileGreenPoint,
          profilePoint, profileRatingbar, profileSlash, profileTitleTextView, userNameItemView,
          viewCalendarEdit, viewPromoteMail, viewPromotePost, viewPromoteSmsInapp);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which reads
    // better in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so a caller that wants to handle that
    // case has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

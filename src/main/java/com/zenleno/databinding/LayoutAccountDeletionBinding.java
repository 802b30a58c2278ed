/*
 * Binds the layout_account_deletion layout, a RelativeLayout form made of text labels, two text
 * buttons, a project EditText, and CheckBoxes for answers and a tc confirmation. inflate creates
 * the tree and hands it to bind. bind resolves all seventeen child views in field order before
 * calling the constructor. A binding is therefore either created with every field set, or not
 * created at all and an exception names the first absent id.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.EditText;
import com.zenleno.view.TextView;

public final class LayoutAccountDeletionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountDeletionDescription;

  @NonNull
  public final TextView accountDeletionQuestion;

  @NonNull
  public final TextView accountDeletionTcTitle;

  /**
   * btnBack and btnSubmit are typed as the project TextView, not Button. The layout must use that
   * class under btn_back and btn_submit, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The type is com.zenleno.view.EditText, not android.widget.EditText. The layout must declare that
   * class under other_reason, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText otherReason;

  /**
   * The five numbered answers and profileAccountDeletionAnswerOther are independent CheckBox
   * fields. This class groups none of them, so it enforces no single-choice rule and does not tie
   * the other checkbox to otherReason.
   */
  @NonNull
  public final CheckBox profileAccountDeletionAnswer1;

  @NonNull
  public final CheckBox profileAccountDeletionAnswer2;

  @NonNull
  public final CheckBox profileAccountDeletionAnswer3;

  @NonNull
  public final CheckBox profileAccountDeletionAnswer4;

  @NonNull
  public final CheckBox profileAccountDeletionAnswer5;

  @NonNull
  public final CheckBox profileAccountDeletionAnswerOther;

  /**
   * These four text fields hold the tc lines. The checkbox that goes with them is the separate
   * profileAccountDeletionTcCheckbox field, and this class sets up no relation between them.
   */
  @NonNull
  public final TextView profileAccountDeletionTc1;

  @NonNull
  public final TextView profileAccountDeletionTc2;

  @NonNull
  public final TextView profileAccountDeletionTc3;

  @NonNull
  public final TextView profileAccountDeletionTc4;

  @NonNull
  public final CheckBox profileAccountDeletionTcCheckbox;

  /**
   * The parameter order must match the argument order in bind's return statement. Many
   * neighbouring parameters share the type TextView or CheckBox, so swapping two would still
   * compile but would store the wrong view in each field.
   */
  private LayoutAccountDeletionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountDeletionDescription, @NonNull TextView accountDeletionQuestion,
      @NonNull TextView accountDeletionTcTitle, @NonNull TextView btnBack,
      @NonNull TextView btnSubmit, @NonNull EditText otherReason,
      @NonNull CheckBox profileAccountDeletionAnswer1,
      @NonNull CheckBox profileAccountDeletionAnswer2,
      @NonNull CheckBox profileAccountDeletionAnswer3,
      @NonNull CheckBox profileAccountDeletionAnswer4,
      @NonNull CheckBox profileAccountDeletionAnswer5,
      @NonNull CheckBox profileAccountDeletionAnswerOther,
      @NonNull TextView profileAccountDeletionTc1, @NonNull TextView profileAccountDeletionTc2,
      @NonNull TextView profileAccountDeletionTc3, @NonNull TextView profileAccountDeletionTc4,
      @NonNull CheckBox profileAccountDeletionTcCheckbox) {
    this.rootView = rootView;
    this.accountDeletionDescription = accountDeletionDescription;
    this.accountDeletionQuestion = accountDeletionQuestion;
    this.accountDeletionTcTitle = accountDeletionTcTitle;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.otherReason = otherReason;
    this.profileAccountDeletionAnswer1 = profileAccountDeletionAnswer1;
    this.profileAccountDeletionAnswer2 = profileAccountDeletionAnswer2;
    this.profileAccountDeletionAnswer3 = profileAccountDeletionAnswer3;
    this.profileAccountDeletionAnswer4 = profileAccountDeletionAnswer4;
    this.profileAccountDeletionAnswer5 = profileAccountDeletionAnswer5;
    this.profileAccountDeletionAnswerOther = profileAccountDeletionAnswerOther;
    this.profileAccountDeletionTc1 = profileAccountDeletionTc1;
    this.profileAccountDeletionTc2 = profileAccountDeletionTc2;
    this.profileAccountDeletionTc3 = profileAccountDeletionTc3;
    this.profileAccountDeletionTc4 = profileAccountDeletionTc4;
    this.profileAccountDeletionTcCheckbox = profileAccountDeletionTcCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root that bind casts. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_account_deletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountDeletionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup first assigns id and then searches. The value left in id when a break happens
      // is what the exception reports.
      id = R.id.account_deletion_description;
      TextView accountDeletionDescription = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionDescription == null) {
        break missingId;
      }

      id = R.id.account_deletion_question;
      TextView accountDeletionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionQuestion == null) {
        break missingId;
      }

      id = R.id.account_deletion_tc_title;
      TextView accountDeletionTcTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionTcTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Unlike the other text views, this lookup is cast to the project EditText. A plain EditText
      // or TextView under other_reason fails on assignment, before the null check runs.
      id = R.id.other_reason;
      EditText otherReason = ViewBindings.findChildViewById(rootView, id);
      if (otherReason == null) {
        break missingId;
      }

      // The answer checkboxes are searched in order 1 to 5 and then other. A missing answer stops
      // the search before any tc view is looked up.
      id = R.id.profile_account_deletion_answer_1;
      CheckBox profileAccountDeletionAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionAnswer1 == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_answer_2;
      CheckBox profileAccountDeletionAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionAnswer2 == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_answer_3;
      CheckBox profileAccountDeletionAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionAnswer3 == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_answer_4;
      CheckBox profileAccountDeletionAnswer4 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionAnswer4 == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_answer_5;
      CheckBox profileAccountDeletionAnswer5 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionAnswer5 == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_answer_other;
      CheckBox profileAccountDeletionAnswerOther = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionAnswerOther == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_tc_1;
      TextView profileAccountDeletionTc1 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionTc1 == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_tc_2;
      TextView profileAccountDeletionTc2 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionTc2 == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_tc_3;
      TextView profileAccountDeletionTc3 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionTc3 == null) {
        break missingId;
      }

      id = R.id.profile_account_deletion_tc_4;
      TextView profileAccountDeletionTc4 = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionTc4 == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups. Passing this check means every required view
      // exists under the root.
      id = R.id.profile_account_deletion_tc_checkbox;
      CheckBox profileAccountDeletionTcCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (profileAccountDeletionTcCheckbox == null) {
        break missingId;
      }

      // The arguments are listed in field order to match the constructor. The root is cast here,
      // so a root that is not a RelativeLayout throws ClassCastException only after all child
      // lookups have succeeded.
      return new LayoutAccountDeletionBinding((RelativeLayout) rootView,
          accountDeletionDescription, accountDeletionQuestion, accountDeletionTcTitle, btnBack,
          btnSubmit, otherReason, profileAccountDeletionAnswer1, profileAccountDeletionAnswer2,
          profileAccountDeletionAnswer3, profileAccountDeletionAnswer4,
          profileAccountDeletionAnswer5, profileAccountDeletionAnswerOther,
          profileAccountDeletionTc1, profileAccountDeletionTc2, profileAccountDeletionTc3,
          profileAccountDeletionTc4, profileAccountDeletionTcCheckbox);
    }
    // For example, if only profile_account_deletion_answer_3 is absent, answers 1 and 2 were found
    // and id holds answer_3. The message therefore ends in id/profile_account_deletion_answer_3,
    // and the remaining checkboxes and tc views were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

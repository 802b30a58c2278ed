/*
 * Binds layout_go_green_myresult, a RelativeLayout root, to ten typed child fields: an ImageView,
 * an EditText, a RecyclerView and seven text views split between two classes. inflate creates the
 * tree and passes its root to bind, which resolves the ids in field order and throws at the first
 * one not found. Since the import makes the bare name TextView mean com.zenleno.view.TextView,
 * every platform text view is spelled android.widget.TextView in full.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

/**
 * Binding for layout_go_green_myresult. All ten children are required. Fields mix
 * com.zenleno.view.TextView with the platform android.widget.TextView, and each must match the class
 * the layout declares.
 */
public final class LayoutGoGreenMyresultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assigns it the view it was given after the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goGreenMyresultClose;

  @NonNull
  public final TextView myresultJoincodeConfirm;

  /**
   * android.widget.EditText per the imports, in contrast to the com.zenleno.view.EditText field in
   * LayoutGoGreenMarkerInfoBinding.
   */
  @NonNull
  public final EditText myresultJoincodeEdtext;

  /**
   * This field uses the platform TextView, not the imported com.zenleno.view.TextView used by
   * myresultJoincodeConfirm and myresultShareReferralCode.
   */
  @NonNull
  public final android.widget.TextView myresultReferralCode;

  @NonNull
  public final android.widget.TextView myresultReferralCodeTitle;

  @NonNull
  public final TextView myresultShareReferralCode;

  @NonNull
  public final android.widget.TextView myresultTeamName;

  @NonNull
  public final android.widget.TextView myresultTeamPeriod;

  @NonNull
  public final RecyclerView myresultTeamRecordlist;

  @NonNull
  public final android.widget.TextView myresultTeamScore;

  private LayoutGoGreenMyresultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goGreenMyresultClose, @NonNull TextView myresultJoincodeConfirm,
      @NonNull EditText myresultJoincodeEdtext, @NonNull android.widget.TextView myresultReferralCode,
      @NonNull android.widget.TextView myresultReferralCodeTitle, @NonNull TextView myresultShareReferralCode,
      @NonNull android.widget.TextView myresultTeamName, @NonNull android.widget.TextView myresultTeamPeriod,
      @NonNull RecyclerView myresultTeamRecordlist, @NonNull android.widget.TextView myresultTeamScore) {
    this.rootView = rootView;
    this.goGreenMyresultClose = goGreenMyresultClose;
    this.myresultJoincodeConfirm = myresultJoincodeConfirm;
    this.myresultJoincodeEdtext = myresultJoincodeEdtext;
    this.myresultReferralCode = myresultReferralCode;
    this.myresultReferralCodeTitle = myresultReferralCodeTitle;
    this.myresultShareReferralCode = myresultShareReferralCode;
    this.myresultTeamName = myresultTeamName;
    this.myresultTeamPeriod = myresultTeamPeriod;
    this.myresultTeamRecordlist = myresultTeamRecordlist;
    this.myresultTeamScore = myresultTeamScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenMyresultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenMyresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater; true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_go_green_myresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenMyresultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so id always names the first missing child;
    // with go_green_myresult_close present and myresult_joincode_confirm absent, the error reports
    // myresult_joincode_confirm.
    missingId: {
      id = R.id.go_green_myresult_close;
      ImageView goGreenMyresultClose = ViewBindings.findChildViewById(rootView, id);
      if (goGreenMyresultClose == null) {
        break missingId;
      }

      id = R.id.myresult_joincode_confirm;
      // The generic result is cast to com.zenleno.view.TextView on assignment, so this id must be
      // that class in the layout.
      TextView myresultJoincodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (myresultJoincodeConfirm == null) {
        break missingId;
      }

      id = R.id.myresult_joincode_edtext;
      EditText myresultJoincodeEdtext = ViewBindings.findChildViewById(rootView, id);
      if (myresultJoincodeEdtext == null) {
        break missingId;
      }

      id = R.id.myresult_referral_code;
      android.widget.TextView myresultReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (myresultReferralCode == null) {
        break missingId;
      }

      id = R.id.myresult_referral_code_title;
      android.widget.TextView myresultReferralCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (myresultReferralCodeTitle == null) {
        break missingId;
      }

      id = R.id.myresult_share_referral_code;
      // Typed as com.zenleno.view.TextView; a plain TextView in the layout throws ClassCastException
      // on this assignment.
      TextView myresultShareReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (myresultShareReferralCode == null) {
        break missingId;
      }

      id = R.id.myresult_team_name;
      android.widget.TextView myresultTeamName = ViewBindings.findChildViewById(rootView, id);
      if (myresultTeamName == null) {
        break missingId;
      }

      id = R.id.myresult_team_period;
      android.widget.TextView myresultTeamPeriod = ViewBindings.findChildViewById(rootView, id);
      if (myresultTeamPeriod == null) {
        break missingId;
      }

      id = R.id.myresult_team_recordlist;
      // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
      RecyclerView myresultTeamRecordlist = ViewBindings.findChildViewById(rootView, id);
      if (myresultTeamRecordlist == null) {
        break missingId;
      }

      id = R.id.myresult_team_score;
      // Checked last, so its absence is reported only when every earlier id was found.
      android.widget.TextView myresultTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (myresultTeamScore == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new LayoutGoGreenMyresultBinding((RelativeLayout) rootView, goGreenMyresultClose,
          myresultJoincodeConfirm, myresultJoincodeEdtext, myresultReferralCode,
          myresultReferralCodeTitle, myresultShareReferralCode, myresultTeamName, myresultTeamPeriod,
          myresultTeamRecordlist, myresultTeamScore);
    }
    // getResourceName turns the int id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

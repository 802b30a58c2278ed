/*
 * Binds layout_go_green_marker_info, a RelativeLayout root with fourteen required children, to
 * typed fields, one of which is itself a binding for an included user info layout. bind resolves
 * the ids in the order the fields are declared, stopping at the first one absent and reporting it
 * by resource name; the nested ListItemGoGreenUserInfoBinding is built from the found founder view
 * in the middle of that sequence. inflate only creates the view tree and optionally attaches it
 * before delegating to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.EditText;
import com.zenleno.view.MaxHeightNestedScrollView;
import com.zenleno.view.TextView;

public final class LayoutGoGreenMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView binCodeTitleView;

  @NonNull
  public final TextView codeView;

  /**
   * Custom com.zenleno.view.EditText, whereas LayoutGoGreenMyresultBinding types its join code
   * field as the platform android.widget.EditText.
   */
  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final ImageView detailClose;

  @NonNull
  public final TextView goGreenInfoSend;

  @NonNull
  public final LinearLayout goGreenInfoUpload;

  @NonNull
  public final LinearLayout infoRoot;

  @NonNull
  public final RelativeLayout lyAddressContainer;

  @NonNull
  public final RelativeLayout lyComment;

  /**
   * Holds a ListItemGoGreenUserInfoBinding built by its bind from the ly_founder_view view, not
   * the View itself.
   */
  @NonNull
  public final ListItemGoGreenUserInfoBinding lyFounderView;

  @NonNull
  public final ImageView markerIconView;

  @NonNull
  public final RecyclerView rvGoGreenInfo;

  /**
   * Declared as the custom MaxHeightNestedScrollView; the lookup for scroll_view casts to this
   * type on assignment.
   */
  @NonNull
  public final MaxHeightNestedScrollView scrollView;

  private LayoutGoGreenMarkerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressView, @NonNull TextView binCodeTitleView,
      @NonNull TextView codeView, @NonNull EditText commentEditText,
      @NonNull ImageView detailClose, @NonNull TextView goGreenInfoSend,
      @NonNull LinearLayout goGreenInfoUpload, @NonNull LinearLayout infoRoot,
      @NonNull RelativeLayout lyAddressContainer, @NonNull RelativeLayout lyComment,
      @NonNull ListItemGoGreenUserInfoBinding lyFounderView, @NonNull ImageView markerIconView,
      @NonNull RecyclerView rvGoGreenInfo, @NonNull MaxHeightNestedScrollView scrollView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.binCodeTitleView = binCodeTitleView;
    this.codeView = codeView;
    this.commentEditText = commentEditText;
    this.detailClose = detailClose;
    this.goGreenInfoSend = goGreenInfoSend;
    this.goGreenInfoUpload = goGreenInfoUpload;
    this.infoRoot = infoRoot;
    this.lyAddressContainer = lyAddressContainer;
    this.lyComment = lyComment;
    this.lyFounderView = lyFounderView;
    this.markerIconView = markerIconView;
    this.rvGoGreenInfo = rvGoGreenInfo;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params to the inflated root; attaching happens
    // afterwards through addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_go_green_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before calling findChildViewById, whose generic result is cast to the
      // local's type; a null result breaks out with id naming the child not found, so if
      // address_view and scroll_view are both absent the error names address_view.
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.bin_code_title_view;
      TextView binCodeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (binCodeTitleView == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      // The field type is com.zenleno.view.EditText, so a layout declaring the platform EditText
      // throws ClassCastException here.
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.detail_close;
      ImageView detailClose = ViewBindings.findChildViewById(rootView, id);
      if (detailClose == null) {
        break missingId;
      }

      id = R.id.go_green_info_send;
      TextView goGreenInfoSend = ViewBindings.findChildViewById(rootView, id);
      if (goGreenInfoSend == null) {
        break missingId;
      }

      id = R.id.go_green_info_upload;
      LinearLayout goGreenInfoUpload = ViewBindings.findChildViewById(rootView, id);
      if (goGreenInfoUpload == null) {
        break missingId;
      }

      id = R.id.info_root;
      LinearLayout infoRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoRoot == null) {
        break missingId;
      }

      id = R.id.ly_address_container;
      RelativeLayout lyAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyAddressContainer == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      RelativeLayout lyComment = ViewBindings.findChildViewById(rootView, id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.ly_founder_view;
      // Looked up as a plain View because the field stores a binding; the null check still reports
      // ly_founder_view when the include is absent.
      View lyFounderView = ViewBindings.findChildViewById(rootView, id);
      if (lyFounderView == null) {
        break missingId;
      }
      // Runs before marker_icon_view and the later ids are checked, so any exception from the
      // nested bind surfaces ahead of a missing-id error for those.
      ListItemGoGreenUserInfoBinding binding_lyFounderView = ListItemGoGreenUserInfoBinding.bind(lyFounderView);

      id = R.id.marker_icon_view;
      ImageView markerIconView = ViewBindings.findChildViewById(rootView, id);
      if (markerIconView == null) {
        break missingId;
      }

      id = R.id.rv_go_green_info;
      RecyclerView rvGoGreenInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvGoGreenInfo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MaxHeightNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all fourteen lookups succeed; another
      // root type throws ClassCastException.
      return new LayoutGoGreenMarkerInfoBinding((RelativeLayout) rootView, addressView,
          binCodeTitleView, codeView, commentEditText, detailClose, goGreenInfoSend,
          goGreenInfoUpload, infoRoot, lyAddressContainer, lyComment, binding_lyFounderView,
          markerIconView, rvGoGreenInfo, scrollView);
    }
    // getResourceName resolves that id against the root's resources, giving the full resource name
    // rather than the int value in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the RelativeLayout root and eleven child views of one list_item_go_green_user_info row:
 * six com.zenleno.view.TextView fields, one CircleImageView and four layout containers. Both
 * inflate overloads feed bind. bind searches for the eleven IDs one after another and builds the
 * holder only when all are present. Otherwise it throws NullPointerException naming the first
 * absent ID. Because the lookups assign to these custom types, each view in the layout must be of
 * the matching class or the assignment throws ClassCastException.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CircleImageView;
import com.zenleno.view.TextView;

public final class ListItemGoGreenUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discoverByNameView;

  @NonNull
  public final TextView goGreenDateView;

  /**
   * Typed as CircleImageView, so the view with go_green_info_image_view must be that class, not a
   * plain ImageView.
   */
  @NonNull
  public final CircleImageView goGreenInfoImageView;

  /**
   * lyBottomLine is bound as a TextView, not a layout. The view with that ID must be a
   * com.zenleno.view.TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView lyBottomLine;

  @NonNull
  public final LinearLayout lyContainerComment;

  /**
   * Found by ID among the root's descendants, so it is a separate view from rootView, which
   * getRoot returns, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout lyCore;

  @NonNull
  public final LinearLayout lyDiscoverBy;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final TextView shareCode;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView userCommentView;

  private ListItemGoGreenUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discoverByNameView, @NonNull TextView goGreenDateView,
      @NonNull CircleImageView goGreenInfoImageView, @NonNull TextView lyBottomLine,
      @NonNull LinearLayout lyContainerComment, @NonNull RelativeLayout lyCore,
      @NonNull LinearLayout lyDiscoverBy, @NonNull LinearLayout lyType,
      @NonNull TextView shareCode, @NonNull TextView typeView, @NonNull TextView userCommentView) {
    this.rootView = rootView;
    this.discoverByNameView = discoverByNameView;
    this.goGreenDateView = goGreenDateView;
    this.goGreenInfoImageView = goGreenInfoImageView;
    this.lyBottomLine = lyBottomLine;
    this.lyContainerComment = lyContainerComment;
    this.lyCore = lyCore;
    this.lyDiscoverBy = lyDiscoverBy;
    this.lyType = lyType;
    this.shareCode = shareCode;
    this.typeView = typeView;
    this.userCommentView = userCommentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoGreenUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoGreenUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root, not parent. parent only
    // supplies layout params until the addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_go_green_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoGreenUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the report. For example, if ly_core and share_code are both missing, the
    // break at ly_core leaves id there, and the last five lookups never run.
    missingId: {
      id = R.id.discover_by_name_view;
      TextView discoverByNameView = ViewBindings.findChildViewById(rootView, id);
      if (discoverByNameView == null) {
        break missingId;
      }

      id = R.id.go_green_date_view;
      TextView goGreenDateView = ViewBindings.findChildViewById(rootView, id);
      if (goGreenDateView == null) {
        break missingId;
      }

      id = R.id.go_green_info_image_view;
      CircleImageView goGreenInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (goGreenInfoImageView == null) {
        break missingId;
      }

      id = R.id.ly_bottom_line;
      TextView lyBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomLine == null) {
        break missingId;
      }

      id = R.id.ly_container_comment;
      LinearLayout lyContainerComment = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerComment == null) {
        break missingId;
      }

      id = R.id.ly_core;
      RelativeLayout lyCore = ViewBindings.findChildViewById(rootView, id);
      if (lyCore == null) {
        break missingId;
      }

      id = R.id.ly_discover_by;
      LinearLayout lyDiscoverBy = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscoverBy == null) {
        break missingId;
      }

      id = R.id.ly_type;
      LinearLayout lyType = ViewBindings.findChildViewById(rootView, id);
      if (lyType == null) {
        break missingId;
      }

      id = R.id.share_code;
      TextView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      id = R.id.type_view;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.user_comment_view;
      TextView userCommentView = ViewBindings.findChildViewById(rootView, id);
      if (userCommentView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a RelativeLayout, even
      // after all eleven lookups succeed.
      return new ListItemGoGreenUserInfoBinding((RelativeLayout) rootView, discoverByNameView,
          goGreenDateView, goGreenInfoImageView, lyBottomLine, lyContainerComment, lyCore,
          lyDiscoverBy, lyType, shareCode, typeView, userCommentView);
    }
    // Converts the ID from the step that broke out into its resource name, so the message
    // identifies that view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

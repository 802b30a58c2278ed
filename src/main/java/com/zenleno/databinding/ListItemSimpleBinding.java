/*
 * Binds the list_item_simple layout, whose views are inflated straight into a parent the caller
 * supplies instead of under a root of their own. Because of that, the only inflate form requires a
 * parent, and the holder's root is that parent. bind then looks up six children in a fixed order.
 * Any missing one aborts with an exception that names it.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.EditText;
import com.zenleno.view.TextView;

public final class ListItemSimpleBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were inflated into or bound
   * against.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftArrowImageView;

  @NonNull
  public final TextView listErrorMsg;

  @NonNull
  public final TextView listSubtitle;

  @NonNull
  public final EditText listSubtitleEditText;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RelativeLayout lySimpleListMain;

  private ListItemSimpleBinding(@NonNull View rootView, @NonNull ImageView leftArrowImageView,
      @NonNull TextView listErrorMsg, @NonNull TextView listSubtitle,
      @NonNull EditText listSubtitleEditText, @NonNull TextView listTitle,
      @NonNull RelativeLayout lySimpleListMain) {
    this.rootView = rootView;
    this.leftArrowImageView = leftArrowImageView;
    this.listErrorMsg = listErrorMsg;
    this.listSubtitle = listSubtitle;
    this.listSubtitleEditText = listSubtitleEditText;
    this.listTitle = listTitle;
    this.lySimpleListMain = lySimpleListMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit despite the annotation, because inflating without a container has
    // nowhere to put the views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to the parent immediately. Inflating
    // twice into one parent adds a second set of views with the same ids.
    inflater.inflate(R.layout.list_item_simple, parent);
    // Binds against the parent itself, since the inflated views now live directly under it.
    return bind(parent);
  }

  @NonNull
  public static ListItemSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. The first null breaks out with id still naming that
    // view, so later views are not checked.
    missingId: {
      id = R.id.left_arrow_image_view;
      ImageView leftArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowImageView == null) {
        break missingId;
      }

      id = R.id.list_error_msg;
      TextView listErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (listErrorMsg == null) {
        break missingId;
      }

      id = R.id.list_subtitle;
      TextView listSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitle == null) {
        break missingId;
      }

      id = R.id.list_subtitle_edit_text;
      EditText listSubtitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitleEditText == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.ly_simple_list_main;
      RelativeLayout lySimpleListMain = ViewBindings.findChildViewById(rootView, id);
      if (lySimpleListMain == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ListItemSimpleBinding(rootView, leftArrowImageView, listErrorMsg, listSubtitle,
          listSubtitleEditText, listTitle, lySimpleListMain);
    }
    // Builds the error text from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

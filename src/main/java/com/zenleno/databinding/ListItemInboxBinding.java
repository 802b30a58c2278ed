/*
 * Binds one inbox row whose root is a SwipeLayout, keeping direct references to ten child views
 * found by ID plus the root, which appears twice: privately for getRoot and publicly as lySwipe.
 * Both inflate overloads inflate the row layout and end in bind. bind looks up every required
 * child in a fixed order and fails fast on the first one that is absent, so a binding that exists
 * always holds non-null views. All fields are final and set once in the private constructor, so
 * the binding never changes after bind returns it.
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

import com.daimajia.swipe.SwipeLayout;
import com.zenleno.R;
import com.zenleno.view.ExpandableTextView;
import com.zenleno.view.TextView;

public final class ListItemInboxBinding implements ViewBinding {
  /**
   * Same object as lySwipe; kept private and reached through getRoot.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView dateTextView;

  /**
   * This is the platform TextView, unlike dateTextView and expandableText, which use
   * com.zenleno.view.TextView. It is fully qualified because the short name is already imported.
   */
  @NonNull
  public final android.widget.TextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final RelativeLayout lyMain;

  @NonNull
  public final View lyPoint;

  @NonNull
  public final LinearLayout lyRemove;

  /**
   * Not looked up by ID: bind fills it by casting the root view to SwipeLayout, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final SwipeLayout lySwipe;

  @NonNull
  public final LinearLayout lyUnread;

  @NonNull
  public final TextView titleTextIvew;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ListItemInboxBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout bottomWrapper,
      @NonNull TextView dateTextView, @NonNull android.widget.TextView expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView expandableText,
      @NonNull RelativeLayout lyMain, @NonNull View lyPoint, @NonNull LinearLayout lyRemove,
      @NonNull SwipeLayout lySwipe, @NonNull LinearLayout lyUnread,
      @NonNull TextView titleTextIvew) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.dateTextView = dateTextView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.lyMain = lyMain;
    this.lyPoint = lyPoint;
    this.lyRemove = lyRemove;
    this.lySwipe = lySwipe;
    this.lyUnread = lyUnread;
    this.titleTextIvew = titleTextIvew;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row root gets no layout params from a container; the
   * three-argument overload supplies a parent.
   */
  @NonNull
  public static ListItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row root rather than the parent,
    // and bind receives the row; attaching is a separate step, and passing attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInboxBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the identifier of the
    // view that was missing, and the failure path can name it.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception; if every lookup
    // succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.bottom_wrapper;
      // Lookups stop at the first absent view, so only that one is reported even when several are
      // missing.
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      android.widget.TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.ly_main;
      RelativeLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_point;
      View lyPoint = ViewBindings.findChildViewById(rootView, id);
      if (lyPoint == null) {
        break missingId;
      }

      id = R.id.ly_remove;
      LinearLayout lyRemove = ViewBindings.findChildViewById(rootView, id);
      if (lyRemove == null) {
        break missingId;
      }

      // The cast sits mid-sequence: if an earlier lookup failed, a NullPointerException is thrown
      // before a wrong root type is noticed; otherwise a root that is not a SwipeLayout throws
      // ClassCastException here.
      SwipeLayout lySwipe = (SwipeLayout) rootView;

      id = R.id.ly_unread;
      LinearLayout lyUnread = ViewBindings.findChildViewById(rootView, id);
      if (lyUnread == null) {
        break missingId;
      }

      id = R.id.title_text_ivew;
      TextView titleTextIvew = ViewBindings.findChildViewById(rootView, id);
      if (titleTextIvew == null) {
        break missingId;
      }

      return new ListItemInboxBinding((SwipeLayout) rootView, bottomWrapper, dateTextView,
          expandCollapse, expandTextView, expandableText, lyMain, lyPoint, lyRemove, lySwipe,
          lyUnread, titleTextIvew);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a missing
    // title_text_ivew yields a message ending in a name such as package:id/title_text_ivew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

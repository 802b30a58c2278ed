/*
 * Binds the cell_go_green_group_member layout: a LinearLayout root with two TextViews and a
 * CircleImageView, each found by ID under that root. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up the three children in a fixed order and builds the binding
 * only when all of them exist; otherwise it throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.CircleImageView;

public final class CellGoGreenGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goGreenGroupMemberId;

  @NonNull
  public final CircleImageView goGreenGroupMemberPofile;

  @NonNull
  public final TextView goGreenGroupMemberScore;

  private CellGoGreenGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goGreenGroupMemberId, @NonNull CircleImageView goGreenGroupMemberPofile,
      @NonNull TextView goGreenGroupMemberScore) {
    this.rootView = rootView;
    this.goGreenGroupMemberId = goGreenGroupMemberId;
    this.goGreenGroupMemberPofile = goGreenGroupMemberPofile;
    this.goGreenGroupMemberScore = goGreenGroupMemberScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGoGreenGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGoGreenGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_go_green_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGoGreenGroupMemberBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path after it,
    // and only the return inside the block skips that path.
    missingId: {
      // Lookups run in field order and stop at the first failure, so if both the id and the score
      // views are missing, the message names go_green_group_member_id.
      id = R.id.go_green_group_member_id;
      TextView goGreenGroupMemberId = ViewBindings.findChildViewById(rootView, id);
      if (goGreenGroupMemberId == null) {
        break missingId;
      }

      id = R.id.go_green_group_member_pofile;
      CircleImageView goGreenGroupMemberPofile = ViewBindings.findChildViewById(rootView, id);
      if (goGreenGroupMemberPofile == null) {
        break missingId;
      }

      id = R.id.go_green_group_member_score;
      TextView goGreenGroupMemberScore = ViewBindings.findChildViewById(rootView, id);
      if (goGreenGroupMemberScore == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new CellGoGreenGroupMemberBinding((LinearLayout) rootView, goGreenGroupMemberId,
          goGreenGroupMemberPofile, goGreenGroupMemberScore);
    }
    // This line is reached only through a break, so id holds the ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

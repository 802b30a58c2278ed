/*
 * Wraps the list_item_switch layout, a LinearLayout row holding a switch button, a label and an
 * underline view. Both inflate overloads create the root, optionally attach it, and call bind.
 * bind checks the three children in order and throws on the first one that is missing, or else
 * returns a holder with all of them set.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zenleno.R;
import com.zenleno.view.TextView;

public final class ListItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton listSwitch;

  @NonNull
  public final TextView listText;

  @NonNull
  public final View underLineView;

  private ListItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton listSwitch,
      @NonNull TextView listText, @NonNull View underLineView) {
    this.rootView = rootView;
    this.listSwitch = listSwitch;
    this.listText = listText;
    this.underLineView = underLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Real attachment is the addView below,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.list_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the error path report the right view after a
    // break.
    missingId: {
      id = R.id.list_switch;
      // The switch is looked up first, so a layout missing all three views reports the list_switch
      // id.
      SwitchButton listSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listSwitch == null) {
        break missingId;
      }

      id = R.id.list_text;
      TextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      id = R.id.under_line_view;
      // The underline is typed as a plain View, so any widget with this id satisfies the lookup.
      View underLineView = ViewBindings.findChildViewById(rootView, id);
      if (underLineView == null) {
        break missingId;
      }

      // The cast ties the holder to a LinearLayout root; another root type throws
      // ClassCastException.
      return new ListItemSwitchBinding((LinearLayout) rootView, listSwitch, listText,
          underLineView);
    }
    // The message names the failing id through its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

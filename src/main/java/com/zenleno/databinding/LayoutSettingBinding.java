/*
 * Holds typed references to the settings screen's toolbar, language row and switch row so callers
 * avoid repeated lookups. Both inflate overloads end in bind, which can also be handed an already
 * inflated root. bind looks up each required child by id in a fixed order and builds the holder
 * only after all three are found; any missing one ends in an exception naming it.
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

import com.zenleno.R;
import com.zenleno.view.SimpleListItemView;
import com.zenleno.view.SwitchListItemView;
import com.zenleno.view.ThemeToolBar;

public final class LayoutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleListItemView langItemView;

  @NonNull
  public final ThemeToolBar lyToolbar;

  @NonNull
  public final SwitchListItemView switchItemView;

  private LayoutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleListItemView langItemView, @NonNull ThemeToolBar lyToolbar,
      @NonNull SwitchListItemView switchItemView) {
    this.rootView = rootView;
    this.langItemView = langItemView;
    this.lyToolbar = lyToolbar;
    this.switchItemView = switchItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent while
    // the add below stays under this method's control; the one-argument overload passes a null
    // parent, so no such params are built.
    View root = inflater.inflate(R.layout.layout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that was not
    // found, which the code after the block turns into its resource name.
    missingId: {
      id = R.id.lang_item_view;
      SimpleListItemView langItemView = ViewBindings.findChildViewById(rootView, id);
      if (langItemView == null) {
        break missingId;
      }

      id = R.id.ly_toolbar;
      ThemeToolBar lyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lyToolbar == null) {
        break missingId;
      }

      id = R.id.switch_item_view;
      SwitchListItemView switchItemView = ViewBindings.findChildViewById(rootView, id);
      if (switchItemView == null) {
        break missingId;
      }

      return new LayoutSettingBinding((LinearLayout) rootView, langItemView, lyToolbar,
          switchItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

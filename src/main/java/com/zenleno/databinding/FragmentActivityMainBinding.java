/*
 * Binds fragment_activity_main: a RelativeLayout root holding a RecyclerView and a
 * com.zenleno.view.TextView. bind looks up rv_activity_main and then tv_coming_soon. It returns a
 * binding holding both views, or throws a NullPointerException naming the first ID that was
 * absent. Both inflate overloads build the view tree and end in bind.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class FragmentActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvActivityMain;

  @NonNull
  public final TextView tvComingSoon;

  private FragmentActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvActivityMain, @NonNull TextView tvComingSoon) {
    this.rootView = rootView;
    this.rvActivityMain = rvActivityMain;
    this.tvComingSoon = tvComingSoon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityMainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both views are missing the error names
      // rv_activity_main.
      id = R.id.rv_activity_main;
      RecyclerView rvActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityMain == null) {
        break missingId;
      }

      id = R.id.tv_coming_soon;
      // The target type is the app's own TextView class, not android.widget.TextView, so a plain
      // platform TextView with this ID fails the implicit cast with ClassCastException.
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentActivityMainBinding((RelativeLayout) rootView, rvActivityMain,
          tvComingSoon);
    }
    // This line is reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

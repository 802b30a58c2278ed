/*
 * Binds the ly_generic_clickable_view layout, a CardView root that holds a FrameLayout background
 * and a text view. bind looks up the background, then the text. It throws an exception naming the
 * first id it cannot find. cardView is not a separate child but the root itself, so cardView and
 * getRoot refer to one object.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LyGenericClickableViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  private LyGenericClickableViewBinding(@NonNull CardView rootView, @NonNull FrameLayout bgView,
      @NonNull CardView cardView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LyGenericClickableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyGenericClickableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.ly_generic_clickable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyGenericClickableViewBinding bind(@NonNull View rootView) {
    int id;
    // The background is checked before the text. When both are missing, the error names bg_view.
    missingId: {
      id = R.id.bg_view;
      FrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The root doubles as cardView without a lookup, so this step cannot report a missing view
      // and only fails if the root is not a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast again for the root field. It is the same object as cardView.
      return new LyGenericClickableViewBinding((CardView) rootView, bgView, cardView, textView);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

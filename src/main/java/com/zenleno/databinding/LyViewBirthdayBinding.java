/*
 * Binds the ly_view_birthday layout, which is inflated directly into a caller-supplied parent that
 * becomes the holder's root. bind looks up a calendar background and day, month and year text
 * views in that order. It throws an exception on the first missing view, so a complete holder
 * always has all four set.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.view.TextView;

public final class LyViewBirthdayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout lyCalendarBg;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textYear;

  private LyViewBirthdayBinding(@NonNull View rootView, @NonNull LinearLayout lyCalendarBg,
      @NonNull TextView textDay, @NonNull TextView textMonth, @NonNull TextView textYear) {
    this.rootView = rootView;
    this.lyCalendarBg = lyCalendarBg;
    this.textDay = textDay;
    this.textMonth = textMonth;
    this.textYear = textYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LyViewBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check is needed because the only inflate form must place the views into an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate attaches immediately. The views become children of the parent, and repeating
    // the call adds another set with the same ids.
    inflater.inflate(R.layout.ly_view_birthday, parent);
    // Binds against the parent, because it now directly contains the inflated views.
    return bind(parent);
  }

  @NonNull
  public static LyViewBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the view that came back null.
    missingId: {
      id = R.id.ly_calendar_bg;
      // The background is looked up first, so a parent with none of these views reports
      // ly_calendar_bg.
      LinearLayout lyCalendarBg = ViewBindings.findChildViewById(rootView, id);
      if (lyCalendarBg == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      // No cast is made. Any parent View that contains the four views can be the root.
      return new LyViewBirthdayBinding(rootView, lyCalendarBg, textDay, textMonth, textYear);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_go_green_ranking tree: a RelativeLayout root whose nine named descendants are
 * each stored in a public final field. They include a ScaleTabLayoutCustom, a ViewPager and a
 * ConstraintLayout. Both inflate overloads end in bind, which resolves the ids one at a time in a
 * fixed order. It stops at the first absent id with a NullPointerException that names it. An
 * instance exists only after all nine are found, so no field is ever null.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenleno.R;
import com.zenleno.gogreen.ScaleTabLayoutCustom;

public final class LayoutGoGreenRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goGreenAchievementHeader1;

  @NonNull
  public final ImageView goGreenRankingClose;

  @NonNull
  public final TextView goGreenRankingCurrentPoint;

  @NonNull
  public final TextView goGreenRankingDate;

  @NonNull
  public final TextView goGreenRankingShare;

  /**
   * Declared as the project's ScaleTabLayoutCustom. The view under go_green_ranking_tablayout must
   * be that class or a subclass, or bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ScaleTabLayoutCustom goGreenRankingTablayout;

  /**
   * This is androidx.viewpager's ViewPager, so the view under go_green_ranking_viewpager must be
   * that class or a subclass.
   */
  @NonNull
  public final ViewPager goGreenRankingViewpager;

  @NonNull
  public final ImageView imageView2;

  /**
   * Looked up last, so bind only checks for it after every other view has been found.
   */
  @NonNull
  public final ConstraintLayout rankingContentFrame;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LayoutGoGreenRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goGreenAchievementHeader1, @NonNull ImageView goGreenRankingClose,
      @NonNull TextView goGreenRankingCurrentPoint, @NonNull TextView goGreenRankingDate,
      @NonNull TextView goGreenRankingShare, @NonNull ScaleTabLayoutCustom goGreenRankingTablayout,
      @NonNull ViewPager goGreenRankingViewpager, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout rankingContentFrame) {
    this.rootView = rootView;
    this.goGreenAchievementHeader1 = goGreenAchievementHeader1;
    this.goGreenRankingClose = goGreenRankingClose;
    this.goGreenRankingCurrentPoint = goGreenRankingCurrentPoint;
    this.goGreenRankingDate = goGreenRankingDate;
    this.goGreenRankingShare = goGreenRankingShare;
    this.goGreenRankingTablayout = goGreenRankingTablayout;
    this.goGreenRankingViewpager = goGreenRankingViewpager;
    this.imageView2 = imageView2;
    this.rankingContentFrame = rankingContentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoGreenRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoGreenRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the RelativeLayout root itself, not
    // the parent. Attaching is left to the addView step below.
    View root = inflater.inflate(R.layout.layout_go_green_ranking, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoGreenRankingBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.go_green_achievement_header1;
      // findChildViewById walks the root's children in order and returns the first match below
      // them. If an id were duplicated, the copy in the earliest child would be chosen.
      TextView goGreenAchievementHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (goGreenAchievementHeader1 == null) {
        break missingId;
      }

      id = R.id.go_green_ranking_close;
      ImageView goGreenRankingClose = ViewBindings.findChildViewById(rootView, id);
      if (goGreenRankingClose == null) {
        break missingId;
      }

      id = R.id.go_green_ranking_current_point;
      TextView goGreenRankingCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (goGreenRankingCurrentPoint == null) {
        break missingId;
      }

      id = R.id.go_green_ranking_date;
      TextView goGreenRankingDate = ViewBindings.findChildViewById(rootView, id);
      if (goGreenRankingDate == null) {
        break missingId;
      }

      id = R.id.go_green_ranking_share;
      TextView goGreenRankingShare = ViewBindings.findChildViewById(rootView, id);
      if (goGreenRankingShare == null) {
        break missingId;
      }

      id = R.id.go_green_ranking_tablayout;
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class here throws ClassCastException instead of reaching the break.
      ScaleTabLayoutCustom goGreenRankingTablayout = ViewBindings.findChildViewById(rootView, id);
      if (goGreenRankingTablayout == null) {
        break missingId;
      }

      id = R.id.go_green_ranking_viewpager;
      ViewPager goGreenRankingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (goGreenRankingViewpager == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ranking_content_frame;
      ConstraintLayout rankingContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankingContentFrame == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException, even after all nine lookups succeed.
      return new LayoutGoGreenRankingBinding((RelativeLayout) rootView, goGreenAchievementHeader1,
          goGreenRankingClose, goGreenRankingCurrentPoint, goGreenRankingDate, goGreenRankingShare,
          goGreenRankingTablayout, goGreenRankingViewpager, imageView2, rankingContentFrame);
    }
    // Example: if go_green_ranking_date and imageView2 are both absent, id still holds
    // go_green_ranking_date when the break fires. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dashboard layout's views to typed final fields so callers reach them without repeated
 * id lookups. A binding comes either from inflate(), which inflates R.layout.layout_dashboard_main
 * and passes the new view to bind(), or from bind() called on a hierarchy that already exists.
 * bind() looks up each required child by id in a fixed order and wraps the two included sections
 * in their own binding classes. It then either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. Once built, an instance only hands
 * out references and keeps no other state.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.seekbar.BubbleSeekBar;
import com.zenleno.view.DynamicHeightImageView;
import com.zenleno.view.LocalisableImageView;
import com.zenleno.view.ProfileImageView;
import com.zenleno.view.TextView;
import com.zenleno.view.recyclerview.InfiniteRotationView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Every public field is final and is assigned once in the private constructor, whose only caller
 * is bind() after all its checks pass, so callers can read any field without a null check. Several
 * fields use com.zenleno.view.TextView rather than android.widget.TextView. The view under each id
 * must be an instance of the field's declared class, or the lookup's result fails its cast inside
 * bind().
 */
public final class LayoutDashboardMainBinding implements ViewBinding {
    /**
     * Fields, and the lookups in bind(), both run in alphabetical order of name. That order
     * decides which id the exception reports when more than one is missing.
     */
    @NonNull
    public final TextView cumulativePtFormat;

    @NonNull
    public final CardView cvSpecialEvent;

    /**
     * The three header views have separate ids, dashboard_header_1 to dashboard_header_3, and
     * bind() requires all three. A layout that lacks any one of them fails at that lookup.
     */
    @NonNull
    public final LocalisableImageView dashboardHeader1;

    @NonNull
    public final LocalisableImageView dashboardHeader2;

    @NonNull
    public final LocalisableImageView dashboardHeader3;

    @NonNull
    public final DynamicHeightImageView eventImageView;

    /**
     * Holds the binding of the included error section rather than a View. bind() finds the view
     * under R.id.layout_network_error and hands it to LayoutNetworkErrorBinding.bind(), so that
     * section's own required children are checked as well. Its root is reached through getRoot()
     * on this object.
     */
    @NonNull
    public final LayoutNetworkErrorBinding layoutNetworkError;

    @NonNull
    public final NestedScrollView lyDashboardMain;

    @NonNull
    public final LinearLayout lyEarnPoint;

    /**
     * Found under R.id.ly_network among the root's descendants. It is a separate view from
     * rootView even though both are FrameLayouts, because the lookup searches children and never
     * matches the root itself.
     */
    @NonNull
    public final FrameLayout lyNetwork;

    /**
     * Wraps the view found under R.id.ly_network_loading in DialogCustomBinding. Whatever children
     * that binding requires must exist inside this view, or bind() fails inside
     * DialogCustomBinding.bind() before the later ids are checked.
     */
    @NonNull
    public final DialogCustomBinding lyNetworkLoading;

    @NonNull
    public final LinearLayout lyPoint;

    @NonNull
    public final RelativeLayout lyUserAccumulatedPoints;

    @NonNull
    public final LinearLayout lyUserPt;

    @NonNull
    public final LinearLayout lyUserPtCorresponding;

    @NonNull
    public final TextView memberLevelView;

    @NonNull
    public final MaterialRatingBar memberRatingbar;

    @NonNull
    public final TextView msgUpToNextLevel;

    @NonNull
    public final BubbleSeekBar profileSeekBar;

    @NonNull
    public final TextView ptRemainingEnvPt;

    @NonNull
    public final TextView ptRemainingOverallPt;

    @NonNull
    public final TextView userCurrentPt;

    @NonNull
    public final ProfileImageView userProfileImageView;

    @NonNull
    public final TextView userTargetPt;

    @NonNull
    public final TextView userWelcomeTextView;

    /**
     * The layout must declare this id with InfiniteRotationView or a subclass. The same holds for
     * zenlenoStampRecyclerView despite its name, whereas zenlenoChangeRecyclerView is typed as a
     * plain RecyclerView.
     */
    @NonNull
    public final InfiniteRotationView zenlenoBannerView;

    @NonNull
    public final RecyclerView zenlenoChangeRecyclerView;

    @NonNull
    public final InfiniteRotationView zenlenoStampRecyclerView;

    /**
     * Root of the bound hierarchy, exposed through getRoot(). bind() casts the view it receives to
     * FrameLayout, so a binding can only be built over a FrameLayout root.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only bind() calls this, after it has confirmed every lookup, so each argument is non-null
     * when it arrives. The constructor only copies references and makes no checks of its own. The
     * argument order must match the call in bind() exactly, because many parameters share a type
     * and a swap would still compile.
     */
    private LayoutDashboardMainBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView cumulativePtFormat,
            @NonNull CardView cvSpecialEvent,
            @NonNull LocalisableImageView dashboardHeader1,
            @NonNull LocalisableImageView dashboardHeader2,
            @NonNull LocalisableImageView dashboardHeader3,
            @NonNull DynamicHeightImageView eventImageView,
            @NonNull LayoutNetworkErrorBinding layoutNetworkError,
            @NonNull NestedScrollView lyDashboardMain,
            @NonNull LinearLayout lyEarnPoint,
            @NonNull FrameLayout lyNetwork,
            @NonNull DialogCustomBinding lyNetworkLoading,
            @NonNull LinearLayout lyPoint,
            @NonNull RelativeLayout lyUserAccumulatedPoints,
            @NonNull LinearLayout lyUserPt,
            @NonNull LinearLayout lyUserPtCorresponding,
            @NonNull TextView memberLevelView,
            @NonNull MaterialRatingBar memberRatingbar,
            @NonNull TextView msgUpToNextLevel,
            @NonNull BubbleSeekBar profileSeekBar,
            @NonNull TextView ptRemainingEnvPt,
            @NonNull TextView ptRemainingOverallPt,
            @NonNull TextView userCurrentPt,
            @NonNull ProfileImageView userProfileImageView,
            @NonNull TextView userTargetPt,
            @NonNull TextView userWelcomeTextView,
            @NonNull InfiniteRotationView zenlenoBannerView,
            @NonNull RecyclerView zenlenoChangeRecyclerView,
            @NonNull InfiniteRotationView zenlenoStampRecyclerView) {
        this.rootView = rootView;
        this.cumulativePtFormat = cumulativePtFormat;
        this.cvSpecialEvent = cvSpecialEvent;
        this.dashboardHeader1 = dashboardHeader1;
        this.dashboardHeader2 = dashboardHeader2;
        this.dashboardHeader3 = dashboardHeader3;
        this.eventImageView = eventImageView;
        this.layoutNetworkError = layoutNetworkError;
        this.lyDashboardMain = lyDashboardMain;
        this.lyEarnPoint = lyEarnPoint;
        this.lyNetwork = lyNetwork;
        this.lyNetworkLoading = lyNetworkLoading;
        this.lyPoint = lyPoint;
        this.lyUserAccumulatedPoints = lyUserAccumulatedPoints;
        this.lyUserPt = lyUserPt;
        this.lyUserPtCorresponding = lyUserPtCorresponding;
        this.memberLevelView = memberLevelView;
        this.memberRatingbar = memberRatingbar;
        this.msgUpToNextLevel = msgUpToNextLevel;
        this.profileSeekBar = profileSeekBar;
        this.ptRemainingEnvPt = ptRemainingEnvPt;
        this.ptRemainingOverallPt = ptRemainingOverallPt;
        this.userCurrentPt = userCurrentPt;
        this.userProfileImageView = userProfileImageView;
        this.userTargetPt = userTargetPt;
        this.userWelcomeTextView = userWelcomeTextView;
        this.zenlenoBannerView = zenlenoBannerView;
        this.zenlenoChangeRecyclerView = zenlenoChangeRecyclerView;
        this.zenlenoStampRecyclerView = zenlenoStampRecyclerView;
    }

    /**
     * Returns the same FrameLayout that was passed to bind(). This is the view to hand to
     * setContentView, to a fragment's onCreateView or to a parent container, since every field
     * points into its subtree.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_* attributes are therefore not
     * resolved against any container, and the caller must add getRoot() to the view tree itself.
     */
    @NonNull
    public static LayoutDashboardMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies LayoutParams for the new root. Attachment is a
     * separate step controlled by attachToParent.
     */
    @NonNull
    public static LayoutDashboardMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attachment, even when a parent is given. With attachment on,
        // LayoutInflater would return the parent instead of the layout's own root, and bind()
        // needs the root.
        View inflate = inflater.inflate(R.layout.layout_dashboard_main, parent, false);
        // When attachToParent is true the parent must be non-null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind() runs after any attachment. If a required view is missing, the root has already
        // been added to parent by the time the exception is thrown.
        return bind(inflate);
    }

    /**
     * Resolves all 28 required ids beneath rootView and returns a populated binding, or throws. A
     * view carrying one of these ids directly on rootView is not found, because
     * ViewBindings.findChildViewById looks only among rootView's children and their descendants.
     */
    @NonNull
    public static LayoutDashboardMainBinding bind(@NonNull View rootView) {
        // Holds the R.id value of the first lookup that returned null. Every failing branch
        // assigns it and then falls through to the single throw at the end; the success path
        // returns from inside the innermost branch, so the throw always sees an assigned value.
        int index;
        // Each lookup nests inside the success branch of the one before, so it runs only if every
        // earlier lookup succeeded. For example, if cumulative_pt_format and cv_special_event are
        // found but dashboard_header_1 is absent, index becomes R.id.dashboard_header_1 and no
        // later id is searched. The message then names that id even if later ids are missing too.
        TextView cumulativePtFormat = ViewBindings.findChildViewById(rootView, R.id.cumulative_pt_format);
        if (cumulativePtFormat == null) {
            index = R.id.cumulative_pt_format;
        } else {
            CardView cvSpecialEvent = ViewBindings.findChildViewById(rootView, R.id.cv_special_event);
            if (cvSpecialEvent == null) {
                index = R.id.cv_special_event;
            } else {
                LocalisableImageView dashboardHeader1 = ViewBindings.findChildViewById(rootView, R.id.dashboard_header_1);
                if (dashboardHeader1 == null) {
                    index = R.id.dashboard_header_1;
                } else {
                    LocalisableImageView dashboardHeader2 = ViewBindings.findChildViewById(rootView, R.id.dashboard_header_2);
                    if (dashboardHeader2 == null) {
                        index = R.id.dashboard_header_2;
                    } else {
                        LocalisableImageView dashboardHeader3 = ViewBindings.findChildViewById(rootView, R.id.dashboard_header_3);
                        if (dashboardHeader3 == null) {
                            index = R.id.dashboard_header_3;
                        } else {
                            DynamicHeightImageView eventImageView = ViewBindings.findChildViewById(rootView, R.id.event_image_view);
                            if (eventImageView == null) {
                                index = R.id.event_image_view;
                            } else {
                                // Looked up as a plain View, because the included section is
                                // wrapped in its own binding class below rather than cast to a
                                // widget type.
                                View layoutNetworkError = ViewBindings.findChildViewById(rootView, R.id.layout_network_error);
                                if (layoutNetworkError == null) {
                                    index = R.id.layout_network_error;
                                } else {
                                    // Runs before the remaining lookups. Any exception thrown by
                                    // LayoutNetworkErrorBinding.bind() leaves this method at once,
                                    // so none of the later ids are checked in that case.
                                    LayoutNetworkErrorBinding layoutNetworkErrorBinding = LayoutNetworkErrorBinding.bind(layoutNetworkError);
                                    NestedScrollView lyDashboardMain = ViewBindings.findChildViewById(rootView, R.id.ly_dashboard_main);
                                    if (lyDashboardMain == null) {
                                        index = R.id.ly_dashboard_main;
                                    } else {
                                        LinearLayout lyEarnPoint = ViewBindings.findChildViewById(rootView, R.id.ly_earn_point);
                                        if (lyEarnPoint == null) {
                                            index = R.id.ly_earn_point;
                                        } else {
                                            // Must be a FrameLayout below the root. A FrameLayout
                                            // at the root itself does not satisfy this lookup.
                                            FrameLayout lyNetwork = ViewBindings.findChildViewById(rootView, R.id.ly_network);
                                            if (lyNetwork == null) {
                                                index = R.id.ly_network;
                                            } else {
                                                // Looked up as a plain View for the same reason as
                                                // the error section: it is wrapped in a binding
                                                // class rather than used directly.
                                                View lyNetworkLoading = ViewBindings.findChildViewById(rootView, R.id.ly_network_loading);
                                                if (lyNetworkLoading == null) {
                                                    index = R.id.ly_network_loading;
                                                } else {
                                                    // As with the error section, any exception thrown by
                                                    // DialogCustomBinding.bind() ends this method before
                                                    // ly_point and the later ids are checked.
                                                    DialogCustomBinding lyNetworkLoadingBinding = DialogCustomBinding.bind(lyNetworkLoading);
                                                    LinearLayout lyPoint = ViewBindings.findChildViewById(rootView, R.id.ly_point);
                                                    if (lyPoint == null) {
                                                        index = R.id.ly_point;
                                                    } else {
                                                        RelativeLayout lyUserAccumulatedPoints = ViewBindings.findChildViewById(rootView, R.id.ly_user_accumulated_points);
                                                        if (lyUserAccumulatedPoints == null) {
                                                            index = R.id.ly_user_accumulated_points;
                                                        } else {
                                                            LinearLayout lyUserPt = ViewBindings.findChildViewById(rootView, R.id.ly_user_pt);
                                                            if (lyUserPt == null) {
                                                                index = R.id.ly_user_pt;
                                                            } else {
                                                                LinearLayout lyUserPtCorresponding = ViewBindings.findChildViewById(rootView, R.id.ly_user_pt_corresponding);
                                                                if (lyUserPtCorresponding == null) {
                                                                    index = R.id.ly_user_pt_corresponding;
                                                                } else {
                                                                    TextView memberLevelView = ViewBindings.findChildViewById(rootView, R.id.member_level_view);
                                                                    if (memberLevelView == null) {
                                                                        index = R.id.member_level_view;
                                                                    } else {
                                                                        MaterialRatingBar memberRatingbar = ViewBindings.findChildViewById(rootView, R.id.member_ratingbar);
                                                                        if (memberRatingbar == null) {
                                                                            index = R.id.member_ratingbar;
                                                                        } else {
                                                                            TextView msgUpToNextLevel = ViewBindings.findChildViewById(rootView, R.id.msg_up_to_next_level);
                                                                            if (msgUpToNextLevel == null) {
                                                                                index = R.id.msg_up_to_next_level;
                                                                            } else {
                                                                                BubbleSeekBar profileSeekBar = ViewBindings.findChildViewById(rootView, R.id.profile_seek_bar);
                                                                                if (profileSeekBar == null) {
                                                                                    index = R.id.profile_seek_bar;
                                                                                } else {
                                                                                    TextView ptRemainingEnvPt = ViewBindings.findChildViewById(rootView, R.id.pt_remaining_env_pt);
                                                                                    if (ptRemainingEnvPt == null) {
                                                                                        index = R.id.pt_remaining_env_pt;
                                                                                    } else {
                                                                                        TextView ptRemainingOverallPt = ViewBindings.findChildViewById(rootView, R.id.pt_remaining_overall_pt);
                                                                                        if (ptRemainingOverallPt == null) {
                                                                                            index = R.id.pt_remaining_overall_pt;
                                                                                        } else {
                                                                                            TextView userCurrentPt = ViewBindings.findChildViewById(rootView, R.id.user_current_pt);
                                                                                            if (userCurrentPt == null) {
                                                                                                index = R.id.user_current_pt;
                                                                                            } else {
                                                                                                ProfileImageView userProfileImageView = ViewBindings.findChildViewById(rootView, R.id.user_profile_image_view);
                                                                                                if (userProfileImageView == null) {
                                                                                                    index = R.id.user_profile_image_view;
                                                                                                } else {
                                                                                                    TextView userTargetPt = ViewBindings.findChildViewById(rootView, R.id.user_target_pt);
                                                                                                    if (userTargetPt == null) {
                                                                                                        index = R.id.user_target_pt;
                                                                                                    } else {
                                                                                                        TextView userWelcomeTextView = ViewBindings.findChildViewById(rootView, R.id.user_welcome_text_view);
                                                                                                        if (userWelcomeTextView == null) {
                                                                                                            index = R.id.user_welcome_text_view;
                                                                                                        } else {
                                                                                                            // The view under this id is assigned to an
                                                                                                            // InfiniteRotationView variable. A plain
                                                                                                            // RecyclerView in the layout would fail the cast
                                                                                                            // here even though the id is found.
                                                                                                            InfiniteRotationView zenlenoBannerView = ViewBindings.findChildViewById(rootView, R.id.zenleno_banner_view);
                                                                                                            if (zenlenoBannerView == null) {
                                                                                                                index = R.id.zenleno_banner_view;
                                                                                                            } else {
                                                                                                                RecyclerView zenlenoChangeRecyclerView = ViewBindings.findChildViewById(rootView, R.id.zenleno_change_recycler_view);
                                                                                                                if (zenlenoChangeRecyclerView == null) {
                                                                                                                    index = R.id.zenleno_change_recycler_view;
                                                                                                                } else {
                                                                                                                    InfiniteRotationView zenlenoStampRecyclerView = ViewBindings.findChildViewById(rootView, R.id.zenleno_stamp_recycler_view);
                                                                                                                    if (zenlenoStampRecyclerView == null) {
                                                                                                                        index = R.id.zenleno_stamp_recycler_view;
                                                                                                                    } else {
                                                                                                                        // Reached only when all 28 lookups succeeded. The
                                                                                                                        // cast of rootView to FrameLayout happens only here,
                                                                                                                        // so a root of another type fails with a
                                                                                                                        // ClassCastException rather than the missing-id
                                                                                                                        // exception, and only after every id was found.
                                                                                                                        return new LayoutDashboardMainBinding(
                                                                                                                                (FrameLayout) rootView,
                                                                                                                                cumulativePtFormat,
                                                                                                                                cvSpecialEvent,
                                                                                                                                dashboardHeader1,
                                                                                                                                dashboardHeader2,
                                                                                                                                dashboardHeader3,
                                                                                                                                eventImageView,
                                                                                                                                layoutNetworkErrorBinding,
                                                                                                                                lyDashboardMain,
                                                                                                                                lyEarnPoint,
                                                                                                                                lyNetwork,
                                                                                                                                lyNetworkLoadingBinding,
                                                                                                                                lyPoint,
                                                                                                                                lyUserAccumulatedPoints,
                                                                                                                                lyUserPt,
                                                                                                                                lyUserPtCorresponding,
                                                                                                                                memberLevelView,
                                                                                                                                memberRatingbar,
                                                                                                                                msgUpToNextLevel,
                                                                                                                                profileSeekBar,
                                                                                                                                ptRemainingEnvPt,
                                                                                                                                ptRemainingOverallPt,
                                                                                                                                userCurrentPt,
                                                                                                                                userProfileImageView,
                                                                                                                                userTargetPt,
                                                                                                                                userWelcomeTextView,
                                                                                                                                zenlenoBannerView,
                                                                                                                                zenlenoChangeRecyclerView,
                                                                                                                                zenlenoStampRecyclerView);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer id into its full resource name of the form
        // package:id/entry. The message therefore names the missing layout id, such as ly_point,
        // instead of showing a raw number.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(index));
    }
}

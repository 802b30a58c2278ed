/*
 * Binds theme_them_toolbar, whose root is an androidx Toolbar holding tabs, a left icon, three
 * app-specific text views and a LocalisableImageView. The root is exposed twice, as rootView and
 * as the toolbar field. Inflation hands the new tree to bind, which looks up six children by ID in
 * a fixed order and throws with the name of the first one absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenleno.R;
import com.zenleno.view.LocalisableImageView;
import com.zenleno.view.TextView;

/**
 * Use the static factory methods to inflate views.
 */
public final class ThemeThemToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView saveTextView;

    @NonNull
    public final TabLayout slidingTabs;

    /**
     * Same instance as rootView. bind takes it from the root cast, not from a lookup.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarLeftIcon;

    @NonNull
    public final TextView toolbarSubtitleTextView;

    @NonNull
    public final TextView toolbarTextview;

    @NonNull
    public final LocalisableImageView toolbarTitleImageView;

    private ThemeThemToolbarBinding(
        @NonNull Toolbar rootView,
        @NonNull TextView saveTextView,
        @NonNull TabLayout slidingTabs,
        @NonNull Toolbar toolbar,
        @NonNull ImageView toolbarLeftIcon,
        @NonNull TextView toolbarSubtitleTextView,
        @NonNull TextView toolbarTextview,
        @NonNull LocalisableImageView toolbarTitleImageView) {
        this.rootView = rootView;
        this.saveTextView = saveTextView;
        this.slidingTabs = slidingTabs;
        this.toolbar = toolbar;
        this.toolbarLeftIcon = toolbarLeftIcon;
        this.toolbarSubtitleTextView = toolbarSubtitleTextView;
        this.toolbarTextview = toolbarTextview;
        this.toolbarTitleImageView = toolbarTitleImageView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeThemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeThemToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a non-null parent with attach false still lets the inflater derive layout params
        // from it, so the view is attached only once, below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.theme_them_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeThemToolbarBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so a break leaves it naming the first missing
        // view. For example, if save_text_view and sliding_tabs are found but toolbar_left_icon is
        // not, the message names toolbar_left_icon.
        missingId: {
            id = R.id.save_text_view;
            // Expects com.zenleno.view.TextView; another type under this ID fails with
            // ClassCastException on assignment.
            TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
            if (saveTextView == null) {
                break missingId;
            }
            
            id = R.id.sliding_tabs;
            TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabs == null) {
                break missingId;
            }
            
            // Taken from the root, so it never leads to the missing-ID path. It throws
            // ClassCastException if the root is not an androidx Toolbar, and that happens before
            // the remaining lookups run.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbar_left_icon;
            ImageView toolbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLeftIcon == null) {
                break missingId;
            }
            
            // This view and toolbar_textview must both be the app's TextView class, not
            // android.widget.TextView.
            id = R.id.toolbar_subtitle_text_view;
            TextView toolbarSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubtitleTextView == null) {
                break missingId;
            }
            
            id = R.id.toolbar_textview;
            TextView toolbarTextview = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTextview == null) {
                break missingId;
            }
            
            id = R.id.toolbar_title_image_view;
            // The found view must be a LocalisableImageView from the app's view package; any other
            // type throws ClassCastException at assignment.
            LocalisableImageView toolbarTitleImageView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleImageView == null) {
                break missingId;
            }
            
            return new ThemeThemToolbarBinding((Toolbar) rootView, saveTextView, slidingTabs,
                toolbar, toolbarLeftIcon, toolbarSubtitleTextView, toolbarTextview,
                toolbarTitleImageView);
        }
        // The resource-name lookup runs only on failure, so a fully present layout never pays for
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the layout_lighting_panel tree: a LinearLayout root holding an ImageView, a TextView, a
 * FrameLayout, a LightingSeekBar, three LightingView instances and a RecyclerView. bind resolves
 * those eight children in a fixed sequence and hands them to the private constructor. The first
 * missing id aborts with a NullPointerException naming it. Both inflate overloads end in bind, so
 * a binding exists only when every field is non-null.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.lighting.LightingSeekBar;
import com.zenleno.view.LightingView;
import com.zenleno.view.TextView;

public final class LayoutLightingPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView crossView;

    @NonNull
    public final TextView homeView;

    @NonNull
    public final FrameLayout lightingEffectView;

    @NonNull
    public final LightingSeekBar lightingSeekBar;

    @NonNull
    public final LightingView lvBlink;

    @NonNull
    public final LightingView lvFix;

    @NonNull
    public final LightingView lvRandom;

    @NonNull
    public final RecyclerView rvLightEffectPanel;

    /**
     * All eight views come from rootView's tree. The constructor only stores them, so holding a
     * binding keeps that whole view tree reachable.
     */
    private LayoutLightingPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossView,
                                       @NonNull TextView homeView, @NonNull FrameLayout lightingEffectView,
                                       @NonNull LightingSeekBar lightingSeekBar, @NonNull LightingView lvBlink,
                                       @NonNull LightingView lvFix, @NonNull LightingView lvRandom,
                                       @NonNull RecyclerView rvLightEffectPanel) {
        this.rootView = rootView;
        this.crossView = crossView;
        this.homeView = homeView;
        this.lightingEffectView = lightingEffectView;
        this.lightingSeekBar = lightingSeekBar;
        this.lvBlink = lvBlink;
        this.lvFix = lvFix;
        this.lvRandom = lvRandom;
        this.rvLightEffectPanel = rvLightEffectPanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLightingPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, which leaves the root unattached and
        // without parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLightingPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens afterward with addView; if attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_lighting_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLightingPanelBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so the failure path reports the view that was not
        // found rather than the last one that resolved.
        missingId: {
            id = R.id.cross_view;
            ImageView crossView = ViewBindings.findChildViewById(rootView, id);
            if (crossView == null) {
                break missingId;
            }

            id = R.id.home_view;
            // The view must be com.zenleno.view.TextView, or the assignment throws
            // ClassCastException.
            TextView homeView = ViewBindings.findChildViewById(rootView, id);
            if (homeView == null) {
                break missingId;
            }

            id = R.id.lighting_effect_view;
            FrameLayout lightingEffectView = ViewBindings.findChildViewById(rootView, id);
            if (lightingEffectView == null) {
                break missingId;
            }

            // The generic assignment checks the custom LightingSeekBar and LightingView types. A
            // view with the right id but another class throws ClassCastException rather than
            // taking the missing-view path.
            id = R.id.lighting_seek_bar;
            LightingSeekBar lightingSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (lightingSeekBar == null) {
                break missingId;
            }

            id = R.id.lv_blink;
            LightingView lvBlink = ViewBindings.findChildViewById(rootView, id);
            if (lvBlink == null) {
                break missingId;
            }

            id = R.id.lv_fix;
            LightingView lvFix = ViewBindings.findChildViewById(rootView, id);
            if (lvFix == null) {
                break missingId;
            }

            id = R.id.lv_random;
            LightingView lvRandom = ViewBindings.findChildViewById(rootView, id);
            if (lvRandom == null) {
                break missingId;
            }

            // The RecyclerView is checked last, so its absence is reported only when every other
            // view has resolved.
            id = R.id.rv_light_effect_panel;
            RecyclerView rvLightEffectPanel = ViewBindings.findChildViewById(rootView, id);
            if (rvLightEffectPanel == null) {
                break missingId;
            }

            // Argument order must match the constructor signature exactly. All three LightingView
            // arguments share a type, so swapping them would compile but bind the wrong views.
            return new LayoutLightingPanelBinding((LinearLayout) rootView, crossView, homeView,
                    lightingEffectView, lightingSeekBar, lvBlink, lvFix, lvRandom, rvLightEffectPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

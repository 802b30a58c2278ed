/*
 * Holds typed references to the lighting screen: a RelativeLayout root, also exposed as
 * lyBackground, and one LightingEffectView child. inflate builds the tree unattached and adds it
 * to the parent only on request. bind then resolves the child and fails with its resource name if
 * it is absent.
 */
package com.zenleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenleno.R;
import com.zenleno.lighting.LightingEffectView;

public final class ActivityLightingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LightingEffectView lightingPanelView;

  @NonNull
  public final RelativeLayout lyBackground;

  private ActivityLightingBinding(@NonNull RelativeLayout rootView,
      @NonNull LightingEffectView lightingPanelView, @NonNull RelativeLayout lyBackground) {
    this.rootView = rootView;
    this.lightingPanelView = lightingPanelView;
    this.lyBackground = lyBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_lighting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only lighting_panel_view is looked up, so any failure names it.
    missingId: {
      id = R.id.lighting_panel_view;
      LightingEffectView lightingPanelView = ViewBindings.findChildViewById(rootView, id);
      if (lightingPanelView == null) {
        break missingId;
      }

      // The background layout is the root itself, so no lookup can fail for it; a root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout lyBackground = (RelativeLayout) rootView;

      return new ActivityLightingBinding((RelativeLayout) rootView, lightingPanelView, lyBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

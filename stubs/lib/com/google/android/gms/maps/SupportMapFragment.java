// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps), which needs Google Play
// services to render. An androidx Fragment whose view is the plain MapSurface (a FrameLayout) showing the stand-in
// GoogleMap; getMapAsync answers on the main looper once the fragment is attached.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;
    private MapSurface surface;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) throw new NullPointerException("callback must not be null.");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        pendingCallbacks.add(callback);
        if (getContext() != null) deliverPendingCallbacks(getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        deliverPendingCallbacks(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        surface = new MapSurface(inflater.getContext(), obtainMap(inflater.getContext()));
        return surface;
    }

    @Override
    public void onDestroyView() {
        if (map != null && surface != null) map.detachSurface(surface);
        surface = null;
        super.onDestroyView();
    }

    private GoogleMap obtainMap(Context context) {
        if (map == null) map = new GoogleMap(context);
        return map;
    }

    private void deliverPendingCallbacks(Context context) {
        if (pendingCallbacks.isEmpty()) return;
        final GoogleMap readyMap = obtainMap(context);
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        mainHandler.post(() -> {
            for (OnMapReadyCallback callback : callbacks) callback.onMapReady(readyMap);
        });
    }
}

// Stands in for android-maps-extensions under Robolectric: SupportMapFragment with one extended map over its map.
package com.androidmapsextensions;

public class SupportMapFragment extends com.google.android.gms.maps.SupportMapFragment {
    private GoogleMap extendedMap;

    public void getExtendedMapAsync(OnMapReadyCallback callback) {
        getMapAsync(map -> {
            if (extendedMap == null) extendedMap = new GoogleMap(map);
            callback.onMapReady(extendedMap);
        });
    }
}

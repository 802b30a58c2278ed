// Stands in for android-maps-extensions under Robolectric: ClusteringSettings read by the stand-in GoogleMap.
package com.androidmapsextensions;

public class ClusteringSettings {
    ClusterOptionsProvider provider;
    int minMarkersCount = 2;

    /** The stand-in map adds every marker at once; whether it does so dynamically changes nothing visible. */
    public ClusteringSettings addMarkersDynamically(boolean addMarkersDynamically) {
        return this;
    }

    public ClusteringSettings clusterOptionsProvider(ClusterOptionsProvider provider) {
        this.provider = provider;
        return this;
    }

    public ClusteringSettings minMarkersCount(int minMarkersCount) {
        this.minMarkersCount = minMarkersCount;
        return this;
    }
}

// Stands in for android-maps-utils under Robolectric: Cluster, a group of items drawn as one marker.
package com.google.maps.android.clustering;

public interface Cluster<T extends ClusterItem> {
    int getSize();
}

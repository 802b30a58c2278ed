// Stands in for android-maps-utils under Robolectric: ClusterManager, named only as the renderer's constructor type.
package com.google.maps.android.clustering;

public class ClusterManager<T extends ClusterItem> {
}

// Stands in for android-maps-utils under Robolectric: DefaultClusterRenderer, the look of items and clusters.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};
    private final Context context;

    /**
     * The map and the cluster manager are ignored and no marker is ever added, unlike the
     * library's renderer, which draws items and clusters on the map itself.
     */
    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.context = context;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        IconGenerator generator = new IconGenerator(context);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(generator.makeIcon(getClusterText(getBucket(cluster)))));
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 4;
    }

    /** The size itself below the first bucket, else the largest bucket not above it. */
    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        for (int i = BUCKETS.length - 1; i >= 0; i--) {
            if (size >= BUCKETS[i]) return BUCKETS[i];
        }
        return size;
    }

    protected String getClusterText(int bucket) {
        return bucket < BUCKETS[0] ? String.valueOf(bucket) : bucket + "+";
    }
}

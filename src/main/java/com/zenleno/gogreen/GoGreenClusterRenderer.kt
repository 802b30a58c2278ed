/*
 * Draws go-green map items with a single marker icon and groups them into size-tiered cluster
 * icons. shouldRenderAsCluster decides the grouping: only clusters of 20 or more items are drawn
 * as clusters. onBeforeClusterRendered then picks a layout by size, using the tiers more than 100,
 * more than 50 and more than 20. A cluster of exactly 20 gets the library's default cluster icon.
 */
package com.zenleno.gogreen

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.zenleno.R
import com.zenleno.rvm.LocationUIManager

import android.view.LayoutInflater

class GoGreenClusterRenderer(
    val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<GoGreenItem>
) : DefaultClusterRenderer<GoGreenItem>(context, map, clusterManager) {
    override fun onBeforeClusterItemRendered(item: GoGreenItem?, markerOptions: MarkerOptions?) {
        // Every single item gets the same icon, taken from
        // LocationUIManager.getGoGreenMapMarker().
        markerOptions?.icon(BitmapDescriptorFactory.fromResource(LocationUIManager.getGoGreenMapMarker()))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<GoGreenItem>?, markerOptions: MarkerOptions?) {
        val iconGenerator = IconGenerator(context)
        // A null cluster leaves markerOptions unchanged.
        if(cluster == null) return
        // Example: 120 items use the 100 layout, 60 use the 50 layout and 21 use the 20 layout.
        if (cluster.size > 100) {
            iconGenerator.setContentView(
                LayoutInflater.from(context).inflate(R.layout.layout_go_green_cluster_100, null)
            )
        }else if (cluster.size > 50) {
            iconGenerator.setContentView(
                LayoutInflater.from(context).inflate(R.layout.layout_go_green_cluster_50, null)
            )
        } else if (cluster.size > 20) {
            iconGenerator.setContentView(
                LayoutInflater.from(context).inflate(R.layout.layout_go_green_cluster_20, null)
            )
        } else {
            // Reached only for a cluster of exactly 20 items, because shouldRenderAsCluster
            // accepts 20 but the lowest custom tier needs more than 20.
            super.onBeforeClusterRendered(cluster, markerOptions)
            return
        }
        // A transparent background means only the inflated layout shows in the icon.
        iconGenerator.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent))
        // The label comes from the library's bucket for the cluster size, so it shows a rounded
        // value rather than the exact count.
        val icon = iconGenerator.makeIcon(getClusterText(getBucket(cluster)))
        markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(icon))
    }

    override fun shouldRenderAsCluster(cluster: Cluster<GoGreenItem>): Boolean {
        return cluster.size >= 20
    }
}

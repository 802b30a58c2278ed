/*
 * Wraps a recycle bin record as a map cluster item placed at the bin's latitude and longitude,
 * with null title and snippet.
 */
package com.zenleno.gogreen

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.zenleno.network.wwhk.response.GetRecycleBinResponse

class GoGreenItem(val recycleBin: GetRecycleBinResponse.RecycleBin) : ClusterItem {
    override fun getPosition(): LatLng {
        return LatLng(recycleBin.lat, recycleBin.lng)
    }

    fun getTitle(): String? {
        return null
    }

    fun getSnippet(): String? {
        return null
    }
}

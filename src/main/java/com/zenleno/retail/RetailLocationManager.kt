/*
 * For each retail type in Memory.retailLocationMap, finds the single location closest to a given
 * position and returns them as a list, at most one per type. It also holds the default map centre
 * and the zoom levels for the full and detail views.
 */
package com.zenleno.retail

import android.location.Location

import com.google.android.gms.maps.model.LatLng
import com.zenleno.Memory
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse

object RetailLocationManager
{
    val defaultLatLng = LatLng(22.28552, 114.15769)
    val fullViewZoomLevel = 10.0F
    val detailViewZoomLevel = 17.0f

    fun getNearestLocationInfo(locationResult: Location): MutableList<NearestRetailLocationResponse.RetailLocation>
    {
        val nearestLocations = mutableListOf<NearestRetailLocationResponse.RetailLocation>()
        Memory.retailLocationMap?.keys?.forEach { key ->
            var nearestLocation : NearestRetailLocationResponse.RetailLocation? = null
            Memory.retailLocationMap?.get(key)?.let {
                // Starts above any real distance, so the first location always becomes the initial
                // nearest.
                var minDistance = Int.MAX_VALUE.toDouble()
                it.forEach { rl ->
                    val location = Location(rl.id.toString()).apply {
                        latitude = rl.lat
                        longitude = rl.lng
                    }
                    val distance = locationResult.distanceTo(location).toDouble()
                    // Strict less-than keeps the earlier location on a tie; for example, two at
                    // 120 m leave the first one chosen.
                    if (distance < minDistance)
                    {
                        minDistance = distance
                        nearestLocation = rl
                    }
                }
            }
            // A type whose list is missing or empty adds nothing, so the result can be shorter
            // than the number of keys.
            nearestLocation?.apply { nearestLocations.add(this) }
        }
        return nearestLocations
    }
}

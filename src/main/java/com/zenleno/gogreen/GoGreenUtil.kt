/*
 * Keeps the last known device location and measures map positions against it: a position is inside
 * when it is at most 50 metres away, and the nearest inside marker is picked from a list. While
 * lastCurrentLocation is null, no position is inside. Result codes and two holders describe the
 * outcomes of a recycle bin lookup.
 */
package com.zenleno.gogreen

import android.util.Log
import com.androidmapsextensions.Marker
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.response.GetRecycleBinResponse

object GoGreenUtil {

    const val SHORTEST_DISTANCE_BETWEEN_CURRENT_LOCATION = 50
    const val SHORTEST_DISTANCE_BETWEEN_RECYCLE_BIN = 20

    var lastCurrentLocation: LatLng? = null

    fun isInsideLocation(targetPosition: LatLng): Boolean {
        var isInside = false
        lastCurrentLocation?.let {
            Log.d("between distance", "between distance = ${it.distanceTo(targetPosition)}")
            isInside = it.distanceTo(targetPosition) <= SHORTEST_DISTANCE_BETWEEN_CURRENT_LOCATION
        }
        return isInside
    }


    fun findingNearestLocationBin(makers: List<Marker>): Marker? {
        var maker: Marker? = null
        var dis = Int.MAX_VALUE
        makers.forEach {
            // isInsideLocation is checked first, so the !! only runs once a location exists.
            // Strict < keeps the earlier of two equally near markers; markers at 30 and 45 metres
            // give the 30 metre one.
            if (isInsideLocation(it.position) && it.position.distanceTo(lastCurrentLocation!!) < dis) {
                dis = it.position.distanceTo(lastCurrentLocation!!)
                maker = it
            }
        }
        return maker
    }

    enum class ResultCode() {
        ERROR_OUT_OF_RANGE,
        ERROR_INFO_PAGE_ERROR_OUT_OF_RANGE,
        ERROR_NO_NEARBY_RECYCLE_POINT,
        INFO_POINT_TO_LOCATION,
        DISCOVERING,
        IDLE
    }

    class Result(
        @SerializedName("result")
        var result: ResultCode,
        @SerializedName("recycleBinId")
        var recycleBinId: Int
    )

    class RecycleBinResult {
        var resultCode: ResultCode? = null
        var recycleBin: GetRecycleBinResponse.RecycleBin? = null
    }
}

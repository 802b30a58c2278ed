/*
 * Handles the location permission request and finds the stored machine closest to a device
 * position. The object keeps no state of its own. The machine list comes from
 * Memory.rvmLocationList, so nothing can be found until that list is filled.
 */
package com.zenleno.rvm

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.zenleno.Memory
import com.zenleno.network.wwhk.response.RvmLocationResponse

object RvmLocationManager {

    val PERMISSION_REQUEST_CODE = 1

    /**
     * Requests permission only when neither fine nor coarse location is granted. It returns true
     * when a request was started, so the caller should wait for the result under
     * PERMISSION_REQUEST_CODE. It returns false when at least one permission is already granted.
     */
    fun checkPermission(activity: Activity): Boolean {
        var needAskPermission = false
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                PERMISSION_REQUEST_CODE
            )
            needAskPermission = true
        }
        return needAskPermission
    }

    // Returns the stored machine location closest to the given position, or null if none are known
    fun getNearestLocationInfo(locationResult: Location): RvmLocationResponse.Data? {
        var closest: RvmLocationResponse.Data? = null
        // Starts at Int.MAX_VALUE metres, about 2.1 billion, which is farther than any distance on
        // Earth, so the first machine always becomes the initial closest.
        var closestDistance = Int.MAX_VALUE.toDouble()
        Memory.rvmLocationList?.forEach {
            // The machine id is used only as the provider label of the Location; only the
            // coordinates are used to measure distance.
            val location = Location(it.id.toString())
            location.latitude = it.latitude
            location.longitude = it.longitude

            val distance = locationResult.distanceTo(location).toDouble()
            // Because the test is strict less-than, the earlier machine in the list wins when two
            // are at the same distance.
            if (distance < closestDistance) {
                closestDistance = distance
                closest = it
            }
        }
        return closest
    }
}

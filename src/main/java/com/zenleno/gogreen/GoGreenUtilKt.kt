/*
 * Adds a spherical distance between two LatLng points, in metres truncated to an Int.
 */
@file:JvmName("GoGreenUtilKt")

package com.zenleno.gogreen

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

fun LatLng.distanceTo(latLng: LatLng): Int {
    return SphericalUtil.computeDistanceBetween(this, latLng).toInt()
}

/*
 * Maps machine and retail type codes to map-marker and colour resources. The two machine-type
 * lookups scan Memory.rvmTypeList for the first entry whose machineType matches and return that
 * entry's pin image path or colour code string. They return null when the list is unset or has no
 * match. The go-green getters return fixed drawables whatever type they are given, and the retail
 * getters map integer codes through fixed tables with a fallback.
 */
package com.zenleno.rvm

import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.gogreen.GoGreenType
import com.zenleno.network.wwhk.response.MachineTypeListResponse

class LocationUIManager {
    companion object {
        fun getGoogleMapMarker(machineType: Int): String? {
            // If several entries share a machineType, only the first in list order is used.
            return Memory.rvmTypeList?.firstOrNull { it.machineType == machineType }?.pinImagePath
        }

        fun getLocationInfoTypeColor(machineType: Int): String? {
            return Memory.rvmTypeList?.firstOrNull { it.machineType == machineType }?.colorCode
        }

        /**
         * The marker is currently fixed.
         */
        fun getGoGreenMapMarker(pinIconType: GoGreenType = GoGreenType.DISCOVERED): Int {
            return R.drawable.go_green_small_marker
        }

        /**
         * Returns the large go-green drawable, where getGoGreenMapMarker returns the small one;
         * the argument does not change the result.
         */
        fun getGoGreenOnClickMapMarker(pinIconType: GoGreenType = GoGreenType.DISCOVERED): Int {
            return R.drawable.go_green_big_marker
        }

        /**
         * Unknown types fall back to the orange marker.
         */
        fun getRetailGoogleMapMarker(pinIconType: Int): Int {
            return when (pinIconType) {
                1 -> R.drawable.retail_marker_green
                2 -> R.drawable.retail_marker_blue
                3 -> R.drawable.retail_marker_yellow
                4 -> R.drawable.retail_marker_light_blue
                6 -> R.drawable.retail_marker_dark_green
                else -> R.drawable.retail_marker_orange
            }
        }

        fun getRetailInfoTypeColor(pinIconType: Int): Int {
            // This table has an entry for 5, which the marker table lacks, so type 5 gets the
            // orange marker but the type-5 colour; any code outside 1 to 6, such as 0 or 7, gets
            // the type-1 colour.
            return when (pinIconType) {
                1 -> R.color.retail_marker_type_1
                2 -> R.color.retail_marker_type_2
                3 -> R.color.retail_marker_type_3
                4 -> R.color.retail_marker_type_4
                5 -> R.color.retail_marker_type_5
                6 -> R.color.retail_marker_type_6
                else -> R.color.retail_marker_type_1
            }
        }
    }
}

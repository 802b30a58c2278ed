/*
 * Parses the data key into a GoGreenSetting, which holds point limits, points gained per find,
 * bins found today and the current point total, all as read-only ints.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class GoGreenSettingsResponse(
    @SerializedName("data") val data: GoGreenSetting
) : BaseAPIResponse() {
    class GoGreenSetting(
        @SerializedName("maxPoint") val maxPoint: Int,
        @SerializedName("maxPerDay") val maxPerDay: Int,
        @SerializedName("gainPointsPer") val gainPointsPer: Int,
        @SerializedName("todayFoundBins") val todayFoundBins: Int,
        @SerializedName("currentTotalPoint") val currentTotalPoint: Int
    )
}

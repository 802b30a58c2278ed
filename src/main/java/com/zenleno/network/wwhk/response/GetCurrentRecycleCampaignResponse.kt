/*
 * Maps a campaign's title, start and end dates, and daily point limit from the response data, and
 * offers both dates reformatted for display.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat

class GetCurrentRecycleCampaignResponse(@SerializedName("data") val data: Data) : BaseAPIResponse() {

    class Data(
        @SerializedName("startDate") val startDate: String,
        @SerializedName("endDate") val endDate: String,
        @SerializedName("title") val title: String,
        @SerializedName("maxGreenPointPerDay") val maxGreenPointPerDay: Int
    ) {
        /**
         * Parses the yyyy-MM-dd text and formats it again as dd/MM/yyyy, using new default-locale
         * formatters on each access. Text that does not match the pattern makes parse throw a
         * ParseException.
         */
        val startDateFormat: String get() {
            val oldSDF = SimpleDateFormat("yyyy-MM-dd")
            val newSDF = SimpleDateFormat("dd/MM/yyyy")
            return newSDF.format(oldSDF.parse(startDate))
        }

        val endDateFormat: String get() {
            val oldSDF = SimpleDateFormat("yyyy-MM-dd")
            val newSDF = SimpleDateFormat("dd/MM/yyyy")
            return newSDF.format(oldSDF.parse(endDate))
        }
    }
}

/*
 * Gson model for a list of recycle bins. After Gson fills each RecycleBin, refreshBinTypeStatus
 * sets the five per-type flags from recycleType codes. getDate reduces foundDate to its yyyy-MM-dd
 * part.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat

class GetRecycleBinByUserIdResponse(@SerializedName("data") val data: List<RecycleBin>) : BaseAPIResponse() {
    class RecycleBin(
        @SerializedName("id") val id: Int,
        @SerializedName("foundDate") val foundDate: String? = "",
        @SerializedName("recycleType") val recycleType: List<String>? = null,
        @SerializedName("commentCount") val commentCount: Int? = 0
    ) {
        /**
         * These flags start false. refreshBinTypeStatus only ever sets them to true and never
         * clears them.
         */
        var isPaperEnable: Boolean = false
        var isPlasticEnable: Boolean = false
        var isMetalEnable: Boolean = false
        var isGlassEnable: Boolean = false
        var isOthersEnable: Boolean = false

        fun refreshBinTypeStatus() {
            recycleType?.forEach {
                when (it) {
                    "P" -> isPaperEnable = true
                    "L" -> isPlasticEnable = true
                    "M" -> isMetalEnable = true
                    "G" -> isGlassEnable = true
                    "O" -> isOthersEnable = true
                }
            }
        }

        @Throws(ParseException::class)
        fun getDate(): String {
            // Parsing and then formatting with the same pattern drops any trailing text, so
            // "yyyy-MM-dd HH:mm:ss" text keeps only its date. Text that does not start with a date
            // throws ParseException.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = simpleDateFormat.parse(foundDate)
            val returnString = simpleDateFormat.format(date)
            return returnString
        }
    }
}

/*
 * Gson-mapped response that lists point usage records. Each record has consumed, earned and valid
 * amounts, an overdue time held privately, and an optional string-to-string expire map.
 */
package com.zenleno.network.qqhk.response

import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.response.BaseAPIResponse
import java.util.HashMap

class PointUsageResponse(
    @SerializedName("records")
    val records: List<PointUsage>? = null
) : BaseAPIResponse() {
    /**
     * totalConsumeAmount and validAmount are var, so callers can adjust them after parsing, while
     * the other fields stay read-only.
     */
    class PointUsage(
        @SerializedName("appId")
        val appId: String,

        @SerializedName("pointName")
        val pointName: String,

        @SerializedName("pointType")
        val pointType: Int,

        @SerializedName("totalConsumeAmount")
        var totalConsumeAmount: Int,

        @SerializedName("totalIncomeAmount")
        val totalIncomeAmount: Int,

        @SerializedName("validAmount")
        var validAmount: Int,

        @SerializedName("overdueTime")
        private val overdueTime: String,

        @SerializedName("expire")
        val expire: HashMap<String, String>?
    )

    class Expire(
        first: Int,
        second: Int
    )
}

/*
 * Pages redemption history for one gift type, starting from a creation time that defaults to now
 * as formatted by DateUtil, with 500 rows per page.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName
import com.zenleno.util.DateUtil
import java.util.Date

class RedemptionHistoryRequest(
    @field:SerializedName("lastCreateTime")
    var lastCreateTime: String = DateUtil.formatProfileHistoryDate(Date()),
    @field:SerializedName("pageSize")
    var pageSize: String = "500",
    @field:SerializedName("giftType")
    var giftType: String
): BaseRequest {
    /**
     * Private and written only by the isValid setter: null until isValid is set, then "V" for true
     * or "I" for false; setting null throws at !!.
     */
    @SerializedName("Status")
    private var Status: String? = null

    // Setting isValid only maps it to the "V"/"I" Status flag
    @SerializedName("isValid")
    var isValid: Boolean? = null
        set(value) {
            if (value!!) {
                Status = "V"
            } else {
                Status = "I"
            }
        }
}

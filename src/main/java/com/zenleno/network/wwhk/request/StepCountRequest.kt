/*
 * Request body for step counts of one event over a date range, with the event id always sent as a
 * string.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName
import com.zenleno.util.DateUtil
import java.util.Date

class StepCountRequest : BaseRequest {

    @SerializedName("eventId")
    var eventId: String = ""
    @SerializedName("startDate")
    var startDate: String? = null
    @SerializedName("endDate")
    var endDate: String? = null

    constructor(startDate: String?, endDate: String?, eventId: Int?) {
        this.startDate = startDate
        this.endDate = endDate
        // The string template turns an id of 12 into "12".
        this.eventId = "$eventId"
    }

    /**
     * Formats both dates with DateUtil's backend format, then hands them to the string
     * constructor.
     */
    constructor(startDate: Date, endDate: Date, eventId: Int) : this(
        DateUtil.formatBackendRequestDate(startDate),
        DateUtil.formatBackendRequestDate(endDate),
        eventId
    )
}

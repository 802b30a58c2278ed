package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

/**
 * Result of webapi/unreadinboxcount. "data" is absent when the request failed.
 */
class UnreadInboxResponse(
    @SerializedName("data") val data: UnreadInbox?
) : BaseAPIResponse() {
    /**
     * Number of inbox messages not yet read.
     */
    class UnreadInbox(
        @SerializedName("count") val count: Int?
    )
}

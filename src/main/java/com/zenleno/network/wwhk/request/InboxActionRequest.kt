/*
 * Pairs an inbox item id with a plain string action; ACTION lists the codes, e.g. MARK_READ.value
 * is "1".
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

open class InboxActionRequest(
    @field:SerializedName("id")
    var id: String,
    @field:SerializedName("action")
    var action: String,
) : BaseRequest {
    enum class ACTION (val value: String) {
        MARK_READ("1"),
        MARK_DELETE("2"),
        MARK_UNREAD("3")
    }
}

/*
 * Pages through the inbox: lastRetrieveTime is null by default and page size is the string "20".
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class InboxRequest(
    @field:SerializedName("lastRetrieveTime")
    var lastRetrieveTime: String? = null,
    @field:SerializedName("pageSize")
    var pageSize: String? = "20"
) : BaseRequest

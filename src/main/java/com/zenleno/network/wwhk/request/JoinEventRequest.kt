/*
 * Carries one event id, empty string by default, under eventId.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class JoinEventRequest(
    @field:SerializedName("eventId")
    var eventId: String? = ""
) : BaseRequest

package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

/**
 * Body of webapi/phonecheck: the number with its dialing prefix and without "+".
 */
class CheckPhoneValidRequest(
    @field:SerializedName("phoneNumber")
    val phoneNumber: String?
) : BaseRequest

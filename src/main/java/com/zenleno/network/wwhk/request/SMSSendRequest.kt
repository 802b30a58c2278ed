/*
 * Asks for an SMS to a phone number; type takes a companion code, 1 for registration or 2 for
 * password reset.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class SMSSendRequest(
    @field:SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @field:SerializedName("type")
    var type: Int? = null
) : BaseRequest {
    companion object {
        const val REGISTRATION = 1
        const val RESET_PASSWORD = 2
    }
}

/*
 * Carries a read-only referral code, empty string by default.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class JoinGroupRequest(
    @field:SerializedName("referralCode")
    val referralCode: String? = ""
) : BaseRequest

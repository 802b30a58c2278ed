/*
 * Carries one referral code to check, empty string by default.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class IsValidReferralCodeRequest(
    @field:SerializedName("referralCode")
    var referralCode: String? = ""
) : BaseRequest

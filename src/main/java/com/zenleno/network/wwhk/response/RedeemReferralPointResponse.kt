/*
 * Gson model for the result of redeeming referral points, holding the amount, the remaining count
 * and a popup message under data.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class RedeemReferralPointResponse(
    @SerializedName("data")
    val data: RedeemReferral
) : BaseAPIResponse() {
    class RedeemReferral(
        @SerializedName("amount")
        val amount: Int,

        @SerializedName("remainingCount")
        val remainingCount: Int,

        @SerializedName("popMsg")
        val popMsg: String
    )
}

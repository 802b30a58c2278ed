/*
 * Maps the data object of a response into MGMDetail, a read-only set of counts, flags and message
 * text.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class GetCurrentMGMDetailResponse(@SerializedName("data") val data: MGMDetail) : BaseAPIResponse() {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. When Gson
     * uses it, any key missing from the JSON keeps its default of 0, false or an empty string.
     */
    class MGMDetail(
        @SerializedName("remainingCount") val remainingCount: Int = 0,
        @SerializedName("referralNum") val referralNum: Int = 0,
        @SerializedName("bonusPointForReferrer") val bonusPointForReferrer: Int = 0,
        @SerializedName("giftCount") val giftCount: Int = 0,
        @SerializedName("description") val description: String = "",
        @SerializedName("haveRemaining") val haveRemaining: String = "",
        @SerializedName("canRedeemGift") val canRedeemGift: Boolean = false,
        @SerializedName("noRemaining") val noRemaining: String = "",
        @SerializedName("shareMsg") val shareMsg: String = "",
        @SerializedName("remainingGiftDesc") val remainingGiftDesc: String = ""
    )
}

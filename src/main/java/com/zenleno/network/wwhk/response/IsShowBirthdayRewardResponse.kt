/*
 * Wraps the boolean result that Gson reads from the data object.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class IsShowBirthdayRewardResponse(
    @SerializedName("data") val data: BirthdayReward
) : BaseAPIResponse() {
    class BirthdayReward(
        @SerializedName("result") val result: Boolean
    )
}

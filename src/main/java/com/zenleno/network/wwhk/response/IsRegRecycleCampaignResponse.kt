/*
 * Wraps the isReg flag that Gson reads from the data object.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class IsRegRecycleCampaignResponse(
    @SerializedName("data") val data: IsRegCampaign
) : BaseAPIResponse() {
    class IsRegCampaign(
        @SerializedName("isReg") val isReg: Boolean
    )
}

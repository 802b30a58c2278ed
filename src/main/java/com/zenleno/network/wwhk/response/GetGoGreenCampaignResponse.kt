/*
 * Gson model whose data object holds the withInCampaign flag under the "data" key.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class GetGoGreenCampaignResponse(@SerializedName("data") val data : Campaign) : BaseAPIResponse(){

    class Campaign(
        @SerializedName("withInCampaign")
        val withInCampaign : Boolean)
}

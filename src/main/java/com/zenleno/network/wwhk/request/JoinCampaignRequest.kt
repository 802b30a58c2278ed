/*
 * Pairs a required campaign id with a required scan token under Gson names.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class JoinCampaignRequest(
    @field:SerializedName("campaignId")
    var campaignId: String,
    @field:SerializedName("scanToken")
    var scanToken: String,
) : BaseRequest

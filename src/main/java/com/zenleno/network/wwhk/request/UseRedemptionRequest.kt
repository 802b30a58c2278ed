/*
 * Request body naming a redemption by id and code, sent under redemptionID and redemptionCode.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class UseRedemptionRequest(
    @SerializedName("redemptionID")
    var redemptionID: String,
    @SerializedName("redemptionCode")
    var redemptionCode: String
) :
    BaseRequest

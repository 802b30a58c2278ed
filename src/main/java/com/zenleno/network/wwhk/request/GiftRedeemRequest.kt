/*
 * Names a gift to redeem and an amount, sent as the string "1" by default.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class GiftRedeemRequest(
    @field:SerializedName("giftID")
    var giftID: String,
    @field:SerializedName("amount")
    var amount: String = "1"
) : BaseRequest

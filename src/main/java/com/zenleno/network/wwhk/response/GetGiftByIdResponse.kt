/*
 * Wraps one GiftListResponse.Gift from the data field, which may be null.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class GetGiftByIdResponse(
        @SerializedName("data")
        var data: GiftListResponse.Gift?
) : BaseAPIResponse()

/*
 * Response carrying one integer in data beyond BaseAPIResponse.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class GetRedeemBirthdayPointResponse(
    @SerializedName("data")
    val data: Int
) : BaseAPIResponse()

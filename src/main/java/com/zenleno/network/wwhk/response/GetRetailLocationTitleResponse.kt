/*
 * Response whose data field holds a single string from the server.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class GetRetailLocationTitleResponse(
    @SerializedName("data")
    val data: String
) : BaseAPIResponse()

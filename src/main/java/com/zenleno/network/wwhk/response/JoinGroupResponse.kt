/*
 * Holds the integer that Gson reads directly from the data key.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class JoinGroupResponse(
    @SerializedName("data") val data: Int
) : BaseAPIResponse()

/*
 * Holds the nullable string that Gson reads from the data key.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class IsValidReferralCodeResponse(
    @SerializedName("data") val data: String?
) : BaseAPIResponse()

/*
 * Sign-out response whose only field is a nullable result flag that Gson fills in.
 */
package com.zenleno.network.qqhk.response

import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.response.BaseAPIResponse

class SignOutResponse(
    @SerializedName("result")
    val result: Boolean? = null
) : BaseAPIResponse()

/*
 * Holds the fields of a WeiXin token reply on top of BaseAPIResponse. Gson maps each field from
 * its snake_case JSON key, and a field stays null when its key is absent.
 */
package com.zenleno.network.weixin.response

import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.response.BaseAPIResponse

class WeiXinTokenResponse : BaseAPIResponse() {
    @SerializedName("openid")
    val openid: String? = null
    @SerializedName("access_token")
    val access_token: String? = null
    @SerializedName("expires_in")
    val expires_in: String? = null
    @SerializedName("refresh_token")
    val refresh_token: String? = null
    @SerializedName("scope")
    val scope: String? = null
    @SerializedName("unionid")
    val unionid: String? = null
}

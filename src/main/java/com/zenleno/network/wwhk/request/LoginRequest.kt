package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

/**
 * Body of webapi/userlogin. A password login sends phoneNumber and password; a social login sends
 * only wxopenid (the WeChat union ID) or fbopenid. Null fields are left out of the form.
 */
class LoginRequest(
    @field:SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @field:SerializedName("password")
    val password: String? = null
) : BaseRequest {
    @SerializedName("wxopenid")
    var wxopenid: String? = null

    @SerializedName("fbopenid")
    var fbopenid: String? = null
}

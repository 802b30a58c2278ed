/*
 * Base for requests that carry the session user's name and avatar. Subclasses call build() in
 * init, and a null nickname or headimgurl becomes an empty string.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName
import com.zenleno.preference.Sessions

open class BaseGoGreenRequest() : BaseRequest {

    @SerializedName("userName")
    var userName: String = ""

    @SerializedName("userHeadImgurl")
    var userHeadImgurl: String = ""

    fun build() {
        userName = Sessions.getInstance().userInfo.nickname ?: ""
        userHeadImgurl = Sessions.getInstance().userInfo.headimgurl ?: ""
    }
}

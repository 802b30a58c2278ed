/*
 * Carries the routing tag and the login, Facebook and WeChat responses gathered during one sign-in
 * chain, and changes as the chain advances.
 */
package com.zenleno.login.social

import com.zenleno.network.facebook.response.FacebookInfoResponse
import com.zenleno.network.weixin.response.WeiXinUserInfoResponse
import com.zenleno.network.wwhk.response.LoginResponse

class SocialLoginTag(var tag: String) {
    var loginResponse: LoginResponse? = null
    var facebookInfoResponse: FacebookInfoResponse? = null
    var weiXinUserInfoResponse: WeiXinUserInfoResponse? = null
}

/*
 * Runs phone-and-password, Facebook and WeChat sign-in as chains of asynchronous requests. Every
 * result comes back to onSuccessResponse or onFailureResponse, which route it by the string in
 * SocialLoginTag.tag. Each step sets the tag for the next request. One SocialLoginTag instance is
 * retagged and carried from the account login through the member metadata fetch, collecting the
 * login and social profile responses along the way. A chain ends in OnLoginListener:
 * onSocialLoginResponse with a route constant, a profile callback when a social-id login fails for
 * a reason other than a blocked account, or onSocialError.
 */
package com.zenleno.login.social

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.extension.showBlockUserDialog
import com.zenleno.login.weixin.WeiXin
import com.zenleno.login.weixin.WeiXinWrapper
import com.zenleno.network.ErrorCode
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.facebook.response.FacebookInfoResponse
import com.zenleno.network.qqhk.request.MemberMetaDataRequest
import com.zenleno.network.qqhk.response.MemberMetaDataResponse
import com.zenleno.network.weixin.WeiXinClient
import com.zenleno.network.weixin.response.WeiXinTokenResponse
import com.zenleno.network.weixin.response.WeiXinUserInfoResponse
import com.zenleno.network.wwhk.request.LoginRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.LoginResponse
import java.util.Arrays

/**
 * Passes itself as the callback to LoginClient, QQMemberClient and WeiXinClient, so every request
 * it starts reports back here. The Activity is used for toasts, the block dialog and the Facebook
 * login screen.
 */
class SocialLoginWrapper(var context: Activity, var onLoginListener: OnLoginListener?) : NetworkInterface<BaseAPIResponse, SocialLoginTag> {

    /**
     * These are the final values of tag.tag when the metadata step succeeds, telling the listener
     * which route produced the login.
     */
    companion object {
        const val SIMPLE_LOGIN = "SIMPLE_LOGIN"
        const val FACEBOOK_LOGIN = "FACEBOOK_LOGIN"
        const val WEIXIN_LOGIN = "WEIXIN_LOGIN"
    }

    /**
     * Every use of the listener dereferences it with !!, so it must be non-null by the time any
     * response or error arrives.
     */
    interface OnLoginListener {
        fun onSocialLoginResponse(response: LoginResponse, metaDataResponse: MemberMetaDataResponse, tag: SocialLoginTag)
        fun onFacebookLoginResponse(response: FacebookInfoResponse)
        fun onWeiXinLoginResponse(response: WeiXinUserInfoResponse)
        fun onSocialError(code : Int, msg : String, tag: SocialLoginTag)
    }

    val client: LoginClient = LoginClient(context)
    /**
     * facebookLogin registers its result callback on this manager, so it needs to be assigned
     * before that call.
     */
    var callbackManager: CallbackManager? = null
    val weiXinClient = WeiXinClient(context)

    /**
     * A transport failure under any tag only shows a toast; the listener is never told, so the
     * chain just stops.
     */
    override fun onError(t: Throwable, tag: SocialLoginTag, tagfeedBack: NetworkFeedBack) {
        Toast.makeText(context, R.string.common_network_error, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccessResponse(item: BaseAPIResponse, tag: SocialLoginTag, feedBack: NetworkFeedBack) {
        // The three login tags all continue into the metadata fetch, while the WeChat tags step
        // from token to profile to account login.
        when (tag.tag) {
            "TAG_USER_LOGIN" -> {
                if (item is LoginResponse) {
                    feedBack.isContinueShowing = true
                    getUserInfoFromQQ(item, tag)
                }
            }
            "TAG_META_DATA" -> {
                if (item is MemberMetaDataResponse) {
                    // A Facebook profile on the tag is checked first, then a WeChat one. A tag
                    // with neither came from simpleLogin and ends as SIMPLE_LOGIN.
                    if (tag.facebookInfoResponse != null) {
                        tag.tag = FACEBOOK_LOGIN
                    } else if (tag.weiXinUserInfoResponse != null) {
                        tag.tag = WEIXIN_LOGIN
                    } else {
                        tag.tag = SIMPLE_LOGIN
                    }
                    feedBack.isContinueShowing = true
                    // getUserInfoFromQQ stored loginResponse on this same tag before the metadata
                    // request, which is why it is read here.
                    onLoginListener!!.onSocialLoginResponse(tag.loginResponse!!, item, tag)
                }
            }
            "TAG_USER_LOGIN_FB_CHECK" -> {
                if (item is LoginResponse) {
                    feedBack.isContinueShowing = true
                    getUserInfoFromQQ(item, tag)
                }
            }
            "TAG_USER_LOGIN_WEIXIN_CHECK" -> {
                if (item is LoginResponse) {
                    feedBack.isContinueShowing = true
                    getUserInfoFromQQ(item, tag)
                }
            }
            "TAG_USER_TOKEN" -> {
                if (item is WeiXinTokenResponse) {
                    feedBack.isContinueShowing = true
                    Log.d("get token", item.unionid.toString())
                    // The access token and openid from the token exchange are used to fetch the
                    // WeChat profile, which comes back under TAG_USER_INFO.
                    getUserInfoFromQQ(item.access_token!!, item.openid!!)
                }
            }
            "TAG_USER_INFO" -> {
                if (item is WeiXinUserInfoResponse) {
                    item.nickname?.let { Log.d("userId", it) }
                    feedBack.isContinueShowing = true
                    tryWeiXinLogin(item)
                }
            }
        }
    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: SocialLoginTag, feedBack: NetworkFeedBack) {
        // Only the three login tags can show the block dialog, and a blocked user gets the dialog
        // with no listener call.
        when (tag.tag) {
            "TAG_USER_LOGIN" -> {
                // 9997: the user is blocked
                if (item.errcode != null && item.errcode == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                    context?.run {
                        showBlockUserDialog(this, item.errmsg!!)
                    }
                } else if (item.errcode != null && item.errcode == ErrorCode.ERROR_FORCE_CHANGE_PASSWORD && item is LoginResponse) {
                        // Login goes on, but the user is sent to change the password
                        Memory.redirectToChangePassword = true
                        // The flow continues exactly as on a successful login, so the metadata
                        // step still runs, and the Memory flag stays set for whoever reads it
                        // later.
                        feedBack.isContinueShowing = true
                        getUserInfoFromQQ(item, tag)
                } else {
                    onLoginListener!!.onSocialError(item.errcode!!, item.errmsg!!, tag)
                }
            }
            "TAG_META_DATA" -> {
                // Metadata failures are reported with code and msg rather than errcode and errmsg.
                onLoginListener!!.onSocialError(item.code!!, item.msg!!, tag)
            }
            "TAG_USER_LOGIN_FB_CHECK" -> {
                if (item.errcode != null && item.errcode == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                    context?.run {
                        showBlockUserDialog(this, item.errmsg!!)
                    }
                } else {
                    // Any other failure of the Facebook-id login hands the Graph profile to the
                    // listener instead of reporting an error.
                    tag.facebookInfoResponse?.run {
                        onLoginListener!!.onFacebookLoginResponse(this)
                    }
                }
            }
            "TAG_USER_LOGIN_WEIXIN_CHECK" -> {
                if (item.errcode != null && item.errcode == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                    context?.run {
                        showBlockUserDialog(this, item.errmsg!!)
                    }
                } else {
                    tag.weiXinUserInfoResponse?.run {
                        onLoginListener!!.onWeiXinLoginResponse(this)
                    }
                }
            }
            else -> {
                // This branch handles failures under the WeChat token and profile tags, which are
                // reported through errcode and errmsg.
                onLoginListener!!.onSocialError(item.errcode!!, item.errmsg!!, tag)
            }
        }
    }

    /**
     * Starts the phone-and-password chain: account login, then metadata, ending as SIMPLE_LOGIN.
     */
    fun simpleLogin(mobileNumber: String, password: String) {
        client?.run {
            userLogin(this@SocialLoginWrapper, mobileNumber, password, SocialLoginTag("TAG_USER_LOGIN"))
        }
    }

    /**
     * Both the tag and loginResponse must be set before the request, because the reply is routed
     * by tag.tag and the metadata branch reads tag.loginResponse. Reusing the caller's tag keeps
     * any Facebook or WeChat profile on it, and that profile picks the final route.
     */
    private fun getUserInfoFromQQ(loginResponse: LoginResponse, tag: SocialLoginTag) {
        tag.tag = "TAG_META_DATA"
        tag.loginResponse = loginResponse
        QQMemberClient(context !!).getMetaData(
            this,
            MemberMetaDataRequest(loginResponse.data.accessToken, loginResponse.data.serialId),
            tag
        )
    }

    /**
     * Logs in by the WeChat unionid, not the openid. The profile rides on the tag so that a
     * failure can hand it back and a success ends as WEIXIN_LOGIN.
     */
    private fun tryWeiXinLogin(response: WeiXinUserInfoResponse) {
        val request = LoginRequest()
        request.wxopenid = response.unionid
        val tag = SocialLoginTag("TAG_USER_LOGIN_WEIXIN_CHECK")
        tag.weiXinUserInfoResponse = response
        client.userLogin(this, request, tag)
    }

    /**
     * Works like tryWeiXinLogin, but the login is keyed by the Facebook id in fbopenid.
     */
    private fun tryFacebookLogin(response: FacebookInfoResponse) {
        val request = LoginRequest()
        request.fbopenid = response.id
        val tag = SocialLoginTag("TAG_USER_LOGIN_FB_CHECK")
        tag.facebookInfoResponse = response
        client.userLogin(this, request, tag)
    }

    fun weiXinLogin() {
        // On success WeiXinWrapper gives an authorization code, which starts the token exchange.
        // Errors other than the app not being installed are dropped without a message.
        val listener = WeiXinWrapper(object : WeiXinWrapper.OnWeiXinHandler {
            override fun onError(errorCode: Int) {
                if (errorCode == WeiXinWrapper.ERR_USER_NOT_INSTALLED) {
                    Toast.makeText(
                        context,
                        R.string.erorr_wechat_is_not_installed, Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onSuccess(err: Int, result: WeiXin?) {
                getUserToken(result!!.code!!)
            }
        })
        listener.login()
    }

    fun facebookLogin() {
        // WEB_ONLY makes the Facebook login run in a web dialog instead of the Facebook app.
        LoginManager.getInstance().loginBehavior = LoginBehavior.WEB_ONLY
        LoginManager.getInstance().logInWithReadPermissions(
            context,
            Arrays.asList("public_profile", "user_friends")
        )
        // The callback is registered after the login is launched and fires only when the result
        // reaches callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                getUserInformationByFacebook(loginResult)
            }

            override fun onCancel() {
                Log.d("cancel", "cancel")
            }

            override fun onError(exception: FacebookException) {
                Log.v("SignIn exception", exception.cause.toString())
                // After a login error the Facebook session is logged out before the toast is
                // shown.
                LoginManager.getInstance()?.logOut()
                Toast.makeText(context, R.string.common_network_error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun getUserInformationByFacebook(loginResult: LoginResult) {
        Log.d("success", loginResult.toString())
        val request =
            GraphRequest.newMeRequest(
                loginResult.accessToken
            ) { jsonObject, response ->
                Log.v("SignInActivity", response.toString())
                Log.v("SignInActivity objecty", jsonObject.toString())
                // A null profile ends the Facebook chain with only a toast.
                if (jsonObject == null) {
                    Toast.makeText(context, R.string.common_network_error, Toast.LENGTH_SHORT).show()
                    return@newMeRequest
                }
                val res = Gson().fromJson(jsonObject.toString(), FacebookInfoResponse::class.java)
                // The picture URL is built from the profile id; for example, id 42 gives the Graph
                // path 42/picture with type=large.
                res.imageURL = "https://graph.facebook.com/${res.id}/picture?type=large"
                tryFacebookLogin(res)
            }

        val parameters = Bundle()
        // Only these profile fields are requested, so any other FacebookInfoResponse fields stay
        // unset after Gson parsing.
        parameters.putString("fields", "id,name,email,gender,birthday")
        request.setParameters(parameters)
        request.executeAsync()
    }

    private fun getUserToken(code: String) {
        // Exchanges the authorization code for an access token; the reply comes back under
        // TAG_USER_TOKEN.
        weiXinClient.getUserToken(this, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET", code, SocialLoginTag("TAG_USER_TOKEN"))
    }

    private fun getUserInfoFromQQ(accessToken: String, openId: String) {
        // Fetches the WeChat user profile using the token exchange's results. The reply comes back
        // under TAG_USER_INFO and leads to tryWeiXinLogin.
        weiXinClient.getUserInfo(this, accessToken, openId, SocialLoginTag("TAG_USER_INFO"))
    }


}

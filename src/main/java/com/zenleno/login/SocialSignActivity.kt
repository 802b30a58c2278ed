/*
 * Shared base for the sign-in and sign-up screens, turning social login results either into a
 * registration or into a signed-in session. preInit builds the social wrapper with a Facebook
 * CallbackManager, the LoginClient and the SignInWrapper. A WeChat or Facebook profile response
 * copies profile fields into registerRequest and opens RegistrationActivity. A finished login
 * response stores the session, then signInWrapper loads further data. When it reports -1 through
 * onResult, a LOGIN analytics event is logged and the app moves to navigation. onActivityResult
 * forwards to the callback manager so the Facebook SDK receives its result.
 */
package com.zenleno.login

import android.content.Intent
import android.util.Log
import com.facebook.CallbackManager
import com.google.gson.Gson
import com.quantumgraph.sdk.QG
import com.zenleno.base.SignInWrapper
import com.zenleno.login.social.SocialLoginTag
import com.zenleno.login.social.SocialLoginWrapper
import com.zenleno.network.LoginClient
import com.zenleno.network.facebook.response.FacebookInfoResponse
import com.zenleno.network.qqhk.response.MemberMetaDataResponse
import com.zenleno.network.weixin.response.WeiXinUserInfoResponse
import com.zenleno.network.wwhk.response.LoginResponse
import com.zenleno.preference.Sessions
import com.zenleno.util.ActivityUtils
import com.zenleno.util.DateUtil
import org.json.JSONException
import org.json.JSONObject

abstract class SocialSignActivity : RegisterBaseActivity(), SocialLoginWrapper.OnLoginListener, SignInWrapper.OnFurtherDataListener {

    /**
     * social login wrapper
     */
    lateinit var socialLoginWrapper: SocialLoginWrapper

    /**
     * login client
     */
    lateinit var client: LoginClient


    /**
     * sign in wrapper
     */
    lateinit var signInWrapper: SignInWrapper


    override fun preInit() {
        super.preInit()
        socialLoginWrapper = SocialLoginWrapper(this, this)
        // onActivityResult dereferences this with !!, so it must be set before any result arrives.
        socialLoginWrapper.callbackManager = CallbackManager.Factory.create()
        client = LoginClient(this)
        signInWrapper = SignInWrapper(this, this)
    }


    override fun onResult(errorCode: Int) {
        // -1 signals that the further data was loaded successfully
        if (errorCode == -1) {

            val qg = QG.getInstance(this)
            val eventJson = JSONObject()
            try {
                // If adding user_id fails, the event is still logged, only without that field.
                eventJson.put("user_id", Sessions.getInstance().userId)
            } catch (e: JSONException) {
            }

            qg.logEvent("LOGIN", eventJson)
            // Any errorCode other than -1 does nothing here, so the user stays on the current
            // screen.
            ActivityUtils.startClearActivityToNavigation(this)
        }
    }

    override fun onWeiXinLoginResponse(response: WeiXinUserInfoResponse) {
        Log.d("weixin response", Gson().toJson(response))
        registerRequest.nickname = response.nickname
        // The WeChat unionid, not an openid, is stored as wxopenid.
        registerRequest.wxopenid = response.unionid
        // Gender is written only when sex is present, so an earlier value in registerRequest is
        // otherwise kept.
        if (response.sex != null) {
            registerRequest.gender = response.sex.toString()
        }
        registerRequest.customerType = "1"
        startActivity(newRegisterInstance(RegistrationActivity::class.java))
    }

    override fun onFacebookLoginResponse(response: FacebookInfoResponse) {
        Log.d("facebook", Gson().toJson(response))
        registerRequest.nickname = response.name
        registerRequest.fbopenid = response.id
        registerRequest.email = response.email
        registerRequest.headimgurl = response.imageURL
        // The birthday is parsed only when Facebook returns one.
        if (response.birthday != null) {
            registerRequest.birthdayDate = DateUtil.parseFacebookDate(response.birthday)
        }
        registerRequest.customerType = "2"

        startActivity(newRegisterInstance(RegistrationActivity::class.java))
    }

    override fun onSocialLoginResponse(response: LoginResponse, metaDataResponse: MemberMetaDataResponse, tag: SocialLoginTag) {
        // The session and member metadata are stored before the further-data load, which then runs
        // with the mask-style loading indicator.
        Sessions.getInstance().setLoginSessions(response.data)
        Sessions.getInstance().userInfo = metaDataResponse
        signInWrapper.isLoadingByMask = true
        signInWrapper.initFurtherData()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This throws if callbackManager is null, which preInit prevents by setting it.
        socialLoginWrapper.callbackManager!!.onActivityResult(requestCode, resultCode, data)

    }
}

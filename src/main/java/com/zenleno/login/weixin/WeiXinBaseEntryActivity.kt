/*
 * Receives WeChat SDK callbacks: on creation and on every new intent, the intent is passed to the
 * application-wide IWXAPI with this activity as the handler. If the SDK does not accept the
 * creating intent, the activity closes at once. An auth response is posted on the default EventBus
 * as a WeiXin event carrying its error code and code.
 */
package com.zenleno.login.weixin

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.zenleno.base.ZenleNoApplication

import org.greenrobot.eventbus.EventBus

class WeiXinBaseEntryActivity: AppCompatActivity(), IWXAPIEventHandler{

    private val TAG = this.javaClass.simpleName

    private var mApi: IWXAPI? = null
    var code : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(!ZenleNoApplication.mWxApi.handleIntent(intent, this)){
            Log.d(TAG, "onCreate: "+ZenleNoApplication.mWxApi.handleIntent(intent, this))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return this one rather than the
        // launch intent.
        setIntent(intent)
        ZenleNoApplication.mWxApi.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        Log.d("wechat response", Gson().toJson(resp))
        when(resp) {
            is SendAuth.Resp -> {
                            EventBus.getDefault().post(WeiXin(
                                    resp.errCode,
                                    resp.code))
            }
        }
        // Runs for every response type, not only auth, so the activity never stays open after a
        // callback.
        finish()
    }

    override fun onReq(baseReq: BaseReq) {

    }
}

/*
 * Bridges one SDK authorization attempt to an OnWeiXinHandler. login sends the request, and the
 * result comes back later as a WeiXin event on EventBus.
 */
package com.zenleno.login.weixin;

import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenleno.base.ZenleNoApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeiXinWrapper {

    /**
     * Local code for a missing app. It is reported directly, not through EventBus, and the wrapper
     * unregisters before reporting it.
     */
    public static final int ERR_USER_NOT_INSTALLED = -1023;
    private OnWeiXinHandler onWeiXinHandler;

    public WeiXinWrapper(OnWeiXinHandler onWeiXinHandler) {
        this.onWeiXinHandler = onWeiXinHandler;
        // Registration happens only here, and every outcome unregisters, so each wrapper handles
        // one attempt.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onWeiXinCallBack(WeiXin weiXin) {
        Log.d("weixin", weiXin.getCode() + " " + weiXin.getErrCode());
        // Any nonzero errCode goes to onError. Zero reports success with code 0 and the whole
        // event.
        if (weiXin.getErrCode() != 0) {
            onWeiXinHandler.onError(weiXin.getErrCode());
        } else {
            onWeiXinHandler.onSuccess(0, weiXin);
        }
        EventBus.getDefault().unregister(this);
    }

    public void login() {
        if (!ZenleNoApplication.mWxApi.isWXAppInstalled()) {
            // No event will arrive for this attempt, so the wrapper unregisters before reporting.
            EventBus.getDefault().unregister(this);
            onWeiXinHandler.onError(ERR_USER_NOT_INSTALLED);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        ZenleNoApplication.mWxApi.sendReq(req);
    }


    public interface OnWeiXinHandler {
        void onError(int code);

        void onSuccess(int code, WeiXin weiXin);

    }
}

/*
 * Builds WeChat OAuth calls from WeiXinLoginService and hands each one to the shared APIClient
 * along with the caller's delegate, a tag and DialogState.MASK_LOADING. The client passes itself
 * to APIClient as the ServiceImpl whose getEndPoint supplies the base host.
 */
package com.zenleno.network.weixin;

import android.app.Activity;

import com.zenleno.network.APIClient;
import com.zenleno.network.NetworkInterface;
import com.zenleno.network.ServiceImpl;
import com.zenleno.network.weixin.response.WeiXinTokenResponse;
import com.zenleno.network.weixin.response.WeiXinUserInfoResponse;
import com.zenleno.network.weixin.service.WeiXinLoginService;
import com.zenleno.view.DialogState;

import retrofit2.Call;

public class WeiXinClient implements ServiceImpl {

    private final APIClient<WeiXinLoginService> serviceAPIClient;

    public WeiXinClient(Activity activity) {
        serviceAPIClient = new APIClient<>(WeiXinLoginService.class, this);
    }


    public <T> void getUserToken(NetworkInterface<WeiXinTokenResponse, T> networkDelegate, String APP_ID, String APP_SECRET, String CODE, T tag) {
        // The grant type is fixed to the OAuth 2 value "authorization_code", so CODE must be an
        // authorization code, not a token.
        Call<WeiXinTokenResponse> call = serviceAPIClient.getService().getUserToken(APP_ID,APP_SECRET,CODE,"authorization_code");
        serviceAPIClient.sendRequestThroughQQ(call, networkDelegate, tag, DialogState.MASK_LOADING);
    }
    public <T> void getUserInfo(NetworkInterface<WeiXinUserInfoResponse, T> networkDelegate, String ACCESS_TOKEN,String OpenId,  T tag){
        // Needs a valid access token and open id; nothing here checks either value before sending.
        Call<WeiXinUserInfoResponse> call = serviceAPIClient.getService().getUserInfo(ACCESS_TOKEN, OpenId);
        serviceAPIClient.sendRequestThroughQQ(call, networkDelegate, tag, DialogState.MASK_LOADING);
    }

    @Override
    public String getEndPoint() {
        return com.zenleno.BuildFlavor.url("https://api.weixin.qq.com");
    }
}

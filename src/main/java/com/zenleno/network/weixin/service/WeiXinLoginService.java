/*
 * Declares Retrofit GET endpoints for the WeChat token exchange and the user profile, each paired
 * with a tag string equal to its own name.
 */
package com.zenleno.network.weixin.service;

import com.zenleno.network.weixin.response.WeiXinTokenResponse;
import com.zenleno.network.weixin.response.WeiXinUserInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeiXinLoginService {

    String TAG_USER_TOKEN = "TAG_USER_TOKEN";
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/sns/oauth2/access_token")
    Call<WeiXinTokenResponse> getUserToken(@Query("appid")String APP_ID,
                                           @Query("secret")String APP_SECRET,
                                           @Query("code")String CODE,
                                           @Query("grant_type")String GRANT_TYPE);

//微信-个人信息
    String TAG_USER_INFO = "TAG_USER_INFO";
    @GET("/sns/userinfo")
    Call<WeiXinUserInfoResponse> getUserInfo(@Query("access_token") String ACCESS_TOKEN,
                                              @Query("openid") String OPEN_ID);

}

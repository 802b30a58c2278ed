/*
 * Declares the Retrofit endpoints for machine and location lookups, login, registration, SMS
 * verification, settings and app start, each paired with a tag string equal to its own name. Most
 * take the Map from a RequestHolder. GET calls and some POST calls send that map as query
 * parameters, while the @FormUrlEncoded POSTs send it as a form body. Paths have no leading slash,
 * so Retrofit resolves them against the base URL's path.
 */
package com.zenleno.network.wwhk.service;

import com.zenleno.network.wwhk.response.AppStartResponse;
import com.zenleno.network.wwhk.response.AvailableMachineCategoryListResponse;
import com.zenleno.network.wwhk.response.BaseAPIResponse;
import com.zenleno.network.wwhk.response.GetNearestRecycleBinResponse;
import com.zenleno.network.wwhk.response.GetRetailLocationTitleResponse;
import com.zenleno.network.wwhk.response.LoginResponse;
import com.zenleno.network.wwhk.response.MachineTypeListResponse;
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse;
import com.zenleno.network.wwhk.response.RegisterResponse;
import com.zenleno.network.wwhk.response.RvmLocationResponse;
import com.zenleno.network.wwhk.response.SettingResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginService {
    String TAG_RVM_LOCATION = "TAG_RVM_LOCATION";
    /**
     * Takes the language id as a single query value instead of a map.
     */
    @GET("RVMApi/GetAllRVMInfo")
    Call<RvmLocationResponse> getAllRVMList(@Query("languageID") String languageID);


    String TAG_RETAIL_LOCATION_TITLE = "TAG_RETAIL_LOCATION_TITLE";
    @GET("RVMApi/GetRetailLocationTitle")
    Call<GetRetailLocationTitleResponse> getRetailLocationTitle(
            @QueryMap Map<String, Object> request
    );

    String TAG_NEAREST_RETAIL_LOCATION = "TAG_NEAREST_RETAIL_LOCATION";
    @GET("RVMApi/getNearestRetailLocation")
    Call<NearestRetailLocationResponse> getNearestRetailLocationList(
            @QueryMap Map<String, Object> request
    );

    String TAG_GET_MACHINE_TYPE_LIST = "TAG_GET_MACHINE_TYPE_LIST";
    /**
     * The path segment's case differs from the RVMApi endpoints above; Retrofit sends each path
     * exactly as written.
     */
    @GET("rvmapi/GetMachineTypeList")
    Call<MachineTypeListResponse> getMachineTypeList(
            @QueryMap Map<String, Object> request
    );

    String TAG_GET_MACHINE_LIST_BY_FILTER = "TAG_GET_MACHINE_LIST_BY_FILTER";
    @GET("rvmapi/GetMachineListByFilter")
    Call<RvmLocationResponse> getMachineListByFilter(
            @QueryMap Map<String, Object> request
    );

    String TAG_GET_AVAILABLE_MACHINE_CATEGORY_LIST = "TAG_GET_AVAILABLE_MACHINE_CATEGORY_LIST";
    @GET("rvmapi/GetAvailableMachineCategoryList")
    Call<AvailableMachineCategoryListResponse> getAvailableMachineCategoryList(
            @QueryMap Map<String, Object> request
    );

    String TAG_GET_NEAREST_RECYCLE_BIN = "TAG_GET_NEAREST_RECYCLE_BIN";
    /**
     * Though this is a POST, the map goes into the URL query string and no request body is sent.
     */
    @POST("webapi/getNearestRecycleBin")
    Call<GetNearestRecycleBinResponse> getNearestRecycleBin(
            @QueryMap Map<String, Object> request
    );

    //    Login
    String TAG_USER_LOGIN = "TAG_USER_LOGIN";
    @FormUrlEncoded
    @POST("webapi/userlogin")
    Call<LoginResponse> userLogin(@FieldMap Map<String, Object> requestInterface);


    String TAG_PHONE_CHECK = "TAG_PHONE_CHECK";
    @FormUrlEncoded
    @POST("webapi/phonecheck")
    Call<BaseAPIResponse> checkPhoneRegistered(@FieldMap Map<String, Object> request);

    String TAG_FORGET_PASSWORD = "TAG_FORGET_PASSWORD";
    @FormUrlEncoded
    @POST("webapi/userforgetpassword")
    Call<BaseAPIResponse> forgetPassword(@FieldMap Map<String, Object> request);

    String TAG_SMS_SEND = "TAG_SMS_SEND";
    @FormUrlEncoded
    @POST("webapi/userresendsms")
    Call<BaseAPIResponse> smsSend(@FieldMap Map<String, Object> request);

    String TAG_SMS_VERIFY = "TAG_SMS_VERIFY";
    @FormUrlEncoded
    @POST("webapi/usersmsverify")
    Call<BaseAPIResponse> smsVerification(@FieldMap Map<String, Object> request);

    String TAG_REGISTRATION = "TAG_REGISTRATION";
    @FormUrlEncoded
    @POST("webapi/userregister")
    Call<RegisterResponse> userRegister(@FieldMap Map<String, Object> request);

    String TAG_SETTING = "TAG_SETTING";
    /**
     * Takes no parameters, so no version, session or language values are sent.
     */
    @GET("webapi/getSetting")
    Call<SettingResponse> getSetting();


    String TAG_USER_LOGIN_FB_CHECK = "TAG_USER_LOGIN_FB_CHECK";
    String TAG_USER_LOGIN_WEIXIN_CHECK = "TAG_USER_LOGIN_WEIXIN_CHECK";


    String TAG_APP_START = "TAG_APP_START";

    /**
     * Like getNearestRecycleBin, sends its map as query parameters on a POST with no body.
     */
    @POST("webapi/appStart")
    Call<AppStartResponse> appStart(
            @QueryMap Map<String, Object> request
    );

}

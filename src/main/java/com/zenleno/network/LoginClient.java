/*
 * Wraps the account and location endpoints of LoginService. Each public method turns its arguments
 * into a parameter map through RequestBuilder, takes a Retrofit Call from the shared APIClient,
 * and hands it to sendRequest with the caller's listener, a pass-through value and a DialogState.
 * The generic T is never inspected; it is handed to sendRequest with the listener. Convenience
 * overloads fill in a default DialogState or build the request object, then delegate. getEndPoint
 * supplies the base address this client reports through ServiceImpl.
 */
package com.zenleno.network;

import android.app.Activity;

import com.zenleno.network.wwhk.request.CheckPhoneValidRequest;
import com.zenleno.network.wwhk.request.ForgetPasswordRequest;
import com.zenleno.network.wwhk.request.GetNearestRecycleBinRequest;
import com.zenleno.network.wwhk.request.LoginRequest;
import com.zenleno.network.wwhk.request.MachineListByFilterRequest;
import com.zenleno.network.wwhk.request.RegisterRequest;
import com.zenleno.network.wwhk.request.RequestBuilder;
import com.zenleno.network.wwhk.request.SMSSendRequest;
import com.zenleno.network.wwhk.request.SMSVerificationRequest;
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
import com.zenleno.network.wwhk.service.LoginService;
import com.zenleno.view.DialogState;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Implements ServiceImpl, so the object that issues the calls also reports their base address, and
 * it is handed to APIClient in that role.
 */
public class LoginClient implements ServiceImpl {
    public static final String MOBILE_LOGIN = "0";
    public static final String WEIXIN_LOGIN = "1";
    public static final String FACEBOOK_LOGIN = "2";
    
    /**
     * One APIClient per LoginClient, typed to LoginService; every method takes its Call from
     * getService() here and sends it through this same instance.
     */
    private final APIClient<LoginService> serviceAPIClient;
    
    public LoginClient(Activity ctx) {
        // Gives APIClient the LoginService interface and this instance as its ServiceImpl.
        serviceAPIClient = new APIClient<>(LoginService.class, this);
    }
    
    /**
     * Flattens the RegisterRequest into a map through addRequest and sends it behind MASK_LOADING;
     * smsVerification, userLogin and forgetPassword repeat this pattern with their own request
     * types.
     */
    public <T> void userRegister(NetworkInterface<RegisterResponse, T> listener, RegisterRequest request, T passData) {
        HashMap<String, Object> params = new RequestBuilder()
                .addRequest(request)
                .build()
                .getRequestMap();
        
        Call<RegisterResponse> call = serviceAPIClient.getService().userRegister(params);
        serviceAPIClient.sendRequest(call, listener, passData, DialogState.MASK_LOADING);
    }
    
    public <T> void smsVerification(NetworkInterface<BaseAPIResponse, T> listener, SMSVerificationRequest request, T passData) {
        HashMap<String, Object> params = new RequestBuilder()
                .addRequest(request)
                .build()
                .getRequestMap();
        
        Call<BaseAPIResponse> call = serviceAPIClient.getService().smsVerification(params);
        serviceAPIClient.sendRequest(call, listener, passData, DialogState.MASK_LOADING);
    }
    
    /**
     * Both login overloads end here, so a change to how login parameters are built or which dialog
     * is shown belongs in this method.
     */
    public <T> void userLogin(NetworkInterface<LoginResponse, T> listener, LoginRequest request, T passData) {
        HashMap<String, Object> params = new RequestBuilder()
                .addRequest(request)
                .build()
                .getRequestMap();
        
        Call<LoginResponse> call = serviceAPIClient.getService().userLogin(params);
        serviceAPIClient.sendRequest(call, listener, passData, DialogState.MASK_LOADING);
    }
    
    public <T> void userLogin(NetworkInterface<LoginResponse, T> listener, String email, String password, T passData) {
        // Wraps the email and password in a LoginRequest and delegates, keeping a single path for
        // building the login map.
        LoginRequest request = new LoginRequest(email, password);
        userLogin(listener, request, passData);
    }
    
    public <T> void smsSend(NetworkInterface<BaseAPIResponse, T> listener, SMSSendRequest request, T passData) {
        HashMap<String, Object> params = new RequestBuilder()
                .addRequest(request)
                .build()
                .getRequestMap();
        
        Call<BaseAPIResponse> call = serviceAPIClient.getService().smsSend(params);
        // Unlike the other account calls, sending an SMS uses BACKGROUND_LOADING rather than
        // MASK_LOADING.
        serviceAPIClient.sendRequest(call, listener, passData, DialogState.BACKGROUND_LOADING);
    }
    
    public <T> void forgetPassword(NetworkInterface<BaseAPIResponse, T> listener, ForgetPasswordRequest request, T passData) {
        HashMap<String, Object> params = new RequestBuilder()
                .addRequest(request)
                .build()
                .getRequestMap();
        
        Call<BaseAPIResponse> call = serviceAPIClient.getService().forgetPassword(params);
        serviceAPIClient.sendRequest(call, listener, passData, DialogState.MASK_LOADING);
    }
    
    public <T> void checkPhoneRegistered(NetworkInterface<BaseAPIResponse, T> listener, String phoneNumber, T passData) {
        // Defaults to BACKGROUND_LOADING; callers that need another DialogState use the
        // four-argument overload.
        checkPhoneRegistered(listener, phoneNumber, passData, DialogState.BACKGROUND_LOADING);
    }
    
    public <T> void checkPhoneRegistered(NetworkInterface<BaseAPIResponse, T> listener, String phoneNumber, T passData, DialogState dialogState) {
        HashMap<String, Object> params = new RequestBuilder()
                .addRequest(new CheckPhoneValidRequest(phoneNumber))
                .build()
                .getRequestMap();
        
        Call<BaseAPIResponse> call = serviceAPIClient.getService().checkPhoneRegistered(params);
        serviceAPIClient.sendRequest(call, listener, passData, dialogState);
    }
    
    public <T> void getSetting(NetworkInterface<SettingResponse, T> listener, T passData) {
        // getSetting is called with no arguments, so nothing from RequestBuilder or the session is
        // sent.
        Call<SettingResponse> call = serviceAPIClient.getService().getSetting();
        serviceAPIClient.sendRequest(call, listener, passData, DialogState.BACKGROUND_LOADING);
    }
    
    public <T> void appStart(NetworkInterface<AppStartResponse, T> listener, T passData) {
        HashMap<String, Object> params = new RequestBuilder()
                .addSession()
                .build()
                .getRequestMap();
        
        Call<AppStartResponse> call = serviceAPIClient.getService().appStart(params);
        // The DialogState is null here, so whatever sendRequest does with a null state decides the
        // loader behaviour for this call.
        serviceAPIClient.sendRequest(call, listener, passData, null);
    }
    
    public <T> void getRvmLocationList(NetworkInterface<RvmLocationResponse, T> listener, T passData, String route, DialogState dialogState) {
        // The route string goes straight to getAllRVMList with no RequestBuilder map; the
        // three-argument overload fixes the dialog to MASK_LOADING.
        Call<RvmLocationResponse> call = serviceAPIClient.getService().getAllRVMList(route);
        serviceAPIClient.sendRequest(call, listener, passData, dialogState);
    }
    
    public <T> void getRvmLocationList(NetworkInterface<RvmLocationResponse, T> listener, T passData, String route) {
        getRvmLocationList(listener, passData, route, DialogState.MASK_LOADING);
    }
    
    public <T> void getRetailLocationList(NetworkInterface<NearestRetailLocationResponse, T> listener, T passData, DialogState dialogState) {
        // The builder gets neither a request nor a session, so the map holds only what build()
        // puts in by default; getRetailLocationTitle, getAvailableMachineCategoryList and
        // getMachineTypeList do the same.
        HashMap<String, Object> params = new RequestBuilder()
                .build()
                .getRequestMap();
        
        Call<NearestRetailLocationResponse> call = serviceAPIClient.getService().getNearestRetailLocationList(params);
        serviceAPIClient.sendRequest(call, listener, passData, dialogState);
    }
    
    public <T> void getRetailLocationTitle(NetworkInterface<GetRetailLocationTitleResponse, T> listener, T passData, DialogState dialogState) {
        HashMap<String, Object> params = new RequestBuilder()
                .build()
                .getRequestMap();
        
        Call<GetRetailLocationTitleResponse> call = serviceAPIClient.getService().getRetailLocationTitle(params);
        serviceAPIClient.sendRequest(call, listener, passData, dialogState);
    }
    
    public <T> void getNearestRecycleBin(NetworkInterface<GetNearestRecycleBinResponse, T> listener, GetNearestRecycleBinRequest request, T passData) {
        // Request fields and the session are merged into one map; getMachineListByFilter uses the
        // same combination.
        HashMap<String, Object> params = new RequestBuilder()
                .addRequest(request)
                .addSession()
                .build()
                .getRequestMap();
        
        Call<GetNearestRecycleBinResponse> call = serviceAPIClient.getService().getNearestRecycleBin(params);
        serviceAPIClient.sendRequest(call, listener, passData, DialogState.MASK_LOADING);
    }
    
    public <T> void getAvailableMachineCategoryList(NetworkInterface<AvailableMachineCategoryListResponse, T> listener, T passData, DialogState dialogState) {
        HashMap<String, Object> params = new RequestBuilder()
                .build()
                .getRequestMap();
        
        Call<AvailableMachineCategoryListResponse> call = serviceAPIClient.getService().getAvailableMachineCategoryList(params);
        serviceAPIClient.sendRequest(call, listener, passData, dialogState);
    }
    
    public <T> void getMachineTypeList(NetworkInterface<MachineTypeListResponse, T> listener, T passData, DialogState dialogState) {
        HashMap<String, Object> params = new RequestBuilder()
                .build()
                .getRequestMap();
        
        Call<MachineTypeListResponse> call = serviceAPIClient.getService().getMachineTypeList(params);
        serviceAPIClient.sendRequest(call, listener, passData, dialogState);
    }
    
    /**
     * Answers with RvmLocationResponse, the same type as getRvmLocationList, so one listener type
     * can serve both the route-based and the filtered machine lists.
     */
    public <T> void getMachineListByFilter(NetworkInterface<RvmLocationResponse, T> listener, MachineListByFilterRequest request, T passData, DialogState dialogState) {
        HashMap<String, Object> params = new RequestBuilder()
                .addRequest(request)
                .addSession()
                .build()
                .getRequestMap();
        
        Call<RvmLocationResponse> call = serviceAPIClient.getService().getMachineListByFilter(params);
        serviceAPIClient.sendRequest(call, listener, passData, dialogState);
    }
    
    @Override
    public String getEndPoint() {
        // The fixed address is passed through BuildFlavor.url rather than returned as is.
        return com.zenleno.BuildFlavor.url("https://www.recycle-app.example");
    }
}

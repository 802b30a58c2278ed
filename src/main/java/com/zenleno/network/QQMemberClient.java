/*
 * Calls the member endpoints of QQMemberService, sending each through
 * APIClient.sendRequestThroughQQ rather than sendRequest. Authentication reaches the server as
 * headers: getMetaData builds a Bearer value from its request, while the other calls take a token
 * header map from RequestBuilder.addTokenHeader. The base address comes from a build constant,
 * falling back to a domain held in Sessions.
 */
package com.zenleno.network;

import android.app.Activity;

import com.zenleno.BuildFlavor;
import com.zenleno.network.qqhk.request.MemberMetaDataRequest;
import com.zenleno.network.qqhk.request.PointRecordRequest;
import com.zenleno.network.qqhk.request.PointUsageRequest;
import com.zenleno.network.qqhk.response.MemberMetaDataResponse;
import com.zenleno.network.qqhk.response.PointRecordResponse;
import com.zenleno.network.qqhk.response.PointUsageResponse;
import com.zenleno.network.qqhk.response.SignOutResponse;
import com.zenleno.network.wwhk.request.RequestBuilder;
import com.zenleno.network.wwhk.request.RequestHolder;
import com.zenleno.network.wwhk.response.BaseAPIResponse;
import com.zenleno.network.wwhk.service.QQMemberService;
import com.zenleno.preference.Sessions;
import com.zenleno.view.DialogState;

import retrofit2.Call;

public class QQMemberClient implements ServiceImpl {
    private final APIClient<QQMemberService> serviceAPIClient;
    
    public QQMemberClient(Activity ctx) {
        serviceAPIClient = new APIClient<>(QQMemberService.class, this);
    }
    
    @Override
    public String getEndPoint() {
        // An empty ZENLENO_QQ selects the domain stored in the Sessions singleton; because it is
        // read each time getEndPoint runs, it reflects the session value at that moment.
        if (BuildFlavor.ZENLENO_QQ.isEmpty()) {
            return BuildFlavor.url(Sessions.getInstance().getQQDomain());
        } else {
            return BuildFlavor.url(BuildFlavor.ZENLENO_QQ);
        }
    }
    
    public <T> void getMetaData(NetworkInterface<MemberMetaDataResponse, T> listener, MemberMetaDataRequest request, T passData) {
        // Defaults to MASK_LOADING.
        getMetaData(listener, request, passData, DialogState.MASK_LOADING);
    }
    
    public <T> void getMetaData(NetworkInterface<MemberMetaDataResponse, T> listener, MemberMetaDataRequest request, T passData, DialogState dialogState) {
        // Prefixes the authorization with "Bearer "; a null value would become the text "Bearer
        // null", since Java string concatenation accepts null.
        String ability = "Bearer " + request.getAuthorization();
        // The serial id is sent as its own argument, not inside a map.
        String snId = request.getSerialId();
        
        Call<MemberMetaDataResponse> call = serviceAPIClient.getService().getMemberMetaData(ability, snId);
        serviceAPIClient.sendRequestThroughQQ(call, listener, passData, dialogState);
    }
    
    public <T> void postBirthdayReward(NetworkInterface<BaseAPIResponse, T> listener, T passData) {
        // No request is added, so the body map holds only the builder's defaults while the token
        // travels in the header map.
        RequestHolder requestHolder = new RequestBuilder()
                .addTokenHeader()
                .build();
        
        Call<BaseAPIResponse> call = serviceAPIClient.getService().postBirthdayReward(requestHolder.getHeaderMap(), requestHolder.getRequestMap());
        serviceAPIClient.sendRequestThroughQQ(call, listener, passData, DialogState.MASK_LOADING);
    }
    
    public <T> void getPointRecord(NetworkInterface<PointRecordResponse, T> listener, PointRecordRequest request, T passData) {
        RequestHolder requestHolder = new RequestBuilder()
                .addRequest(request)
                .addTokenHeader()
                .build();
        
        Call<PointRecordResponse> call = serviceAPIClient.getService().getPointRecord(requestHolder.getHeaderMap(), requestHolder.getRequestMap());
        serviceAPIClient.sendRequestThroughQQ(call, listener, passData, DialogState.BACKGROUND_LOADING);
    }
    
    public <T> void getPointUsage(NetworkInterface<PointUsageResponse, T> listener, PointUsageRequest request, T passData) {
        // Defaults to BACKGROUND_LOADING, matching getPointRecord.
        getPointUsage(listener, request, passData, DialogState.BACKGROUND_LOADING);
    }
    
    public <T> void getPointUsage(NetworkInterface<PointUsageResponse, T> listener, PointUsageRequest request, T passData, DialogState dialogState) {
        RequestHolder requestHolder = new RequestBuilder()
                .addRequest(request)
                .addTokenHeader()
                .build();
        
        Call<PointUsageResponse> call = serviceAPIClient.getService().getPointUsage(requestHolder.getHeaderMap(), requestHolder.getRequestMap());
        serviceAPIClient.sendRequestThroughQQ(call, listener, passData, dialogState);
    }
    
    public <T> void signOut(NetworkInterface<SignOutResponse, T> listener, T passData) {
        RequestHolder requestHolder = new RequestBuilder()
                .addTokenHeader()
                .build();
        
        // Only the header map is sent; signing out carries no body parameters.
        Call<SignOutResponse> call = serviceAPIClient.getService().signOut(requestHolder.getHeaderMap());
        serviceAPIClient.sendRequestThroughQQ(call, listener, passData, DialogState.MASK_LOADING);
    }
}

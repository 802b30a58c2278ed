/*
 * Declares Retrofit member and point endpoints that authenticate through Authorization and
 * serialId headers, the same header names RequestHolder uses. Only the metadata call takes the two
 * values separately; the rest take a header map whole.
 */
package com.zenleno.network.wwhk.service;

import com.zenleno.network.qqhk.response.MemberMetaDataResponse;
import com.zenleno.network.qqhk.response.PointRecordResponse;
import com.zenleno.network.qqhk.response.PointUsageResponse;
import com.zenleno.network.qqhk.response.SignOutResponse;
import com.zenleno.network.wwhk.response.BaseAPIResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface QQMemberService {

    String TAG_META_DATA = "TAG_META_DATA";
    @GET("member/metadata")
    Call<MemberMetaDataResponse> getMemberMetaData(
            @Header("Authorization") String authHeader ,
            @Header("serialId") String serialId
    );

    String TAG_META_DATA_FACEBOOK = "TAG_META_DATA_FACEBOOK";

    String TAG_META_DATA_WEIXIN = "TAG_META_DATA_WEIXIN";

    //    post birthday reward
    String TAG_META_BIRTHDAY = "TAG_META_BIRTHDAY";
    /**
     * A GET, so the request map travels as query parameters; Retrofit rejects null values in
     * either map.
     */
    @GET("member/birthday")
    Call<BaseAPIResponse> postBirthdayReward(
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> requestInterface
    );

    //    point record
    String TAG_POINT_RECORDS = "TAG_POINT_RECORDS";
    @GET("user/pointRecords")
    Call<PointRecordResponse> getPointRecord(
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> requestInterface
    );

    //    point usage
    String TAG_POINT_USAGE = "TAG_POINT_USAGE";
    /**
     * Shares the header-and-query map shape with getPointRecord, so one RequestHolder's two maps
     * fit either call.
     */
    @GET("user/pointUsages")
    Call<PointUsageResponse> getPointUsage(
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, Object> requestInterface
    );

    //    point usage redeem
    String TAG_POINT_USAGE_REDEEM = "TAG_POINT_USAGE_REDEEM";

//    sign out
    String TAG_SIGN_OUT = "TAG_SIGN_OUT";
    /**
     * Sends only headers, with no query or body parameters.
     */
    @POST("qcs/signOut")
    Call<SignOutResponse> signOut(
            @HeaderMap Map<String, String> headerMap
    );
}

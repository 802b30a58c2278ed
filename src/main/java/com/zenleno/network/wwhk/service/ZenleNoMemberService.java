/*
 * Declares the Retrofit contract for the member web API: each method pairs an HTTP verb and a
 * relative path with caller-supplied parameters and returns an unexecuted Call whose JSON body is
 * converted into the named response type. Most endpoints are form-encoded POSTs that send the
 * caller's map as body fields. Six are GETs, and three are POSTs without form encoding; both of
 * these groups put the map in the query string. One GET sends its access values as headers and
 * returns raw bytes. The string constants hold no state, and nothing in the methods shown reads
 * them.
 */
package com.zenleno.network.wwhk.service;

import com.zenleno.network.wwhk.response.AddMBIdResponse;
import com.zenleno.network.wwhk.response.AddRecycleResponse;
import com.zenleno.network.wwhk.response.AppStartResponse;
import com.zenleno.network.wwhk.response.BaseAPIResponse;
import com.zenleno.network.wwhk.response.CategoryListResponse;
import com.zenleno.network.wwhk.response.EarnPointResponse;
import com.zenleno.network.wwhk.response.EventListResponse;
import com.zenleno.network.wwhk.response.GetCurrentMGMDetailResponse;
import com.zenleno.network.wwhk.response.GetCurrentRecycleCampaignResponse;
import com.zenleno.network.wwhk.response.GetGiftByIdResponse;
import com.zenleno.network.wwhk.response.GetGoGreenCampaignResponse;
import com.zenleno.network.wwhk.response.GetHutchgoTokenResponse;
import com.zenleno.network.wwhk.response.GetMyRecycleResultResponse;
import com.zenleno.network.wwhk.response.GetRecycleBinByIdResponse;
import com.zenleno.network.wwhk.response.GetRecycleBinByUserIdResponse;
import com.zenleno.network.wwhk.response.GetRecycleBinResponse;
import com.zenleno.network.wwhk.response.GetRecycleRankResponse;
import com.zenleno.network.wwhk.response.GetRedeemBirthdayPointResponse;
import com.zenleno.network.wwhk.response.GetStepCountResponse;
import com.zenleno.network.wwhk.response.GiftListResponse;
import com.zenleno.network.wwhk.response.GiftRedeemResponse;
import com.zenleno.network.wwhk.response.GoGreenSettingsResponse;
import com.zenleno.network.wwhk.response.InboxResponse;
import com.zenleno.network.wwhk.response.IsRegRecycleCampaignResponse;
import com.zenleno.network.wwhk.response.IsShowBirthdayRewardResponse;
import com.zenleno.network.wwhk.response.IsShowRedeemReferralPointResponse;
import com.zenleno.network.wwhk.response.IsValidReferralCodeResponse;
import com.zenleno.network.wwhk.response.JoinCampaignResponse;
import com.zenleno.network.wwhk.response.JoinGroupResponse;
import com.zenleno.network.wwhk.response.JoinMBCampaignResponse;
import com.zenleno.network.wwhk.response.MemberReferralCodeResponse;
import com.zenleno.network.wwhk.response.MemberReferralQRResponse;
import com.zenleno.network.wwhk.response.PopUpBannerResponse;
import com.zenleno.network.wwhk.response.PromotionBannerResponse;
import com.zenleno.network.wwhk.response.RedeemReferralPointResponse;
import com.zenleno.network.wwhk.response.RedemptionHistoryResponse;
import com.zenleno.network.wwhk.response.StampBannerResponse;
import com.zenleno.network.wwhk.response.UnreadInboxResponse;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations. Each returned Call does
 * nothing until execute() or enqueue() runs it, and a Call can run only once, so a retry needs
 * clone().
 */
public interface ZenleNoMemberService {
  /**
   * Each constant is a compile-time String literal, so its value is copied into every class that
   * reads it; after changing a value, recompile those readers as well.
   */
  public static final String TAG_POST_EARN_POINT = "TAG_POST_EARN_POINT";
  public static final String TAG_POST_JOIN_CAMPAIGN = "TAG_POST_JOIN_CAMPAIGN";

  // Campaigns TAG
  public static final String TAG_POST_ADD_MB_ID = "TAG_POST_ADD_MB_ID";
  public static final String TAG_POST_JOIN_MB_CAMPAIGN = "TAG_POST_JOIN_MB_CAMPAIGN";

  public static final String TAG_GET_STEP_COUNT = "TAG_GET_STEP_COUNT";
  public static final String TAG_UNREAD_MESSAGE = "TAG_UNREAD_MESSAGE";

  // Event
  public static final String TAG_EVENT_LIST = "TAG_EVENT_LIST";
  public static final String TAG_JOIN_EVENT = "TAG_JOIN_EVENT";

  // Inbox TAG
  public static final String TAG_INBOX_LIST = "TAG_INBOX_LIST";
  public static final String TAG_INBOX_ACTION = "TAG_INBOX_ACTION";

  // APP_START
  public static final String TAG_APP_START = "TAG_APP_START";

  // Recycle Campaign
  public static final String TAG_GET_CURRENT_RECYCLE_CAMPAIGN = "TAG_GET_CURRENT_RECYCLE_CAMPAIGN";
  public static final String TAG_IS_REG_RECYCLE_CAMPAIGN = "TAG_IS_REG_RECYCLE_CAMPAIGN";
  public static final String TAG_REG_RECYCLE_CAMPAIGN = "TAG_REG_RECYCLE_CAMPAIGN";
  public static final String TAG_GET_RECYCLE_BIN = "TAG_GET_RECYCLE_BIN";
  public static final String TAG_ADD_RECYCLE_RECORD = "TAG_ADD_RECYCLE_RECORD";
  public static final String TAG_GET_RECYCLE_RANK = "TAG_GET_RECYCLE_RANK";
  public static final String TAG_GET_MY_RECYCLE_RESULT = "TAG_GET_MY_RECYCLE_RESULT";
  // Recycle Bin
  public static final String TAG_IS_REG_RECYCLE_BIN_CAMPAIGN = "TAG_IS_REG_RECYCLE_BIN_CAMPAIGN";
  public static final String TAG_REG_RECYCLE_BIN_CAMPAIGN = "TAG_REG_RECYCLE_BIN_CAMPAIGN";
  public static final String TAG_GET_RECYCLE_BIN_BY_ID = "TAG_GET_RECYCLE_BIN_BY_ID";
  public static final String TAG_GET_COMMENT_BY_BIN_ID = "TAG_GET_COMMENT_BY_BIN_ID";
  public static final String TAG_ADD_COMMENT = "TAG_ADD_COMMENT";

  // Gift
  public static final String TAG_GIFT_BANNER = "TAG_GIFT_BANNER";
  public static final String TAG_GET_HUTCHGO_TOKEN = "TAG_GET_HUTCHGO_TOKEN";
  public static final String TAG_GIFT_LIST = "TAG_GIFT_LIST";
  public static final String TAG_GET_GIFT_BY_ID = "TAG_GET_GIFT_BY_ID";
  public static final String TAG_REDEMPTION_CODE = "TAG_REDEMPTION_CODE";

  // Account
  public static final String TAG_USER_UPDATE = "TAG_USER_UPDATE";
  public static final String TAG_CHANGE_PASSWORD = "TAG_CHANGE_PASSWORD";

  //Redemption History
  public static final String TAG_REDEEM_HISTORY = "TAG_REDEEM_HISTORY";
  public static final String TAG_CATEGORY_LIST = "TAG_CATEGORY_LIST";
  public static final String TAG_PREVIEW_REDEMPTION_GIFT_BARCODE="TAG_PREVIEW_REDEMPTION_GIFT_BARCODE";

  // Add Redemption Gift
  public static final String TAG_GIFT_REDEEM = "TAG_GIFT_REDEEM";

  //Referral Point
  public static final String TAG_IS_VALID_REFERRAL_CODE = "TAG_IS_VALID_REFERRAL_CODE";
  public static final String TAG_GET_CURRENT_MGM = "TAG_GET_CURRENT_MGM";
  public static final String TAG_IS_SHOW_REFFERAL_BUTTON = "TAG_GET_CURRENT_MGM";
  public static final String TAG_GET_MEMBER_REFERRAL_CODE = "TAG_GET_MEMBER_REFERRAL_CODE";
  public static final String TAG_GET_MEMBER_REDEEM_REFERRAL_POINT = "TAG_GET_MEMBER_REDEEM_REFERRAL_POINT";
  public static final String TAG_GET_MEMBER_QR_CODE = "TAG_GET_MEMBER_QR_CODE";

  // Stamp Banner
  public static final String TAG_GET_STAMP_BANNER = "TAG_GET_STAMP_BANNER";

  public static final String TAG_IS_SHOW_BIRTHDAY_BUTTON = "TAG_IS_SHOW_BIRTHDAY_BUTTON";
  public static final String TAG_REDEEM_BIRTHDAY_POINT = "TAG_REDEEM_BIRTHDAY_POINT";
  public static final String TAG_SYNC_STEP = "TAG_SYNC_STEP";
  public static final String TAG_GO_GREEN_ACHIEVEMENT = "TAG_GO_GREEN_ACHIEVEMENT";
  public static final String TAG_GO_GREEN_SETTINGS = "TAG_GO_GREEN_SETTINGS";
  public static final String TAG_GET_GO_GREEN_CAMPAIGN = "TAG_GET_GO_GREEN_CAMPAIGN";
  public static final String TAG_GET_UPDATE_FCM_TOKEN = "TAG_UPDATE_FCM_TOKEN";
  public static final String TAG_GET_POP_UP_BANNER = "TAG_GET_POP_UP_BANNER";
  public static final String TAG_JOIN_GROUP = "TAG_JOIN_GROUP";
  public static final String TAG_DELETE_ACCOUNT = "TAG_DELETE_ACCOUNT";
  //convert point
  public static final String TAG_CONVERT_POINT = "TAG_CONVERT_POINT";

  /**
   * This POST is not form-encoded, so the map is appended to the URL as query parameters and the
   * request body is empty. A null key or value in the map makes Retrofit throw
   * IllegalArgumentException when the request is built.
   */
  @POST("Hutchgowebapi/GetHutchgoToken")
  Call<GetHutchgoTokenResponse> getHutchgoToken(@QueryMap Map<String, Object> map);

  @FormUrlEncoded
  @POST("webapi/getGoGreenCampaign")
  Call<GetGoGreenCampaignResponse> getGoGreenCampaign(@FieldMap Map<String, Object> deviceMap);

  /**
   * The result is parsed only as the base response type, so this endpoint returns no
   * endpoint-specific data to the caller.
   */
  @FormUrlEncoded
  @POST("webapi/AccountDelete")
  Call<BaseAPIResponse> accountDelete(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/addRecycleRecord")
  Call<AddRecycleResponse> addRecycleRecord(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/getRecycleRank")
  Call<GetRecycleRankResponse> getRecycleRank(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/GetCurrentMGM")
  Call<GetCurrentMGMDetailResponse> getCurrentMGMDetail(@FieldMap Map<String, Object> deviceMap);

  /**
   * A GET carries no form body, so the map's entries become query parameters. A null value throws
   * IllegalArgumentException instead of being skipped.
   */
  @GET("webapi/giftcategory")
  Call<CategoryListResponse> getCategoryList(@QueryMap Map<String, Object> map);

  /**
   * Retrofit repeats the categoryId parameter once for each list element. For example, ["3","7"]
   * adds categoryId=3&categoryId=7 after the map's entries. A null list adds nothing, and null
   * elements are skipped.
   */
  @GET("webapi/giftlist")
  Call<GiftListResponse> getGiftList(@QueryMap Map<String, Object> map, @Query("categoryId") List<String> categoryId);

  /**
   * giftID and languageID are appended after the map's entries. If the map already holds one of
   * these keys, that key is sent twice. A null giftId or languageId omits only that parameter.
   */
  @GET("webapi/GetGiftById")
  Call<GetGiftByIdResponse> getGiftById(@QueryMap Map<String, Object> map, @Query("giftID") String giftId, @Query("languageID") String languageId);

  @FormUrlEncoded
  @POST("webapi/GetRecycleBinByUserId")
  Call<GetRecycleBinByUserIdResponse> getRecycleBinByUserId(@FieldMap Map<String, Object> deviceMap);

  /**
   * The reply is parsed into GetRecycleBinByIdResponse, so the server's JSON for comments must
   * match that class's fields.
   */
  @FormUrlEncoded
  @POST("webapi/GetCommentByBinId")
  Call<GetRecycleBinByIdResponse> getCommentByBinId(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/addComment")
  Call<BaseAPIResponse> addComment(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/getRecycleBin")
  Call<GetRecycleBinResponse> getRecycleBin(@FieldMap Map<String, Object> deviceMap);

  /**
   * Both this method and isRegRecycleCampaign parse into IsRegRecycleCampaignResponse; only the
   * path tells the two registration checks apart.
   */
  @FormUrlEncoded
  @POST("webapi/IsRegRecycleBinCampaign")
  Call<IsRegRecycleCampaignResponse> isRegRecycleBinCampaign(@FieldMap Map<String, Object> deviceMap);

  /**
   * This registration endpoint returns only the base response, so any new registration state must
   * be fetched again with isRegRecycleBinCampaign.
   */
  @FormUrlEncoded
  @POST("webapi/regRecycleBinCampaign")
  Call<BaseAPIResponse> regRecycleBinCampaign(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/regRecycleCampaign")
  Call<BaseAPIResponse> regRecycleCampaign(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/isRegRecycleCampaign")
  Call<IsRegRecycleCampaignResponse> isRegRecycleCampaign(@FieldMap Map<String, Object> deviceMap);

  /**
   * The referral code and the QR code below come from separate endpoints and separate response
   * types, even though both are sent the same kind of map.
   */
  @FormUrlEncoded
  @POST("webapi/memberreferralcode")
  Call<MemberReferralCodeResponse> getMemberReferralCode(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/memberqrcode")
  Call<MemberReferralQRResponse> getMemberQRCode(@FieldMap Map<String, Object> deviceMap);



  @FormUrlEncoded
  @POST("webapi/convertPoint")
  Call<BaseAPIResponse> convertPoint(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/getMyRecycleResult")
  Call<GetMyRecycleResultResponse> getMyRecycleResult(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/IsShowReferralPointButton")
  Call<IsShowRedeemReferralPointResponse> isShowReferralButton(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/IsValidReferralCode")
  Call<IsValidReferralCodeResponse> isValidReferralCode(@FieldMap Map<String, Object> deviceMap);

  /**
   * Despite the get prefix, this posts to the redeem endpoint. Each execution sends a new redeem
   * request, and nothing in this interface prevents a repeat.
   */
  @FormUrlEncoded
  @POST("webapi/RedeemReferralPoint")
  Call<RedeemReferralPointResponse> getRedeemReferralPoint(@FieldMap Map<String, Object> deviceMap);

  /**
   * The gift redemption parameters travel only as form fields, so the caller's map must contain
   * everything the server needs for the redemption.
   */
  @FormUrlEncoded
  @POST("webapi/giftredeem")
  Call<GiftRedeemResponse> postGiftRedeem(@FieldMap Map<String, Object> deviceMap);

  /**
   * Inbox actions and the inbox list (getInboxList) share InboxResponse, so a change to that class
   * affects both calls.
   */
  @FormUrlEncoded
  @POST("webapi/inboxaction")
  Call<InboxResponse> postInboxAction(@FieldMap Map<String, Object> deviceMap);

  /**
   * The path carries a v2 suffix, and the request goes to exactly that path.
   */
  @FormUrlEncoded
  @POST("webapi/earnpointv2")
  Call<EarnPointResponse> postEarnPoint(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/JoinCampaign")
  Call<JoinCampaignResponse> postJoinCampaign(@FieldMap Map<String, Object> deviceMap);

  /**
   * postAddMBId and postJoinMBCampaign are two separate requests with their own response types.
   * This interface does not link them, so any required order between them is up to the caller.
   */
  @FormUrlEncoded
  @POST("webapi/AddMoneyBackId")
  Call<AddMBIdResponse> postAddMBId(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/JoinMoneyBackCampaign")
  Call<JoinMBCampaignResponse> postJoinMBCampaign(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/eventlist")
  Call<EventListResponse> getEventList(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/joinevent")
  Call<BaseAPIResponse> joinEvent(@FieldMap Map<String, Object> deviceMap);

  /**
   * Returns JoinGroupResponse rather than the base type used by joinEvent, so this endpoint's
   * reply has extra fields to map.
   */
  @FormUrlEncoded
  @POST("webapi/joinGroup")
  Call<JoinGroupResponse> joinGroup(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/redeemBirthdayPoint")
  Call<GetRedeemBirthdayPointResponse> getRedeemBirthdayPoint(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/getCurrentRecycleCampaign")
  Call<GetCurrentRecycleCampaignResponse> getCurrentRecycleCampaign(@FieldMap Map<String, Object> deviceMap);

  /**
   * The password values are sent as URL-encoded form fields in the body, not in the URL.
   */
  @FormUrlEncoded
  @POST("webapi/ChangePassword")
  Call<BaseAPIResponse> changePassword(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/userinbox")
  Call<InboxResponse> getInboxList(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/redemptionhistory")
  Call<RedemptionHistoryResponse> getRedemptionHistory(@FieldMap Map<String, Object> deviceMap);

  /**
   * The redemption ID goes in the query string, and the three credentials go in request headers; a
   * null header argument drops that header. The reply is an unconverted OkHttp ResponseBody, so
   * the caller must read the bytes and close the body to free the connection.
   */
  @GET("webapi/PreviewRedemptionGiftBarcode")
  Call<ResponseBody> previewRedemptionGiftBarcode(@Query("redemptionHistoryId") String redemptionHistoryId,
                                                  @Header("accessToken") String accessToken,
                                                  @Header("serialId") String serialId,
                                                  @Header("userId") String userId);


  /**
   * The step sync returns only the base response. Any stored step total has to be read back
   * through getStepCount.
   */
  @FormUrlEncoded
  @POST("webapi/syncstep")
  Call<BaseAPIResponse> syncTodayStep(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/useredemption")
  Call<BaseAPIResponse> postRedemptionCode(@FieldMap Map<String, Object> deviceMap);

  /**
   * Named as a getter but sent as a form POST, like most endpoints here. The map travels in the
   * body, not in the URL.
   */
  @FormUrlEncoded
  @POST("webapi/Gogreensettings")
  Call<GoGreenSettingsResponse> getGoGreenSetting(@FieldMap Map<String, Object> deviceMap);

  /**
   * Only the unread count comes back here; the messages themselves come from getInboxList.
   */
  @FormUrlEncoded
  @POST("webapi/unreadinboxcount")
  Call<UnreadInboxResponse> getUnreadMessage(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/IsShowBirthdayReward")
  Call<IsShowBirthdayRewardResponse> isShowBirthdayReward(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/getstepcount")
  Call<GetStepCountResponse> getStepCount(@FieldMap Map<String, Object> deviceMap);

  @FormUrlEncoded
  @POST("webapi/userupdate")
  Call<BaseAPIResponse> userUpdate(@FieldMap Map<String, Object> deviceMap);

  /**
   * The token goes in the map as a form field, and the reply is only the base response.
   */
  @FormUrlEncoded
  @POST("webapi/updatefcmtoken")
  Call<BaseAPIResponse> getUpdateFcmToken(@FieldMap Map<String, Object> deviceMap);

  /**
   * Banner GETs put every map entry in the query string, so values that are not Strings are sent
   * as their toString() output.
   */
  @GET("webapi/giftbanner")
  Call<PromotionBannerResponse> getGiftBanner(@QueryMap Map<String, Object> map);

  @GET("webapi/GetStampBannerList")
  Call<StampBannerResponse> getStampBanner(@QueryMap Map<String, Object> map);

  /**
   * Like getHutchgoToken, this is a POST with a query map and no form annotation, so all its
   * parameters appear in the URL and the body is empty.
   */
  @POST("webapi/appStart")
  Call<AppStartResponse> appStart(@QueryMap Map<String, Object> map);

  /**
   * The popup banner is requested the same way as appStart: parameters go in the URL query, and
   * the reply is parsed into PopUpBannerResponse.
   */
  @POST("webapi/getPopupBanner")
  Call<PopUpBannerResponse> getPopupBanner(@QueryMap Map<String, Object> map);

}

/*
 * Sends the app's member-area HTTP requests and hands each reply to a caller-supplied callback.
 * Most public methods build a parameter map with a fresh RequestBuilder, adding the request
 * object's fields, the current session or both. They then take one Call from the shared
 * APIClient's Retrofit service and pass it to sendRequest with the callback, the tag and a
 * DialogState. The barcode preview call instead reads credentials straight from Sessions and
 * returns raw bytes through sendRequestForBinary. Apart from the single APIClient, no state is
 * kept between calls, so the methods can be called in any order. The class also acts as the
 * ServiceImpl handed to that APIClient, and getEndPoint returns the base address.
 */
package com.zenleno.network;

import android.app.Activity;

import com.zenleno.network.wwhk.request.AddCommentRequest;
import com.zenleno.network.wwhk.request.AddMBIdRequest;
import com.zenleno.network.wwhk.request.AddRecycleRequest;
import com.zenleno.network.wwhk.request.ChangePasswordRequest;
import com.zenleno.network.wwhk.request.ConvertPointRequest;
import com.zenleno.network.wwhk.request.DeleteAccountRequest;
import com.zenleno.network.wwhk.request.EarnPointRequest;
import com.zenleno.network.wwhk.request.GetGiftByIdRequest;
import com.zenleno.network.wwhk.request.GetRecycleBinRequest;
import com.zenleno.network.wwhk.request.GiftBannerRequest;
import com.zenleno.network.wwhk.request.GiftListRequest;
import com.zenleno.network.wwhk.request.GiftRedeemRequest;
import com.zenleno.network.wwhk.request.InboxActionRequest;
import com.zenleno.network.wwhk.request.InboxRequest;
import com.zenleno.network.wwhk.request.IsValidReferralCodeRequest;
import com.zenleno.network.wwhk.request.JoinCampaignRequest;
import com.zenleno.network.wwhk.request.JoinEventRequest;
import com.zenleno.network.wwhk.request.JoinGroupRequest;
import com.zenleno.network.wwhk.request.RedemptionHistoryRequest;
import com.zenleno.network.wwhk.request.RegRecycleRequest;
import com.zenleno.network.wwhk.request.RequestBuilder;
import com.zenleno.network.wwhk.request.StepCountRequest;
import com.zenleno.network.wwhk.request.SyncStepRequest;
import com.zenleno.network.wwhk.request.UpdateFCMRequest;
import com.zenleno.network.wwhk.request.UpdateProfileRequest;
import com.zenleno.network.wwhk.request.UseRedemptionRequest;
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
import com.zenleno.network.wwhk.service.ZenleNoMemberService;
import com.zenleno.preference.Sessions;
import com.zenleno.view.DialogState;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Thin wrapper over ZenleNoMemberService. Every method builds a parameter map with RequestBuilder,
 * creates the Retrofit Call and hands it to the shared APIClient with the caller's callback, tag
 * and a DialogState. No method returns a result, so outcomes reach the caller only through the
 * callback. The generic T is the caller's tag type, and the tag is passed to sendRequest exactly
 * as received.
 */
public class ZenleNoMemberClient implements ServiceImpl {
	/**
	 * Built once in the constructor and used by every request method below. A new RequestBuilder
	 * is made per call, so no parameter state leaks from one request into the next.
	 */
	private final APIClient<ZenleNoMemberService> serviceAPIClient;

	public ZenleNoMemberClient(Activity activity) {
		// Passes this object to APIClient as its ServiceImpl together with the Retrofit interface
		// class, which gives the APIClient a reference through which getEndPoint at the end of
		// this class can be reached.
		this.serviceAPIClient = new APIClient<>(ZenleNoMemberService.class, this);
	}

	/**
	 * Sends only the GiftBannerRequest fields, with no session fields. The service method behind
	 * it is getGiftBanner, typed here to produce a PromotionBannerResponse.
	 */
	public <T> void getPromotionBanner(NetworkInterface<PromotionBannerResponse, T> callback, GiftBannerRequest request
			, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.build().getRequestMap();
		Call<PromotionBannerResponse> call = serviceAPIClient.getService().getGiftBanner(params);
		// BACKGROUND_LOADING is the DialogState used by most of the plain read calls in this
		// class, while MASK_LOADING goes with the calls that submit member actions.
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);

	}

	/**
	 * Request fields are added first and session fields second. Most authenticated calls here use
	 * this order, but getRecycleBinById adds the session before the request.
	 */
	public <T> void getInboxList(NetworkInterface<InboxResponse, T> callback, InboxRequest request, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<InboxResponse> call = serviceAPIClient.getService().getInboxList(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * Replies with the same InboxResponse type and background DialogState as getInboxList, so one
	 * callback typed on InboxResponse can serve both calls, with the tag telling the replies
	 * apart.
	 */
	public <T> void postInboxAction(NetworkInterface<InboxResponse, T> callback,
									InboxActionRequest request
			, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<InboxResponse> call = serviceAPIClient.getService().postInboxAction(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * Neither a request object nor the session is added, so the map holds only what a bare
	 * RequestBuilder puts in by itself. This method reads no session data of its own.
	 */
	public <T> void getCategoryList(NetworkInterface<CategoryListResponse, T> callback
			, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.build().getRequestMap();
		Call<CategoryListResponse> call = serviceAPIClient.getService().getCategoryList(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * request must be non-null, because getCategoryIDList is called on it directly and the list
	 * goes to the service as a separate argument next to the map. No session fields are added.
	 */
	public <T> void getGiftList(NetworkInterface<GiftListResponse, T> callback, GiftListRequest request,
								T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.build().getRequestMap();
		Call<GiftListResponse> call = serviceAPIClient.getService().getGiftList(params, request.getCategoryIDList());
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	public <T> void getGiftById(NetworkInterface<GetGiftByIdResponse, T> callback,
								GetGiftByIdRequest request, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.build().getRequestMap();
		// The gift ID and language ID are read from the request and passed as their own service
		// arguments beside the map, so a null request cannot reach the service here either.
		Call<GetGiftByIdResponse> call = serviceAPIClient.getService().getGiftById(params, request.getGiftId(),
				request.getLanguageId());
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * There is no request object, so only session fields are sent. The same shape, addSession
	 * alone, recurs in the referral, birthday, recycle and campaign lookups further down.
	 */
	public <T> void getEventList(NetworkInterface<EventListResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<EventListResponse> call = serviceAPIClient.getService().getEventList(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	public <T> void postEarnPoint(NetworkInterface<EarnPointResponse, T> callback, EarnPointRequest request,
								  T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<EarnPointResponse> call = serviceAPIClient.getService().postEarnPoint(params);
		// MASK_LOADING is used here and by the other action calls such as joining, redeeming,
		// profile update, account deletion and point conversion. Read calls are split between the
		// two states: getMemberReferralCode and getRecycleRank use MASK_LOADING, and getEventList
		// uses BACKGROUND_LOADING.
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Built the same way as postEarnPoint: JoinCampaignRequest fields, then session fields, sent
	 * with MASK_LOADING.
	 */
	public <T> void postJoinCampaign(NetworkInterface<JoinCampaignResponse, T> callback, JoinCampaignRequest request,
									 T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<JoinCampaignResponse> call = serviceAPIClient.getService().postJoinCampaign(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Takes no request object, so the only parameters this method contributes are the session
	 * fields.
	 */
	public <T> void postJoinMBCampaign(NetworkInterface<JoinMBCampaignResponse, T> callback
			, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<JoinMBCampaignResponse> call = serviceAPIClient.getService().postJoinMBCampaign(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}


	/**
	 * Independent of postJoinMBCampaign as far as this class goes. Neither call checks whether the
	 * other has run, so any required order has to be kept by the caller.
	 */
	public <T> void postAddMBId(NetworkInterface<AddMBIdResponse, T> callback, AddMBIdRequest request,
								T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<AddMBIdResponse> call = serviceAPIClient.getService().postAddMBId(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}


	/**
	 * Unlike getPromotionBanner, this banner read adds the session and no request object, so its
	 * parameters come from the current Sessions data alone.
	 */
	public <T> void getPopUpBanner(NetworkInterface<PopUpBannerResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<PopUpBannerResponse> call = serviceAPIClient.getService().getPopupBanner(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * The GiftRedeemResponse is delivered only through the callback, so any follow-up, such as
	 * reloading redemption history, has to start from that callback.
	 */
	public <T> void postGiftRedeem(NetworkInterface<GiftRedeemResponse, T> callback, GiftRedeemRequest request,
								   T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<GiftRedeemResponse> call = serviceAPIClient.getService().postGiftRedeem(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * A read that still needs the session, since the RedemptionHistoryRequest fields are merged
	 * with the session fields before sending.
	 */
	public <T> void getRedemptionHistory(NetworkInterface<RedemptionHistoryResponse, T> callback,
										 RedemptionHistoryRequest request, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<RedemptionHistoryResponse> call = serviceAPIClient.getService().getRedemptionHistory(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * The service method is userUpdate. This call and the account, redemption-code and password
	 * calls that follow all reply with the plain BaseAPIResponse.
	 */
	public <T> void postUserUpdate(NetworkInterface<BaseAPIResponse, T> callback, UpdateProfileRequest request,
								   T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().userUpdate(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Sent with MASK_LOADING like the other account-changing calls. The outcome is known only when
	 * the callback fires, so local session clean-up belongs in that callback.
	 */
	public <T> void postDeleteAccount(NetworkInterface<BaseAPIResponse, T> callback,
									  DeleteAccountRequest request,
									  T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().accountDelete(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Goes through the service's postRedemptionCode, with the UseRedemptionRequest fields placed
	 * before the session fields.
	 */
	public <T> void useRedemptionCode(NetworkInterface<BaseAPIResponse, T> callback, UseRedemptionRequest request,
									  T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().postRedemptionCode(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * The ChangePasswordRequest fields and the session fields go into the same map that is handed
	 * to changePassword.
	 */
	public <T> void postChangePassword(NetworkInterface<BaseAPIResponse, T> callback, ChangePasswordRequest request
			, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().changePassword(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * No request object. The session fields alone form the parameters, and the call runs with
	 * BACKGROUND_LOADING.
	 */
	public <T> void getUnreadMessage(NetworkInterface<UnreadInboxResponse, T> callback,
									 T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<UnreadInboxResponse> call = serviceAPIClient.getService().getUnreadMessage(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}


	/**
	 * Replies with BaseAPIResponse rather than a dedicated type, so the callback gets only what
	 * that base response carries.
	 */
	public <T> void joinEvent(NetworkInterface<BaseAPIResponse, T> callback, JoinEventRequest request, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().joinEvent(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}


	/**
	 * Step syncing runs with BACKGROUND_LOADING, as does getStepCount below.
	 */
	public <T> void syncTodayStep(NetworkInterface<BaseAPIResponse, T> callback, SyncStepRequest request, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().syncTodayStep(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);

	}

	/**
	 * Needs both a StepCountRequest and the session. The reply type GetStepCountResponse differs
	 * from the BaseAPIResponse of syncTodayStep.
	 */
	public <T> void getStepCount(NetworkInterface<GetStepCountResponse, T> callback, StepCountRequest request, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<GetStepCountResponse> call = serviceAPIClient.getService().getStepCount(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);

	}

	/**
	 * Despite the get prefix, this sends the UpdateFCMRequest fields with the session to the
	 * service's getUpdateFcmToken and returns only BaseAPIResponse.
	 */
	public <T> void getUpdateFcmToken(NetworkInterface<BaseAPIResponse, T> callback, UpdateFCMRequest request, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().getUpdateFcmToken(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);

	}


	/**
	 * Session-only lookup run with MASK_LOADING, the same as getMemberQRCode,
	 * getRedeemReferralPoint and getCurrentMGMDetail that follow.
	 */
	public <T> void getMemberReferralCode(NetworkInterface<MemberReferralCodeResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<MemberReferralCodeResponse> call = serviceAPIClient.getService().getMemberReferralCode(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}


	/**
	 * Structured like getMemberReferralCode but returns a MemberReferralQRResponse from the
	 * service's getMemberQRCode.
	 */
	public <T> void getMemberQRCode(NetworkInterface<MemberReferralQRResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<MemberReferralQRResponse> call = serviceAPIClient.getService().getMemberQRCode(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Session fields only, no request object. The outcome arrives as a
	 * RedeemReferralPointResponse.
	 */
	public <T> void getRedeemReferralPoint(NetworkInterface<RedeemReferralPointResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<RedeemReferralPointResponse> call = serviceAPIClient.getService().getRedeemReferralPoint(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Session-only call with MASK_LOADING, returning a GetCurrentMGMDetailResponse.
	 */
	public <T> void getCurrentMGMDetail(NetworkInterface<GetCurrentMGMDetailResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GetCurrentMGMDetailResponse> call = serviceAPIClient.getService().getCurrentMGMDetail(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Unlike the referral calls just above, this session-only call uses BACKGROUND_LOADING.
	 */
	public <T> void getRedeemBirthdayPoint(NetworkInterface<GetRedeemBirthdayPointResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GetRedeemBirthdayPointResponse> call = serviceAPIClient.getService().getRedeemBirthdayPoint(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * Session-only check with BACKGROUND_LOADING. Its answer comes back as an
	 * IsShowBirthdayRewardResponse.
	 */
	public <T> void isShowBirthdayReward(NetworkInterface<IsShowBirthdayRewardResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<IsShowBirthdayRewardResponse> call = serviceAPIClient.getService().isShowBirthdayReward(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * Session-only check sent to the service's isShowReferralButton. The reply type is
	 * IsShowRedeemReferralPointResponse.
	 */
	public <T> void isShowReferralButton(NetworkInterface<IsShowRedeemReferralPointResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<IsShowRedeemReferralPointResponse> call = serviceAPIClient.getService().isShowReferralButton(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.BACKGROUND_LOADING);
	}

	/**
	 * Sends session fields only, unlike regRecycleCampaign below, which also adds a newly built
	 * RegRecycleRequest. The two go to different service methods.
	 */
	public <T> void regRecycleBinCampaign(NetworkInterface<BaseAPIResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().regRecycleBinCampaign(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Uses the service's isRegRecycleBinCampaign, a separate method from the isRegRecycleCampaign
	 * used further down, although both reply with IsRegRecycleCampaignResponse.
	 */
	public <T> void isRegRecycleBinCampaign(NetworkInterface<IsRegRecycleCampaignResponse, T> callback,
											T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<IsRegRecycleCampaignResponse> call = serviceAPIClient.getService().isRegRecycleBinCampaign(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}


	public <T> void getRecycleBin(NetworkInterface<GetRecycleBinResponse, T> callback,
								  T tag) {
		// Delegates to the three-argument overload with BACKGROUND_LOADING, so the two overloads
		// differ only in who picks the DialogState.
		getRecycleBin(callback
				, tag
				, DialogState.BACKGROUND_LOADING);
	}

	public <T> void getRecycleBin(NetworkInterface<GetRecycleBinResponse, T> callback,
								  T tag, DialogState dialogState) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GetRecycleBinResponse> call = serviceAPIClient.getService().getRecycleBin(params);
		// The DialogState is passed through from the caller unchanged.
		serviceAPIClient.sendRequest(call, callback, tag, dialogState);
	}

	/**
	 * Calls the same service method, getRecycleBin, as the overloads above. The only difference is
	 * the extra GetRecycleBinRequest fields, added here after the session fields.
	 */
	public <T> void getRecycleBinById(NetworkInterface<GetRecycleBinResponse, T> callback,
									  GetRecycleBinRequest request,
									  T tag, DialogState dialogState) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.addRequest(request)
						.build().getRequestMap();
		Call<GetRecycleBinResponse> call = serviceAPIClient.getService().getRecycleBin(params);
		serviceAPIClient.sendRequest(call, callback, tag, dialogState);
	}


	/**
	 * The AddCommentRequest fields and the session fields go to the service's addComment with
	 * MASK_LOADING.
	 */
	public <T> void addComment(NetworkInterface<BaseAPIResponse, T> callback,
							   AddCommentRequest request,
							   T tag) {

		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().addComment(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Takes a GetRecycleBinRequest, sends it through the service's getCommentByBinId and is typed
	 * to GetRecycleBinByIdResponse. The caller supplies the DialogState.
	 */
	public <T> void getCommentById(NetworkInterface<GetRecycleBinByIdResponse, T> callback, GetRecycleBinRequest
			request,
								   T tag,
								   DialogState dialogState) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<GetRecycleBinByIdResponse> call = serviceAPIClient.getService().getCommentByBinId(params);
		serviceAPIClient.sendRequest(call, callback, tag, dialogState);
	}

	/**
	 * Session-only call with MASK_LOADING, returning GetCurrentRecycleCampaignResponse.
	 */
	public <T> void getCurrentRecycleCampaign(NetworkInterface<GetCurrentRecycleCampaignResponse, T> callback,
											  T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GetCurrentRecycleCampaignResponse> call = serviceAPIClient.getService().getCurrentRecycleCampaign(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Has no request object, so the session fields are the only parameters this method adds for
	 * the user lookup.
	 */
	public <T> void getRecycleBinByUserId(NetworkInterface<GetRecycleBinByUserIdResponse, T> callback,
										  T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GetRecycleBinByUserIdResponse> call = serviceAPIClient.getService().getRecycleBinByUserId(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}


	/**
	 * Session-only read with MASK_LOADING.
	 */
	public <T> void getGoGreenSetting(NetworkInterface<GoGreenSettingsResponse, T> callback,
									  T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GoGreenSettingsResponse> call = serviceAPIClient.getService().getGoGreenSetting(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Merges the ConvertPointRequest fields with the session and waits with MASK_LOADING. The
	 * reply is the plain BaseAPIResponse.
	 */
	public <T> void convertPoint(NetworkInterface<BaseAPIResponse, T> callback,
								 ConvertPointRequest request,
								 T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().convertPoint(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Session-only read returning GetMyRecycleResultResponse.
	 */
	public <T> void getMyRecycleResult(NetworkInterface<GetMyRecycleResultResponse, T> callback,
									   T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GetMyRecycleResultResponse> call = serviceAPIClient.getService().getMyRecycleResult(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}


	public <T> void regRecycleCampaign(NetworkInterface<BaseAPIResponse, T> callback,
									   T tag) {
		// The caller passes no request object. Instead a RegRecycleRequest is constructed with its
		// default state and added before the session fields.
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(new RegRecycleRequest())
						.addSession()
						.build().getRequestMap();
		Call<BaseAPIResponse> call = serviceAPIClient.getService().regRecycleCampaign(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);

	}

	/**
	 * Different service method from isRegRecycleBinCampaign, but the same response type and the
	 * same session-only parameters.
	 */
	public <T> void isRegRecycleCampaign(NetworkInterface<IsRegRecycleCampaignResponse, T> callback,
										 T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<IsRegRecycleCampaignResponse> call = serviceAPIClient.getService().isRegRecycleCampaign(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Session-only read with MASK_LOADING, returning GetRecycleRankResponse.
	 */
	public <T> void getRecycleRank(NetworkInterface<GetRecycleRankResponse, T> callback,
								   T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GetRecycleRankResponse> call = serviceAPIClient.getService().getRecycleRank(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * The JoinGroupRequest fields and the session fields are sent to joinGroup, and the reply is
	 * typed to JoinGroupResponse.
	 */
	public <T> void joinGroup(NetworkInterface<JoinGroupResponse, T> callback,
							  JoinGroupRequest request,
							  T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<JoinGroupResponse> call = serviceAPIClient.getService().joinGroup(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * Session-only read with MASK_LOADING, returning GetGoGreenCampaignResponse.
	 */
	public <T> void getGoGreenCampaign(NetworkInterface<GetGoGreenCampaignResponse, T> callback,
									   T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();
		Call<GetGoGreenCampaignResponse> call = serviceAPIClient.getService().getGoGreenCampaign(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * The AddRecycleRequest fields are placed before the session fields, and the reply is a
	 * dedicated AddRecycleResponse rather than BaseAPIResponse.
	 */
	public <T> void addRecycleRecord(NetworkInterface<AddRecycleResponse, T> callback,
									 AddRecycleRequest request,
									 T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.addSession()
						.build().getRequestMap();
		Call<AddRecycleResponse> call = serviceAPIClient.getService().addRecycleRecord(params);
		serviceAPIClient.sendRequest(call, callback, tag, DialogState.MASK_LOADING);
	}

	/**
	 * No session fields are added, so the map holds only the IsValidReferralCodeRequest fields.
	 * The caller chooses the DialogState.
	 */
	public <T> void isValidReferralCode(NetworkInterface<IsValidReferralCodeResponse, T> callback,
										IsValidReferralCodeRequest request,
										T tag, DialogState dialogState) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addRequest(request)
						.build().getRequestMap();
		Call<IsValidReferralCodeResponse> call = serviceAPIClient.getService().isValidReferralCode(params);
		serviceAPIClient.sendRequest(call, callback, tag, dialogState);
	}


	public <T> void appStart(NetworkInterface<AppStartResponse, T> callback, T tag) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();

		Call<AppStartResponse> call
				= serviceAPIClient.getService().appStart(params);
		// null is passed as the DialogState. How sendRequest treats a null state is decided inside
		// APIClient, not here.
		serviceAPIClient.sendRequest(call, callback, tag, null);
	}

	/**
	 * Session-only call whose loading state is chosen by the caller. The result arrives as a
	 * GetHutchgoTokenResponse.
	 */
	public <T> void getHutchgoToken(NetworkInterface<GetHutchgoTokenResponse, T> callback, T tag, DialogState
			dialogState) {
		HashMap<String, Object> params =
				new RequestBuilder()
						.addSession()
						.build().getRequestMap();

		Call<GetHutchgoTokenResponse> call
				= serviceAPIClient.getService().getHutchgoToken(params);
		serviceAPIClient.sendRequest(call, callback, tag, dialogState);
	}


	public <T> void getStampBanner(NetworkInterface<StampBannerResponse, T> callback,
								   T tag, DialogState dialogState) {
		// Like getCategoryList, adds neither request nor session fields, but here the caller
		// supplies the DialogState.
		HashMap<String, Object> params =
				new RequestBuilder()
						.build().getRequestMap();
		Call<StampBannerResponse> call = serviceAPIClient.getService().getStampBanner(params);
		serviceAPIClient.sendRequest(call, callback, tag, dialogState);
	}

	public <T> void previewRedemptionGiftBarcode(BinaryNetworkInterface<T> callback,
												 String redemptionCode,
												 T tag,
												 DialogState dialogState) {
		// Skips RequestBuilder entirely: the access token, serial ID and user ID are read from the
		// Sessions singleton at call time and passed as separate service arguments next to the
		// redemption code. The raw ResponseBody goes through sendRequestForBinary to the
		// BinaryNetworkInterface callback.
		Call<ResponseBody> call = serviceAPIClient.getService().previewRedemptionGiftBarcode(redemptionCode,
				Sessions.getInstance().getAccessToken(),
				Sessions.getInstance().getSerialId(),
				Sessions.getInstance().getUserId());
		serviceAPIClient.sendRequestForBinary(call, callback, tag, dialogState);
	}


	/**
	 * Implements ServiceImpl by passing the fixed base address through BuildFlavor.url, so the
	 * returned value depends on what that helper does with it.
	 */
	@Override
	public String getEndPoint() {
		return com.zenleno.BuildFlavor.url("https://www.member-portal.example");
	}
}

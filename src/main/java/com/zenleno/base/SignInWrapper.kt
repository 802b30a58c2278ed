/*
 * Loads the data a signed-in session needs by firing a batch of requests through three network
 * clients, all of which report back to this object as their NetworkInterface. initFurtherData sets
 * a counter of pending callbacks and starts each request. Every success, failure or error then
 * lowers that counter through decrementBackgroundThread. Successful responses are routed by tag
 * into Sessions, Memory, AppPreference and a GoGreenActivity static. When the counter reaches
 * zero, the user profile is pushed to the QG SDK and onFurtherDataListener receives -1.
 */
package com.zenleno.base

import android.app.Activity
import com.quantumgraph.sdk.QG
import com.zenleno.Memory
import com.zenleno.fcmservice.FireBaseService
import com.zenleno.gogreen.GoGreenActivity
import com.zenleno.lang.Language
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.qqhk.request.PointUsageRequest
import com.zenleno.network.qqhk.response.PointUsageResponse
import com.zenleno.network.wwhk.request.GiftBannerRequest
import com.zenleno.network.wwhk.request.GiftListRequest
import com.zenleno.network.wwhk.request.UpdateFCMRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.EventListResponse
import com.zenleno.network.wwhk.response.GetGoGreenCampaignResponse
import com.zenleno.network.wwhk.response.GetRecycleBinResponse
import com.zenleno.network.wwhk.response.GetRetailLocationTitleResponse
import com.zenleno.network.wwhk.response.GiftListResponse
import com.zenleno.network.wwhk.response.IsShowRedeemReferralPointResponse
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse
import com.zenleno.network.wwhk.response.PromotionBannerResponse
import com.zenleno.network.wwhk.response.RvmLocationResponse
import com.zenleno.preference.AppPreference
import com.zenleno.preference.Sessions
import com.zenleno.view.DialogState
import com.zenleno.view.LoadingDialogInstance
import java.util.Calendar
import java.util.Locale

class SignInWrapper : NetworkInterface<BaseAPIResponse, String> {
    private val appPreference by lazy {
        AppPreference.getInstance()
    }

    /**
     * Told once, through onResult(-1), when every counted callback has come back; it gets no other
     * code.
     */
    var onFurtherDataListener: OnFurtherDataListener? = null

    interface OnFurtherDataListener {
        fun onResult(errorCode: Int)
    }

    var context: Activity? = null
    /**
     * The three clients are built only by the two-argument constructor, and every request helper
     * calls them through a safe call.
     */
    private var zenleNoMemberClient: ZenleNoMemberClient? = null
    private var qqMemberClient: QQMemberClient? = null
    private var loginClient: LoginClient? = null
    /**
     * Number of request callbacks still expected. initFurtherData sets it to 10, getRecycleBin
     * adds one, and each callback removes one.
     */
    private var thread = 0
    /**
     * When true, initFurtherData shows the shared loading dialog and every handled response sets
     * feedBack.isContinueShowing to true.
     */
    var isLoadingByMask = false

    /**
     * Leaves context and all three clients null, so the request helpers send nothing and no
     * callback ever lowers the counter.
     */
    constructor()

    constructor(
        context: Activity,
        onFurtherDataListener: OnFurtherDataListener?
    ) : this() {
        this.context = context
        this.onFurtherDataListener = onFurtherDataListener
        zenleNoMemberClient = ZenleNoMemberClient(context)
        qqMemberClient = QQMemberClient(context)
        loginClient = LoginClient(context)
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // A failed request still counts as finished, so the listener fires after partial failures
        // too and gets -1 either way.
        decrementBackgroundThread()
    }

    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        decrementBackgroundThread()
    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // Each tag matches one passed by a request helper below. Every handled branch stores its
        // payload before lowering the counter, so the data is in place before the finish step can
        // run.
        when (tag) {
            "TAG_POINT_USAGE" -> {
                if (item is PointUsageResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    Sessions.getInstance().pointUsage = item
                    decrementBackgroundThread()
                }
            }
            "TAG_GIFT_BANNER" -> {
                if (item is PromotionBannerResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    Memory.InitLoading.bannerList = item.data
                    decrementBackgroundThread()
                }
            }
            "TAG_GIFT_LIST" -> {
                if (item is GiftListResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    Memory.InitLoading.giftList = item.data
                    decrementBackgroundThread()
                }
            }
            "TAG_GET_CURRENT_MGM" -> {
                if (item is IsShowRedeemReferralPointResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    // item.data is used as an ordinal index into ReferralOption; for example, 0
                    // selects the first declared constant.
                    Memory.InitLoading.referralOption = Memory.InitLoading.ReferralOption.values()[item.data]
                    decrementBackgroundThread()
                }
            }

            "TAG_UPDATE_FCM_TOKEN" -> {
                // No payload is read and the response type is not checked, so any successful reply
                // just counts as done.
                feedBack.isContinueShowing = isLoadingByMask
                decrementBackgroundThread()
            }
            "TAG_EVENT_LIST" -> {
                if (item is EventListResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    Memory.InitLoading.event = item.certainEvent
                    decrementBackgroundThread()
                }
            }


            "TAG_RVM_LOCATION" -> {
                if (item is RvmLocationResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    val data = item.data
                    // An empty list leaves the previously held Memory.rvmLocationList in place
                    // rather than clearing it.
                    if (data.isNotEmpty()) {
                        Memory.rvmLocationList = data
                    }
                    decrementBackgroundThread()
                }
            }
            "TAG_NEAREST_RETAIL_LOCATION" -> {
                if (item is NearestRetailLocationResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    val retailList = item.data
                    // The retail list goes through a static notifier on the response class instead
                    // of being stored here.
                    NearestRetailLocationResponse.notifyRetailLocationMapChanged(retailList)
                    decrementBackgroundThread()
                }
            }
            "TAG_RETAIL_LOCATION_TITLE" -> {
                if (item is GetRetailLocationTitleResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    Memory.retailTitle = item.data
                    decrementBackgroundThread()
                }
            }

            "TAG_GET_RECYCLE_BIN" -> {
                if (item is GetRecycleBinResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    val recycleBinList = item.data
                    // The list is copied into a mutable list, which is both saved in preferences
                    // and used to rebuild the in-memory recycle map.
                    val recycleBins = recycleBinList.toMutableList()
                    appPreference.setRecycleBinList(recycleBins)
                    Memory.updateRecycleMap(recycleBins)
                    // Save Recycle Version
                    val listSettingResponseData =
                        Memory.setting
                    // The saved version comes from the current settings, not from this response,
                    // and getAllRecycleBin compares against it on the next run. If the settings or
                    // the field are null, the old saved version stays.
                    val version =
                        listSettingResponseData?.mobileapisettings_recyclebin_version
                    version?.let {
                        appPreference.recycleBinVersion = version.toString()
                    }
                    decrementBackgroundThread()
                }
            }
            "TAG_GET_GO_GREEN_CAMPAIGN" -> {
                if (item is GetGoGreenCampaignResponse) {
                    feedBack.isContinueShowing = isLoadingByMask
                    GoGreenActivity.campaignExpired = item.data.withInCampaign
                    decrementBackgroundThread()
                }
            }


        }
    }

    private fun getPointUsage() {
        qqMemberClient?.getPointUsage(
            this,
            PointUsageRequest(),
            "TAG_POINT_USAGE"
        )
    }

    private fun getDashboardBanner() {
        zenleNoMemberClient?.getPromotionBanner(
            this,
            GiftBannerRequest(true),
            "TAG_GIFT_BANNER"
        )
    }

    private fun getDashboardGift() {
        zenleNoMemberClient?.getGiftList(
            this,
            GiftListRequest(true),
            "TAG_GIFT_LIST"
        )
    }

    private fun getDasboardEventList() {
        zenleNoMemberClient?.getEventList(
            this,
            "TAG_EVENT_LIST"
        )
    }

    private fun getUpdateFreshToken() {
        // Sends the FCM token that FireBaseService has saved for the context Activity.
        zenleNoMemberClient?.getUpdateFcmToken(
            this,
            UpdateFCMRequest(FireBaseService.getSavedToken(context), true),
            "TAG_UPDATE_FCM_TOKEN"
        )
    }

    private fun getReferralCode() {
        zenleNoMemberClient?.getMemberReferralCode(
            this,
            "TAG_GET_MEMBER_REFERRAL_CODE"
        )
    }

    private fun getRvmLocationList() {
        // "1" requests English names, "2" Chinese names
        val language = if (Language.getInstance().language == Locale.ENGLISH) {
            "1"
        } else {
            "2"
        }
        loginClient?.getRvmLocationList(
            this,
            "TAG_RVM_LOCATION",
            language,
            DialogState.BACKGROUND_LOADING
        )
    }

    private fun getRetailLocationList() {
        loginClient?.getRetailLocationList(
            this, "TAG_NEAREST_RETAIL_LOCATION", DialogState.BACKGROUND_LOADING
        )
    }

    private fun getRetailTitle() {
        loginClient?.getRetailLocationTitle(
            this,
            "TAG_RETAIL_LOCATION_TITLE",
            DialogState.BACKGROUND_LOADING
        )
    }

    private fun getIsShowRedeemReferralPoint() {
        zenleNoMemberClient?.isShowReferralButton(
            this,
            "TAG_GET_CURRENT_MGM"
        )
    }

    private fun getRecycleBin() {
        // The count is raised here, not in initFurtherData, because this request goes out only
        // when getAllRecycleBin finds the list stale. The ten fixed requests are already counted.
        thread++
        zenleNoMemberClient?.getRecycleBin(
            this,
            "TAG_GET_RECYCLE_BIN",
            DialogState.BACKGROUND_LOADING
        )
    }

    /**
     * Fetches when no version has been saved yet or when the settings version is higher. For
     * example, saved "3" with settings 4 fetches, while settings 3 does not. With null settings
     * and a saved version, nothing is sent and the counter is not raised.
     */
    private fun getAllRecycleBin() {
        val currentVersion = appPreference.recycleBinVersion
        if (currentVersion.isNullOrEmpty()) {
            getRecycleBin()
        } else {
            val listSettingResponseData =
                Memory.setting
            val apiVersion =
                listSettingResponseData?.mobileapisettings_recyclebin_version
            if (apiVersion != null) {
                val lastVersion = currentVersion.toInt()
                if (apiVersion > lastVersion) {
                    getRecycleBin()
                }
            }
        }
    }

    private fun getGoGreenCampaign() {
        zenleNoMemberClient?.getGoGreenCampaign(
            this,
            "TAG_GET_GO_GREEN_CAMPAIGN"
        )
    }


    private fun decrementBackgroundThread() {
        thread--
        if (thread == 0) {
            appierLoginEvent()

            onFurtherDataListener?.onResult(-1)
        }
    }

    private fun appierLoginEvent() {
        // Pushes the session user's identity, profile and point figures to the QG SDK, looking up
        // the SDK instance from the stored context for each setter.
        QG.getInstance(context).setUserId(Sessions.getInstance().userId);
        val personalInfo = Sessions.getInstance().userInfo
        QG.getInstance(context).setName(personalInfo.nickname);
        QG.getInstance(context).setEmail(personalInfo.email);
        QG.getInstance(context).setPhoneNumber(personalInfo.phoneNumber);
        QG.getInstance(context).setCustomUserParameter("moneyback_id", personalInfo.moneyBack);
        val cal = Calendar.getInstance()
        cal.time = personalInfo.getBirthdayDate()
        QG.getInstance(context).setDayOfBirth(cal.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based, so a March birthday is sent as 2, while day and year are
        // sent as they are.
        QG.getInstance(context).setMonthOfBirth(cal.get(Calendar.MONTH));
        QG.getInstance(context).setYearOfBirth(cal.get(Calendar.YEAR));
        QG.getInstance(context).setCustomUserParameter("levelup_point", personalInfo.empUpperLimit)
        QG.getInstance(context).setCustomUserParameter("annual_point", personalInfo.empiricalValue)
        val level = Sessions.getInstance().userLevel;
        // A user level of 2 is sent as "tier2".
        QG.getInstance(context).setCustomUserParameter("member_LV","tier$level")
        val pointInfoMap = Sessions.getInstance().pointUsageMap
        // The point parameters are set only when a point-usage map exists.
        if(pointInfoMap != null ){
            QG.getInstance(context).setCustomUserParameter("reward_point", pointInfoMap.get("KEY_REMAIN_PT"))
            QG.getInstance(context).setCustomUserParameter("green_point", pointInfoMap.get("KEY_REMAIN_GREEN_PT"))
        }
    }

    /**
     * The counter is reset on every call, so a second call while a batch is pending overwrites the
     * first batch's count.
     */
    fun initFurtherData() {
        // Assigned before the requests are issued. getRecycleBin adds one when it sends its request.
        thread = 10  // callbacks to wait for before onResult is fired
        // The dialog is only shown here; nothing in this class hides it.
        if (isLoadingByMask) {
            LoadingDialogInstance.getInstance().show()
        }
        // Ten requests always go out. The recycle-bin request between the retail calls and the
        // campaign call is conditional.
        getPointUsage()
        getDashboardBanner()
        getDashboardGift()
        getDasboardEventList()
        getUpdateFreshToken()
        getRvmLocationList()
        getIsShowRedeemReferralPoint()
        getRetailLocationList()
        getRetailTitle()
        getAllRecycleBin()
        getGoGreenCampaign()
    }

}

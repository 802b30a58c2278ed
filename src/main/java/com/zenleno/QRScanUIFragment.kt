/*
 * Handles codes read by the scanner: each accepted code is sent as an earn-point request, and the
 * answer leads to one of several dialogs (a campaign banner, a campaign join, the MB campaign
 * flow, nearby recycling locations or an error). The lockDetect flag gates detection: a scan sets
 * it, and dialog buttons, navigation and network errors clear it, so one code is handled at a
 * time. Every request passes this fragment as the callback with a string tag, and
 * onSuccessResponse and onFailureResponse branch on that tag. Setup and language changes prefetch
 * locations, titles and gift categories into session, Memory and field state that later dialogs
 * read.
 */
package com.zenleno

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.location.LocationServices
import com.quantumgraph.sdk.QG
import com.zenleno.databinding.FragmentQrscanBinding
import com.zenleno.event.UpdateLanguageFragmentEvent
import com.zenleno.extension.showBlockUserDialog
import com.zenleno.gogreen.GoGreenActivity
import com.zenleno.lang.Language
import com.zenleno.network.ErrorCode
import com.zenleno.network.LoginClient
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.qqhk.request.MemberMetaDataRequest
import com.zenleno.network.qqhk.request.PointUsageRequest
import com.zenleno.network.qqhk.response.MemberMetaDataResponse
import com.zenleno.network.qqhk.response.PointUsageResponse
import com.zenleno.network.wwhk.request.AddMBIdRequest
import com.zenleno.network.wwhk.request.EarnPointRequest
import com.zenleno.network.wwhk.request.GetGiftByIdRequest
import com.zenleno.network.wwhk.request.GetNearestRecycleBinRequest
import com.zenleno.network.wwhk.request.JoinCampaignRequest
import com.zenleno.network.wwhk.response.AddMBIdResponse
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.CategoryListResponse
import com.zenleno.network.wwhk.response.EarnPointResponse
import com.zenleno.network.wwhk.response.GetGiftByIdResponse
import com.zenleno.network.wwhk.response.GetNearestRecycleBinResponse
import com.zenleno.network.wwhk.response.GetRetailLocationTitleResponse
import com.zenleno.network.wwhk.response.GiftListResponse
import com.zenleno.network.wwhk.response.JoinCampaignResponse
import com.zenleno.network.wwhk.response.JoinMBCampaignResponse
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse
import com.zenleno.network.wwhk.response.PopBanner
import com.zenleno.network.wwhk.response.RvmLocationResponse
import com.zenleno.preference.Sessions
import com.zenleno.retail.RetailLocationActivity
import com.zenleno.retail.RetailLocationManager
import com.zenleno.rvm.RvmLocationActivity
import com.zenleno.rvm.RvmLocationManager
import com.zenleno.view.DialogState
import com.zenleno.view.GeneralButtonsDialog
import com.zenleno.view.SimpleBottomSheetDialog_V2

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the network callback for every request it sends, so the tag string passed with a request
 * is the only link between that request and its response branch.
 */
class QRScanUIFragment : QRScanFragment(), NetworkInterface<BaseAPIResponse, String> {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view binding is only valid between
     * those two calls.
     */
    private var _binding: FragmentQrscanBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a response that arrives late.
     */
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated; until then getRvmLocationList's safe call sends nothing.
     */
    private var loginClient: LoginClient? = null
    /** Set once the empty location list has been asked for again, so it is not asked for a third time. */
    private var isRvmLocationRetried = false
    /**
     * Assigned in onViewCreated, so getLatestUserInfo and getPointUsageAPI throw
     * UninitializedPropertyAccessException if they run before the view is created.
     */
    private lateinit var qqMemberClient: QQMemberClient
    /**
     * Holds the MB campaign dialog whose button started the current request, so the response
     * handlers can dismiss it or switch it to the MB id input layout.
     */
    var mbCampaignDialog: MBCampaignDialog? = null
    /**
     * True from the moment a code is accepted until the resulting dialog is closed or an error
     * arrives; while true, new detections are ignored.
     */
    var lockDetect = false
    /**
     * Result that the MB result dialog shows once an MB id is added: SUCCESS after a join,
     * REDIRECT after the No button. It stays null if neither path ran.
     */
    var mbResult: MBCampaignResultDialog.Result? = null
    /**
     * Reward tips text of the current scan, kept across the asynchronous location lookup and
     * nearest-bin request so the location dialog can show it later.
     */
    var rvmEarnPoint: String? = null
    /**
     * Nearest RVM found from the device's last location for the current scan, or null when no
     * location was available.
     */
    var rvmLocation: RvmLocationResponse.Data? = null
    /**
     * Filled from the category list response and searched by banner type 2 to find the category a
     * banner links to.
     */
    private val giftCategoryList = mutableListOf<CategoryListResponse.Category>()
    /**
     * Nearest retail locations for the current scan, replaced per scan in
     * getNearestLocationAndShowDialog.
     */
    var retailLocationList = mutableListOf<NearestRetailLocationResponse.RetailLocation>()
    /**
     * Last scanned value that was sent as an earn-point request.
     */
    private var detectURL = ""

    companion object {
        /**
         * Returns a new fragment with no arguments.
         */
        fun newInstance(): QRScanUIFragment {
            return QRScanUIFragment()
        }
        const val NORMAL = 0
        const val JOIN_IN_SUCCESS = 1
        const val ALREADY_JOIN = 2
        const val NOT_ALLOWED_TO_JOIN = 3
        const val CAMPAIGN_IS_EXPIRED = 4
    }

    /**
     * Adapts the nullable interface signature to the non-null overload. A null message or a null
     * unlock flag throws NullPointerException here, while a null button label passes through as
     * the default label.
     */
    override fun showErrorDialog(msg: CharSequence?, unlockDetectOnDismiss: Boolean?, coverButtonLabel: Int?) {
        showErrorDialog(msg!!.toString(), unlockDetectOnDismiss!!, coverButtonLabel)
    }

    /**
     * The binding is assigned before preInit and initView run, so both can reach it. initView also
     * starts the prefetch requests.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrscanBinding.inflate(inflater, container, false)
        preInit()
        initView(binding.root)
        return binding.root
    }

    /**
     * Dispatches each response by its tag. Every branch first checks the response type and returns
     * silently if it does not match, so a wrong type leaves state and the lock unchanged.
     */
    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when (tag) {
            "TAG_NEAREST_RETAIL_LOCATION" -> {
                if (item !is NearestRetailLocationResponse)
                    return
                // Passes the nearest retail location data to the response class's static notifier.
                NearestRetailLocationResponse.notifyRetailLocationMapChanged(item.data)
            }

            "TAG_CATEGORY_LIST" -> {
                if (item !is CategoryListResponse)
                    return
                item.data?.let {
                    // Replaces the cached categories in place. A response with null data keeps the
                    // previous list.
                    if (giftCategoryList.isNotEmpty())
                        giftCategoryList.clear()
                    giftCategoryList.addAll(it)
                }
            }

            "TAG_META_DATA" -> {
                if (item !is MemberMetaDataResponse)
                    return
                // Stores the member metadata as the session user info; the moneyBack checks in the
                // MB campaign flow read this value.
                Sessions.getInstance().userInfo = item
            }

            "TAG_RVM_LOCATION" -> {
                if (item !is RvmLocationResponse)
                    return
                // Retry once when the list comes back empty
                if (item.data.isNotEmpty())
                    // An empty list never overwrites a list stored earlier.
                    Memory.rvmLocationList = item.data
                else if (!isRvmLocationRetried) {
                    isRvmLocationRetried = true
                    getRvmLocationList()
                }
            }

            "TAG_RETAIL_LOCATION_TITLE" -> {
                if (item !is GetRetailLocationTitleResponse)
                    return
                Memory.retailTitle = item.data
            }

            "TAG_POST_ADD_MB_ID" -> {
                if (item !is AddMBIdResponse)
                    return
                // A null data value is treated the same as false and shows the error.
                if (item.data == true) {
                    mbCampaignDialog?.dismiss()
                    // Shows the result that was chosen before the MB id was submitted; if none was
                    // chosen, the MB dialog is only dismissed.
                    mbResult?.let { showMBCampaignResultDialog(it) }
                    // Refetches member metadata so the session user info now carries the added MB
                    // id.
                    getLatestUserInfo()
                } else {
                    // Uses the localized message mapped from the error code, or falls back to the
                    // server's errmsg. The lock is released when the error dialog closes.
                    ErrorCode.errorCodeMap[item.errcode]?.let {
                        showErrorDialog(getString(it), true)
                    } ?: showErrorDialog(item.errmsg, true)
                }
            }

            "TAG_POST_EARN_POINT" -> {
                // Decides what follows a successful earn-point call. Without a scan token, the
                // result is a banner, a status error or the location dialog. With a token, the
                // result is a campaign join, a stamp-limit notice or a campaign picker.
                if (item !is EarnPointResponse)
                    return
                // With no data no dialog will follow, so detection is unlocked at once. Metadata
                // and point usage are still refreshed below.
                if (item.data == null)
                    lockDetect = false
                item.data?.run {
                    // log the earned product
                    if (productName != ""){
                        val metaData = JSONObject()
                        metaData.put("product_name", productName)
                        QG.getInstance(activity).logEvent("earned_reward_point", metaData)
                    }

                    // Example: no scan token, no popBanner and campaignStatus "ended" shows
                    // "ended" as an error. The same case with an empty status goes on to the
                    // nearest-location flow instead.
                    if (scanToken.isNullOrEmpty()) {
                        popBanner?.let {
                            showSakuraDialog(it, campaignStatus, rewardPointTips, false)
                        } ?: run {
                            if(!campaignStatus.isNullOrEmpty()){
                                campaignStatus?.let { showErrorDialog(it, true) }
                            } else{
                                getNearestLocationAndShowDialog(this)
                            }
                        }
                    } else {
                        // A scan token with no campaigns behaves like a plain reward: it goes to
                        // the nearest-location flow.
                        if(campaignList.isNullOrEmpty()){
                            getNearestLocationAndShowDialog(this)
                        } else{
                            // Exactly one campaign is joined directly. Two or more open the
                            // picker, where the user chooses which one to join.
                            if (campaignList?.size == 1) {
                                campaignList!![0].let {
                                    // When the stamp limit is reached, no join request is sent;
                                    // the confirmation button only closes the dialog and unlocks
                                    // detection.
                                    if (it.eStampOverLimited) {
                                        GeneralButtonsDialog(
                                            requireContext(),
                                            it.eStampOverLimitedConfirmMsg
                                        ) {
                                            it.dismiss()
                                            lockDetect = false
                                        }.apply {
                                            setCancelable(false)
                                            setCanceledOnTouchOutside(false)
                                            show()
                                        }
                                    } else {
                                        // scanToken is non-empty in this branch, so the assertion
                                        // holds. The answer arrives under TAG_POST_JOIN_CAMPAIGN,
                                        // and the lock stays on until that dialog closes.
                                        ZenleNoMemberClient(activity).postJoinCampaign(
                                            this@QRScanUIFragment,
                                            JoinCampaignRequest(
                                                it.campaignId.toString(),
                                                this.scanToken!!
                                            ),
                                            "TAG_POST_JOIN_CAMPAIGN"
                                        )
                                    }
                                }
                            } else {
                                showMultiCampaignDialog(this)
                            }
                        }
                    }
                }
                // Runs after every successful earn-point response, including one with null data,
                // so the member info and point usage in the session are refreshed after each
                // accepted scan.
                getLatestUserInfo()
                getPointUsageAPI()
            }

            "TAG_GET_GIFT_BY_ID" -> {
                if (item !is GetGiftByIdResponse)
                    return
                // Using FragmentCrossEvent to launch new fragment
                val event = FragmentCrossEvent("FRAGMENT_CROSS_GIFT_DETAIL").apply {
                    bundle = Bundle().apply {
                        // A null gift is still posted, so the receiver of the event decides how to
                        // handle a missing gift.
                        item.data?.let { putParcelable("GIFT_DETAIL_KEY", it) }
                            ?: putParcelable("GIFT_DETAIL_KEY", null)
                    }
                }
                EventBus.getDefault().post(event)
            }

            "TAG_POST_JOIN_CAMPAIGN" -> {
                if (item !is JoinCampaignResponse)
                    return
                // As with earn points, a join with no data unlocks detection at once because no
                // dialog will follow.
                if (item.data == null)
                    lockDetect = false
                val data = item.data ?: return
                data.let {
                    // Banner type 7 goes to the MB campaign flow. If isShowMbDialog is true, the
                    // dialog first asks Yes or No. Otherwise a user with no moneyBack in the
                    // session gets the MB id input, with SUCCESS preset for after the id is added.
                    // A user who already has one sees the success result at once.
                    if (it.popBanner?.bannerType == 7) {
                        if (it.popBanner?.isShowMbDialog == true)
                            showMBCampaignDialog(it.popBanner, it.rewardPointTips, false)
                        else {
                            // Check mb Id in Session
                            if (Sessions.getInstance().userInfo.moneyBack.isNullOrEmpty()) {
                                showMBCampaignDialog(it.popBanner, it.rewardPointTips, true)
                                mbResult = MBCampaignResultDialog.Result.SUCCESS
                            }
                            else
                                showMBCampaignResultDialog(MBCampaignResultDialog.Result.SUCCESS)
                        }
                    } else
                        showSakuraDialog(
                            it.popBanner,
                            null,
                            it.rewardPointTips,
                            it.isStampCampaign
                        )
                }
            }

            "TAG_POST_JOIN_MB_CAMPAIGN" -> {
                if (item !is JoinMBCampaignResponse)
                    return
                // After joining, a user without moneyBack is switched to the MB id input in the
                // dialog that sent the Yes request; if that dialog reference is null, nothing is
                // shown.
                if (item.data) {
                    // In case that user has mb Id in user info, just display result dialog
                    if (Sessions.getInstance().userInfo.moneyBack.isNullOrEmpty())
                        mbCampaignDialog?.run {
                            displayMBIdInputLayout()
                            mbResult = MBCampaignResultDialog.Result.SUCCESS
                        }
                    else
                        showMBCampaignResultDialog(MBCampaignResultDialog.Result.SUCCESS)
                } else {
                    ErrorCode.errorCodeMap[item.errcode]?.let {
                        showErrorDialog(getString(it), true)
                    } ?: showErrorDialog(item.errmsg, true)
                }
            }

            "TAG_GET_NEAREST_RECYCLE_BIN" -> {
                if (item !is GetNearestRecycleBinResponse)
                    return

                // The nearest bin is added to the dialog when the response carries one. If
                // rvmEarnPoint is null, no dialog is opened in either case.
                if (item.data != null && rvmEarnPoint != null)
                    showNearestLocationDialog(rvmEarnPoint!!, rvmLocation, retailLocationList, item.data)
                else if (rvmEarnPoint != null) {
                    showNearestLocationDialog(rvmEarnPoint!!, rvmLocation, retailLocationList)
                }
            }

            "TAG_POINT_USAGE" -> {
                if (item !is PointUsageResponse)
                    return
                // Stores the point usage response in the session for other screens to read.
                Sessions.getInstance().pointUsage = item
            }

            else -> return
        }
    }

    /**
     * Handles server-side failures by tag. Tags not listed here leave the lock unchanged.
     */
    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when (tag) {
            "TAG_POST_EARN_POINT" -> {
                when (item.errcode) {
                    // A used-code error shows its mapped message. If the map has no entry for that
                    // code, no dialog opens.
                    ErrorCode.ERROR_QR_CODE_USED, ErrorCode.ERROR_QR_CODE_USED_2 -> {
                        ErrorCode.errorCodeMap[item.errcode]?.let { showErrorDialog(getString(it), true) }
                    }
                    ErrorCode.ERROR_BOTTLE_SCAN_NOT_GET_MORE -> showErrorDialog(item.errmsg, true)
                    // Both buttons of the blocked-account dialog release the lock. The dialog is
                    // skipped if the fragment has no context.
                    ErrorCode.ERROR_BLOCK_USER_ACCOUNT -> {
                        context?.let {
                            showBlockUserDialog(
                                context = it,
                                confirmClick = {
                                    lockDetect = false
                                },
                                exitClick = {
                                    lockDetect = false
                                },errorMessage = item.errmsg
                            )
                        }
                    }
                    else -> {
                        // Any other earn-point error code is shown as an invalid QR code message.
                        showErrorDialog(getString(R.string.earn_point_error_qr_code_invalid), true)
                    }
                }
            }
            "TAG_POST_ADD_MB_ID", "TAG_POST_JOIN_CAMPAIGN", "TAG_POST_JOIN_MB_CAMPAIGN" ->

                ErrorCode.errorCodeMap[item.errcode]?.let {
                    // A failed MB id submission keeps detection locked after the error closes,
                    // because the MB dialog is not dismissed on this path and the user can retry
                    // from it. Failed joins unlock detection when the error closes.
                    showErrorDialog(getString(it), tag != "TAG_POST_ADD_MB_ID", R.string.common_try_again)
                } ?: showErrorDialog(item.errmsg, tag != "TAG_POST_ADD_MB_ID", R.string.common_try_again)
            "TAG_GET_GIFT_BY_ID" -> {
                // Using FragmentCrossEvent to launch new fragment
                val event = FragmentCrossEvent("FRAGMENT_CROSS_GIFT_DETAIL").apply {
                    bundle = Bundle().apply {
                        // A failed gift lookup still posts the gift detail event, with a null
                        // gift.
                        putParcelable("GIFT_DETAIL_KEY", null)
                    }
                }
                EventBus.getDefault().post(event)
            }

            "TAG_GET_NEAREST_RECYCLE_BIN" -> {
                // Without a nearest bin, the location dialog is shown with only the RVM and retail
                // data collected earlier.
                if (rvmEarnPoint != null) {
                    showNearestLocationDialog(rvmEarnPoint!!, rvmLocation, retailLocationList)
                }
            }
            else -> return
        }
    }

    /**
     * Both clients are created here, after onCreateView has already run initView. The prefetch
     * requests sent there build their own LoginClient instances and do not use loginClient.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qqMemberClient = QQMemberClient(activity)
        loginClient = LoginClient(requireActivity())
    }

    /**
     * Requests member metadata using the session's access token and serial id, with background
     * loading. The response replaces the session user info under TAG_META_DATA.
     */
    private fun getLatestUserInfo() {
        qqMemberClient.getMetaData(
            this,
            MemberMetaDataRequest(Sessions.getInstance().accessToken, Sessions.getInstance().serialId),
            "TAG_META_DATA",
            DialogState.BACKGROUND_LOADING
        )
    }

    /**
     * The response is stored in the session under TAG_POINT_USAGE.
     */
    private fun getPointUsageAPI() {
        qqMemberClient.getPointUsage(
            this,
            PointUsageRequest(),
            "TAG_POINT_USAGE"
        )
    }

    /**
     * Shows the message in the RVM and retail dialog with no RVM or bin data. Both buttons release
     * the lock only when unlockDetectOnDismiss is true, and the dialog cannot be cancelled, so
     * those buttons are the only way out. With no context, nothing is shown and the lock is left
     * as it was.
     */
    protected fun showErrorDialog(
        msg: String,
        unlockDetectOnDismiss: Boolean,
        coverButtonLabel: Int? = null,
    ) {
        context?.let { QRScanRvmAndRetailDialog(context = it, rvmData = null, nearestBin = null, errorMessage = msg, gotItButtonLabel = coverButtonLabel, onCloseButtonClick = {
            if (unlockDetectOnDismiss)
                lockDetect = false
        }, onGotItButtonClick = {
            if (unlockDetectOnDismiss)
                lockDetect = false
        }) }?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    private fun showErrorCampaignCodePopUp(msg: String?) {
        SimpleBottomSheetDialog_V2(
            context,
            msg,
            R.string.earn_point_error_got_it
        ).apply {
            setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener{
                override fun onSubmitClick(view: View) {
                    lockDetect = false
                }
            })
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * A transport error on any tag releases the lock, since no response dialog will follow.
     */
    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        lockDetect = false
    }

    /**
     * Runs on the main thread, so checking and setting the lock cannot interleave with another
     * event. The lock is set before the request is sent, so repeated events for the same code are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBarCodeDetectedEvent(event: QRScanEvent) {
        if (!lockDetect) {
            lockDetect = true
            detectURL = event.tagURL
            ZenleNoMemberClient(activity).postEarnPoint(
                this,
                EarnPointRequest(event.tagURL),
                "TAG_POST_EARN_POINT"
            )
        }
    }

    /**
     * Each navigation callback releases the lock before starting the next activity, and closing
     * the dialog releases it too. The dialog cannot be cancelled by back or an outside tap.
     */
    private fun showNearestLocationDialog(
        earnPoint: String,
        rvmLocation: RvmLocationResponse.Data? = null,
        retailLocationList: List<NearestRetailLocationResponse.RetailLocation> = mutableListOf(),
        nearestBin: GetNearestRecycleBinResponse.RecycleBin? = null,
    ) {
        context?.let {ctx ->
            QRScanRvmAndRetailDialog(
                context = ctx,
                earnPoint = earnPoint,
                isAllowLocation = isAllowLocation,
                rvmData = rvmLocation,
                retailLocationList = retailLocationList,
                nearestBin = nearestBin,
                onRetailLocationClick = {
                    lockDetect = false
                    startActivity(RetailLocationActivity.newIntent(ctx, it))
                },
                onRVMLocationClick = {
                    lockDetect = false
                    startActivity(Intent(ctx, RvmLocationActivity::class.java))
                },
                onNearestBinLocationClick = {
                    lockDetect = false
                    startActivity(GoGreenActivity.newIntent(ctx, it))
                },
                onCloseButtonClick = { lockDetect = false }
            )
        }?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Resets the previous scan's location state, logs the reward event and reads the device's last
     * known location. If a location is found, it picks the nearest RVM and retail locations and
     * asks the server for the nearest bin; that response opens the dialog. With no permission, no
     * client, no location or a failed lookup, the dialog opens at once with only the earn point.
     */
    private fun getNearestLocationAndShowDialog(earnPoint: EarnPointResponse.EarnPoint) {
        val metaData = JSONObject()
        // Clears the previous scan's reward text before storing this scan's value.
        rvmEarnPoint?.let { rvmEarnPoint = null}
        rvmEarnPoint = earnPoint.rewardPointTips
        if (retailLocationList.isNotEmpty())
            retailLocationList.clear()
        // Drops the previous scan's nearest RVM so a scan without a location does not show stale
        // data.
        rvmLocation?.let { rvmLocation = null }
        try {
            metaData.put("recycle_reward_point", earnPoint.rewardPointTips)
            metaData.put("product_name", earnPoint.productName)
        } catch (ignored: JSONException) {
        }
        QG.getInstance(activity).logEvent("earned_reward_point", metaData)

        if (isAllowLocation) {
            // Uses the location client and permission flag held by the parent scan fragment.
            mFusedLocationClient = context?.let { LocationServices.getFusedLocationProviderClient(it) }
            activity?.let {
                mFusedLocationClient?.lastLocation?.addOnSuccessListener(it) { location: Location? ->
                    location?.let {
                        try {
                            metaData.put("longitude", it.longitude)
                            metaData.put("latitude", it.latitude)
                        } catch (ignored: JSONException) {
                        }
                    }
                    location?.let {
                        // Both lookups use the same location, so the RVM and retail results match
                        // the position sent for the nearest bin.
                        rvmLocation = RvmLocationManager.getNearestLocationInfo(it)
                        retailLocationList = RetailLocationManager.getNearestLocationInfo(it)
                        findNearestReyecleBin(it)
                    } ?: let { rvmEarnPoint?.let{showNearestLocationDialog(it)}}
                }?.addOnFailureListener {
                    rvmEarnPoint?.let { showNearestLocationDialog(it) }
                } ?: rvmEarnPoint?.let { showNearestLocationDialog(it) }
            }
        } else
            rvmEarnPoint?.let { showNearestLocationDialog(it) }
    }

    /**
     * Splits the location into latitude and longitude for the nearest-bin request.
     */
    fun findNearestReyecleBin(location: Location) {
        getNearestRecycleBin(location.latitude, location.longitude)
    }

    /**
     * Closing the banner dialog releases the lock. A banner click dismisses it and calls
     * intentPage, which releases the lock after it navigates.
     */
    private fun showSakuraDialog(
        popBanner: PopBanner?,
        campaignStatus: String?,
        rewardPointTips: String,
        isStampCampaign: Boolean
    ) {
        context?.let {
            QRScanSakuraDialog(it, popBanner, campaignStatus, rewardPointTips, isStampCampaign).apply {
                setOnDialogClickListener(object : QRScanSakuraDialog.OnDialogClickListener {
                    override fun onCloseDialog() {
                        this@apply.dismiss()
                        lockDetect = false
                    }

                    override fun onBannerButtonClick(
                        banner: PopBanner,
                        isStampCampaign: Boolean
                    ) {
                        intentPage(banner, isStampCampaign)
                        this@apply.dismiss()
                    }
                })
            }
        }?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Each button stores this dialog in mbCampaignDialog before acting, so the response handlers
     * can dismiss it or switch its layout later. The dialog fills 80% of the screen height and can
     * only be closed through its buttons.
     */
    private fun showMBCampaignDialog(
        popBanner: PopBanner?,
        rewardPointTips: String,
        displayMBIdInputLayout: Boolean
    ) {
        MBCampaignDialog(requireContext(), popBanner, rewardPointTips, displayMBIdInputLayout).apply {
            setOnDialogClickListener(object : MBCampaignDialog.OnDialogClickListener {
                override fun onCloseDialog() {
                    this@apply.dismiss()
                    lockDetect = false
                }


                // Sends the join request; its response goes to TAG_POST_JOIN_MB_CAMPAIGN, and the
                // dialog stays open meanwhile.
                override fun onButtonYesClick() {
                    mbCampaignDialog = this@apply
                    ZenleNoMemberClient(activity).postJoinMBCampaign(
                        this@QRScanUIFragment,
                        "TAG_POST_JOIN_MB_CAMPAIGN"
                    )
                }

                // Declining still asks for an MB id when moneyBack is empty, with REDIRECT preset
                // for after it is added. Otherwise the redirect result is shown at once.
                override fun onButtonNoClick() {
                    mbCampaignDialog = this@apply
                    // In case that user has mb Id in user info, just display result dialog
                    if (Sessions.getInstance().userInfo.moneyBack.isNullOrEmpty()) {
                        mbResult = MBCampaignResultDialog.Result.REDIRECT
                        this@apply.displayMBIdInputLayout()
                    }
                    else
                        showMBCampaignResultDialog(MBCampaignResultDialog.Result.REDIRECT)
                }

                // The dialog stays open until TAG_POST_ADD_MB_ID succeeds; a failure shows an
                // error over it.
                override fun submitMbId(mbId: String) {
                    mbCampaignDialog = this@apply
                    ZenleNoMemberClient(activity).postAddMBId(
                        this@QRScanUIFragment,
                        AddMBIdRequest(mbId),
                        "TAG_POST_ADD_MB_ID"
                    )
                }
            })
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            heightScale(0.8f)
            show()
        }
    }

    /**
     * Dismisses any open MB campaign dialog first so only the result stays on screen. Both buttons
     * dismiss the result and release the lock; the redirect button also opens a fixed external
     * link.
     */
    fun showMBCampaignResultDialog(result: MBCampaignResultDialog.Result) {
        mbCampaignDialog?.dismiss()
        MBCampaignResultDialog(requireContext(), result).apply {
            setOnDialogClickListener(object :  MBCampaignResultDialog.OnDialogClickListener {
                override fun onRedirectButtonClicked() {
                    this@apply.dismiss()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/redirect")))
                    lockDetect = false
                }

                override fun onCloseDialog() {
                    this@apply.dismiss()
                    lockDetect = false
                }
            })
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Does nothing if campaignList is null. Joining sends the chosen campaign with the scan token
     * and keeps detection locked until the join response's dialog closes; closing the picker
     * unlocks it.
     */
    private fun showMultiCampaignDialog(earnPoint: EarnPointResponse.EarnPoint) {
        earnPoint.run {
            campaignList?.let {
                MultiCampaignDialog(
                    requireContext(),
                    it,
                    rewardPointTips,
                    object : MultiCampaignDialog.MultiCampaignListener {
                        override fun joinCampaign(campaign: EarnPointResponse.Campaign) {
                            ZenleNoMemberClient(activity).postJoinCampaign(
                                this@QRScanUIFragment,
                                JoinCampaignRequest(campaign.campaignId.toString(), earnPoint.scanToken!!),
                                "TAG_POST_JOIN_CAMPAIGN"
                            )
                        }

                        override fun onCloseDialog() {
                            lockDetect = false
                        }
                    }).apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        }
    }

    /**
     * Routes a banner click by bannerType: 1 opens a link, 2 posts a gift category event, 3
     * fetches a gift, 4 opens RVM locations, 5 opens GoGreen, 6 posts redeem history and 8 opens
     * the campaign web view. Any other type navigates nowhere. The lock is released at the end in
     * every case.
     */
    fun intentPage(response: PopBanner, isStampCampaign: Boolean) {
        when (response.bannerType) {
            1 -> {
                // Will only intent page when user has action url
                if (!response.bannerLink.isNullOrEmpty()) {
                    // Stamp campaigns open the link in the in-app campaign web view; other
                    // campaigns hand the link to an external ACTION_VIEW intent.
                    if (isStampCampaign)
                    // Using new webview if it is stamp campaign
                        CampaignWebViewActivity.start(
                            getString(R.string.campaign_title),
                            response.bannerLink!!,
                            requireContext(),
                            null
                        )
                    else startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(response.bannerLink)
                        )
                    )
                }
            }

            2 -> {
                // Using FragmentCrossEvent to launch new fragment
                val event =
                    FragmentCrossEvent("FRAGMENT_CROSS_GIFT_CATEGORY").apply {
                        bundle = Bundle().apply {
                            if (giftCategoryList.isNotEmpty()) {
                                // Example: linkItemId 12 with a cached category whose categoryID
                                // is 12 posts that category. With no match or an empty cache, null
                                // is posted.
                                val category = giftCategoryList.firstOrNull {
                                    it.categoryID == response.linkItemId
                                }
                                category?.let {
                                    putParcelable("GIFT_CATEGORY_KEY", category)
                                } ?: putParcelable("GIFT_CATEGORY_KEY", null)
                            } else
                                putParcelable("GIFT_CATEGORY_KEY", null)
                        }
                    }
                EventBus.getDefault().post(event)
            }

            3 -> {
                // Only starts the lookup; the gift detail event is posted when TAG_GET_GIFT_BY_ID
                // answers.
                getGiftById(response.linkItemId.toString())
            }

            4 -> startActivity(Intent(context, RvmLocationActivity::class.java))

            5 -> startActivity(Intent(activity, GoGreenActivity::class.java))

            6 -> {
                // Using FragmentCrossEvent to launch new fragment
                val event = FragmentCrossEvent("FRAGMENT_CROSS_REDEEM_HISTORY")
                EventBus.getDefault().post(event)
            }

            8 -> {
                // Will only intent page when user has action url
                if (!response.bannerLink.isNullOrEmpty()) {
                    // The last argument is "1" when the app language is English and "2" otherwise,
                    // the same value the list and gift requests send.
                    CampaignWebViewActivity.start(
                        getString(R.string.campaign_title),
                        response.bannerLink!!,
                        requireContext(),
                        if (Language.getInstance().language == Locale.ENGLISH) "1" else "2"
                    )
                }
            }
        }
        lockDetect = false
    }

    private fun showSuccessJoinDialog(isJoin: Int, gift: GiftListResponse.Gift) {
        val msg = when (isJoin) {
            JOIN_IN_SUCCESS -> getString(R.string.popup_rvm_join_successfully)
            ALREADY_JOIN -> getString(R.string.popup_rvm_already_joined)
            else -> ""
        }
        SimpleBottomSheetDialog_V2(
            this@QRScanUIFragment.context,
            msg,
            R.string.popup_compaign_button,
            true
        ).apply {
            setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
                override fun onSubmitClick(view: View) {
                    lockDetect = false
                    // Using FragmentCrossEvent to launch new fragment
                    val event =
                        FragmentCrossEvent("FRAGMENT_CROSS_GIFT_DETAIL").apply {
                            bundle = Bundle().apply {
                                putParcelable("GIFT_DETAIL_KEY", gift)
                            }
                        }
                    EventBus.getDefault().post(event)
                }
            })
            onCloseClickListener = object : SimpleBottomSheetDialog_V2.OnCloseClickListener{
                override fun onClose() {
                    lockDetect = false
                }
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    private fun showSuccessDialog(point: Int) {
        SimpleBottomSheetDialog_V2(
            context,
            getString(R.string.earn_point_add_popup, point.toString()),
            R.string.earn_point_error_got_it
        ).apply {
            setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
                override fun onSubmitClick(view: View) {
                    lockDetect = false
                }
            })
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
            val handler = Handler()
            handler.postDelayed({
                dismiss().also { lockDetect = false }
            }, 10000)
        }
    }

    /**
     * Sends "1" for English and "2" for any other language; the response is handled under
     * TAG_RVM_LOCATION with its single retry.
     */
    private fun getRvmLocationList() {
        loginClient?.getRvmLocationList(
            this,
            "TAG_RVM_LOCATION",
            if (Language.getInstance().language == Locale.ENGLISH) "1" else "2"
        )
    }

    private fun getRetailLocationList() {
        LoginClient(activity).getRetailLocationList(
            this@QRScanUIFragment,
            "TAG_NEAREST_RETAIL_LOCATION",
            DialogState.BACKGROUND_LOADING
        )
    }

    private fun getRetailTitle() {
        LoginClient(activity).getRetailLocationTitle(
            this@QRScanUIFragment,
            "TAG_RETAIL_LOCATION_TITLE",
            DialogState.BACKGROUND_LOADING
        )
    }

    private fun getNearestRecycleBin(latitude: Double, longitude: Double) {
        LoginClient(activity).getNearestRecycleBin(
            this@QRScanUIFragment,
            GetNearestRecycleBinRequest(
                lat = latitude,
                lng = longitude
            ),
            "TAG_GET_NEAREST_RECYCLE_BIN"
        )
    }

    private fun getGiftCategoryList() {
        ZenleNoMemberClient(activity).getCategoryList(
            this@QRScanUIFragment,
            "TAG_CATEGORY_LIST"
        )
    }

    private fun getGiftById(giftId: String) {
        ZenleNoMemberClient(activity).getGiftById(
            this@QRScanUIFragment,
            GetGiftByIdRequest(
                giftId,
                if (Language.getInstance().language == Locale.ENGLISH) "1" else "2"
            ),
            "TAG_GET_GIFT_BY_ID"
        )
    }

    /**
     * Refreshes both the nearest retail locations and the retail title; each answer is handled
     * under its own tag.
     */
    private fun refreshRetailLocation() {
        getRetailLocationList()
        getRetailTitle()
    }

    /**
     * Clears the retry flag so the location list for the new language may be retried once more,
     * refetches location data, and resets the flash button labels to the new language's strings.
     */
    override fun onLanguageChangeEvent(event: UpdateLanguageFragmentEvent) {
        super.onLanguageChangeEvent(event)
        isRvmLocationRetried = false
        getRvmLocationList()
        refreshRetailLocation()
        binding.flashButton.setText(getString(R.string.earn_point_flash_on), getString(R.string.earn_point_flash_off))
    }

    /**
     * Prefetches retail data and gift categories once the parent view setup is done.
     */
    override fun initView(view: View) {
        super.initView(view)
        refreshRetailLocation()
        getGiftCategoryList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReselectedTabEvent(event: ReselectedTabEvent) {
    }
    /**
     * Names the fragment_qrscan layout resource.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_qrscan
    }

    /**
     * Null or empty values are ignored without setting the lock. Otherwise this follows the same
     * locked earn-point path as a camera detection.
     */
    override fun onBitmapQrCodeDetected(value: String?) {
        if (!lockDetect) {
            if(!value.isNullOrEmpty()) {
                lockDetect = true
                detectURL = value
                ZenleNoMemberClient(activity).postEarnPoint(
                    this,
                    EarnPointRequest(detectURL),
                    "TAG_POST_EARN_POINT"
                )
            }
        }
    }

    /**
     * Clears the binding after the view is destroyed; later binding reads throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

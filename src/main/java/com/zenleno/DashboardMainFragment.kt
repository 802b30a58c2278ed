/*
 * Builds the dashboard's first tab: a member card with level and points, a promotion banner
 * carousel, a stamp-banner strip, an event image, a horizontal gift list, and a start-up pop-up
 * shown at most once per clock hour. onViewCreated sets up the adapters and starts the requests,
 * reusing lists cached in Memory.InitLoading where present. Each response returns through
 * onSuccessResponse, onFailureResponse or onError, keyed by one of the TAG_ constants. Those
 * handlers refill the backing lists, update the cache and toggle views. The gift, banner and event
 * responses also count down loadingThread, which switches from the loading or error layout to the
 * dashboard. Clicks are sent out as FragmentCrossEvent posts on the default EventBus, or start
 * activities directly.
 */
package com.zenleno

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.zenleno.base.BaseFragment
import com.zenleno.base.MenuBaseFragment
import com.zenleno.databinding.LayoutDashboardMainBinding
import com.zenleno.event.RedirectToInboxEvent
import com.zenleno.event.RedirectToMyGiftEvent
import com.zenleno.event.UpdateLanguageFragmentEvent
import com.zenleno.extension.justTry
import com.zenleno.extension.showBlockUserDialog
import com.zenleno.extension.showConntionErrorDialog
import com.zenleno.extension.toGone
import com.zenleno.extension.toVisible
import com.zenleno.gogreen.GoGreenActivity
import com.zenleno.lang.Language
import com.zenleno.lighting.LightingEffectActivity
import com.zenleno.model.HutchgoWebModel
import com.zenleno.network.ErrorCode
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.qqhk.response.MemberMetaDataResponse
import com.zenleno.network.wwhk.request.GetGiftByIdRequest
import com.zenleno.network.wwhk.request.GiftBannerRequest
import com.zenleno.network.wwhk.request.GiftListRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.CategoryListResponse
import com.zenleno.network.wwhk.response.EventListResponse
import com.zenleno.network.wwhk.response.GetGiftByIdResponse
import com.zenleno.network.wwhk.response.GetHutchgoTokenResponse
import com.zenleno.network.wwhk.response.GiftListResponse
import com.zenleno.network.wwhk.response.PopUpBannerResponse
import com.zenleno.network.wwhk.response.PromotionBannerResponse
import com.zenleno.network.wwhk.response.StampBannerResponse
import com.zenleno.network.wwhk.response.UnreadInboxResponse
import com.zenleno.preference.AppPreference
import com.zenleno.preference.Sessions
import com.zenleno.redeem.RedemptionHistoryFragment
import com.zenleno.rvm.RvmLocationActivity
import com.zenleno.util.Animators
import com.zenleno.util.ThreadUtils
import com.zenleno.view.DialogState
import com.zenleno.view.recyclerview.GeneralMarginDecoration
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the NetworkInterface callback for every request it sends, so the String tag passed with
 * each request is the only way the three callbacks know which response they are handling.
 */
class DashboardMainFragment : MenuBaseFragment(), NetworkInterface<BaseAPIResponse, String> {
    private var _binding: LayoutDashboardMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws,
     * because _binding is null there and the getter uses !!.
     */
    private val binding get() = _binding!!
    private lateinit var zenleNoMemberClient: ZenleNoMemberClient
    private var qqMemberClient: QQMemberClient? = null
    private var animator: ValueAnimator? = null
    /**
     * Starts false, so the first initUserInfo call from onSupportVisible runs the progress
     * animation; it turns true two seconds later, and later visits set the values without
     * animating.
     */
    private var isAnimated = false

    /**
     * Counts outstanding responses among the gift list, promotion banner and event list.
     * refreshAllList sets it to 3, each success for those tags decrements it, and reaching zero
     * shows the dashboard layout.
     */
    private var loadingThread = 0

    /**
     * Filled by the category-list response and searched by categoryID when a banner or pop-up of
     * type 2 opens a category; it stays empty until that response arrives.
     */
    private val giftCategoryList: MutableList<CategoryListResponse.Category> = mutableListOf()
    private lateinit var bannerAdapter: DashboardBannerAdapter
    private lateinit var giftExchangeAdapter: DashboardGiftExchangeAdapter
    /**
     * Backing lists are owned by the adapters built on them, so they are changed in place with
     * clear and addAll rather than replaced.
     */
    private val giftExchangeList: MutableList<GiftListResponse.Gift> = mutableListOf()
    private val bannerList: MutableList<PromotionBannerResponse.PromotionBanner> = mutableListOf()
    /**
     * Holds the title and URLs chosen by a banner click while the token request runs; the token
     * response copies the token into it before opening the web activity.
     */
    private var hutchgoWebModel: HutchgoWebModel? = null

    private lateinit var stampBannerAdapter: DashboardStampBannerAdapter
    private val stampBannerList: MutableList<StampBannerResponse.Result> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.layout_dashboard_main
    }

    override fun initView(view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutDashboardMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The client field is assigned before any request is made, because every helper below except
     * three sends through it. Those three helpers build their own ZenleNoMemberClient.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zenleNoMemberClient = ZenleNoMemberClient(activity)
        qqMemberClient = QQMemberClient(activity)
        // The retry entry in the network-error layout re-runs the three counted list requests plus
        // the stamp banner.
        binding.layoutNetworkError.noNetworkEntry.setOnClickListener { retry() }

        initGiftExchangeView()
        getGiftCategoryList()
        // getAllGiftCategory only delegates to getGiftCategoryList, so the category list is
        // requested a second time here.
        getAllGiftCategory()
        // Builds the carousel adapter and decides whether to fetch the pop-up banner; the carousel
        // data itself arrives from the request made in onResume.
        initBannerView()
        initPromotionBannerView()
        getEventList()
        appStart()
        getStampBanner()
    }

    /**
     * The count returned here is stored in Memory.UserInfo.unreadMessage, and the options menu is
     * then invalidated so onPrepareOptionsMenu can switch the inbox icon.
     */
    private fun getUnreadInboxMessage() {
        zenleNoMemberClient.getUnreadMessage(this, TAG_UNREAD_MESSAGE)
    }

    /**
     * Fills the member card from the session's MemberMetaDataResponse. The nickname, level,
     * empUpperLimit and empiricalValue fields are dereferenced with !!, so the session data must
     * already be loaded.
     */
    private fun initUserInfo(isAnimated: Boolean) {
        val userInfoResponse: MemberMetaDataResponse = Sessions.getInstance().userInfo

        binding.userWelcomeTextView.setTextById(
            R.string.home_welcome_format,
            userInfoResponse.nickname
        )

        binding.memberRatingbar.setRating(userInfoResponse.level!!.toFloat())
        binding.userTargetPt.setTextWithString(userInfoResponse.empUpperLimit.toString())
        binding.cumulativePtFormat.setTextById(
            R.string.home_point_total,
            userInfoResponse.empiricalValue
        )

        val empUpperLimit = userInfoResponse.empUpperLimit!!
        val empiricalValue = userInfoResponse.empiricalValue!!
        // Points still needed for the next level; for example, an upper limit of 1000 and a value
        // of 450 give 550.
        val upgradePoint = empUpperLimit - empiricalValue

        // Levels 1 and 2 show the points needed for the next level; level 3 hides the points area
        // and shows the top-level message. Any other level leaves the message unchanged.
        when (userInfoResponse.level) {
            1 -> {
                binding.msgUpToNextLevel.setTextById(
                    R.string.home_point_upgrade,
                    upgradePoint.toString(),
                    getUpgradeLevelStr(2)
                )
            }
            2 -> {
                binding.msgUpToNextLevel.setTextById(
                    R.string.home_point_upgrade,
                    upgradePoint.toString(),
                    getUpgradeLevelStr(3)
                )
            }
            3 -> {
                hideAccumulatedPointsLayout()
                binding.msgUpToNextLevel.setTextById(R.string.home_reached_max_level)
            }
            else -> {
            }
        }
        // The percentage is capped at 100: 450 of 1000 gives 45, while 1200 of 1000 would give 120
        // and is cut to 100. The animated path truncates it to an Int.
        if (isAnimated) {
            // The animator is only built here; onEnterAnimationEnd starts it.
            animator = Animators.makeDeterminateCircularPrimaryProgressAnimator(
                binding.profileSeekBar,
                (min(100f, empiricalValue * 100f / empUpperLimit)).toInt(),
                binding.userCurrentPt,
                userInfoResponse.empiricalValue
            )
            // Writes the field, not the parameter of the same name, so that later visits skip the
            // animation.
            Handler().postDelayed({ this@DashboardMainFragment.isAnimated = true }, 2000)
        } else {
            binding.userCurrentPt.setTextWithString(userInfoResponse.empiricalValue.toString())
            binding.profileSeekBar.progress =
                min(100f, empiricalValue * 100f / empUpperLimit)
        }

        binding.lyEarnPoint.setOnClickListener {
            context?.let {
                MyQRCodeActivity.startActivity(it)
            }
        }

        Glide.with(requireContext())
            .load(userInfoResponse.headimgurl)
            .apply(RequestOptions().placeholder(R.drawable.profile_pic_placeholder))
            .apply(RequestOptions.centerCropTransform())
            .into(binding.userProfileImageView)

        // The map is read with fixed keys and each value goes through toString, so a missing key
        // shows the text "null".
        val usageMap = Sessions.getInstance().pointUsageMap
        usageMap?.let {
            binding.ptRemainingOverallPt.setTextWithString(usageMap["KEY_REMAIN_PT"].toString())
            binding.ptRemainingEnvPt.setTextWithString(usageMap["KEY_REMAIN_GREEN_PT"].toString())
        }
    }

    /**
     * Starts the progress animator that initUserInfo built, on the UI thread, once the fragment's
     * enter transition has finished.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        ThreadUtils.runOnUiThread { animator!!.start() }
    }

    /**
     * Sets up the horizontal gift strip with margins on both sides of each item. It fills the
     * strip from the cached gift list when there is one, and otherwise asks the server.
     */
    private fun initGiftExchangeView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.zenlenoChangeRecyclerView.layoutManager = layoutManager
        binding.zenlenoChangeRecyclerView.addItemDecoration(
            GeneralMarginDecoration(
                context,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin,
                R.dimen.activity_main_recycler_margin_half,
                R.dimen.activity_main_recycler_margin
            )
        )
        giftExchangeAdapter = DashboardGiftExchangeAdapter(giftExchangeList)
        binding.zenlenoChangeRecyclerView.adapter = giftExchangeAdapter

        // Tapping a gift sends the tapped Gift as a parcelable under GIFT_DETAIL_KEY in a
        // gift-detail cross event.
        giftExchangeAdapter.setOnItemClickListener(OnItemClickListener { adapter, _, position ->
            val fragmentCrossEvent = FragmentCrossEvent("FRAGMENT_CROSS_GIFT_DETAIL")
            val data = Bundle()
            data.putParcelable(
                "GIFT_DETAIL_KEY",
                adapter.getItem(position) as GiftListResponse.Gift
            )
            fragmentCrossEvent.bundle = data
            EventBus.getDefault().post(fragmentCrossEvent)
        })

        // Without a cache, the list is filled later by the TAG_GIFT_LIST response.
        Memory.InitLoading.giftList?.let {
            giftExchangeList.addAll(it)
            onGiftNotifyDataSetChanged()
        } ?: refreshGiftExchange()
    }

    /**
     * Wires carousel clicks by banner kind, then checks whether the hourly start-up pop-up is due.
     */
    private fun initBannerView() {
        bannerAdapter = DashboardBannerAdapter(bannerList)
        binding.zenlenoBannerView.setAdapter(bannerAdapter)
        bannerAdapter.setOnItemClickListener(OnItemClickListener { adapter, _, position ->
            val promotionBanner = adapter.getItem(position) as PromotionBannerResponse.PromotionBanner
            // The locally built lighting banner has no server type, so it is recognised by its tag
            // before the bannerType switch.
            if (promotionBanner.bannerCustomizeTag == PromotionBannerResponse.CustomizeTag.LIGHTING_EFFECT) {
                startActivity(Intent(context, LightingEffectActivity::class.java))
                return@OnItemClickListener
            }
            // Types 1 and 6 open a link, or a category when the link is empty. Type 2 opens a
            // category by itemId, type 3 fetches a gift by itemId, and types 4 and 5 need a token
            // first. Other types do nothing.
            when (promotionBanner.bannerType) {
                1, 6 -> {
                    val link = promotionBanner.bannerLink
                    // With no link, the category is built from the banner's own category id and
                    // name, so it does not depend on giftCategoryList being loaded.
                    if (link.isNullOrEmpty()) {
                        val fragmentCrossEvent =
                            FragmentCrossEvent("FRAGMENT_CROSS_GIFT_CATEGORY")
                        val data = Bundle()
                        data.putParcelable(
                            "GIFT_CATEGORY_KEY",
                            CategoryListResponse.Category(
                                promotionBanner.bannerCategoryId,
                                promotionBanner.bannerCategoryName
                            )
                        )
                        fragmentCrossEvent.bundle = data
                        EventBus.getDefault().post(fragmentCrossEvent)
                    } else {
                        // Type 1 passes the link unchanged to the activity-detail page. Type 6
                        // opens an in-app web view with client=app added to the query.
                        val fragmentCrossEvent: FragmentCrossEvent =
                            when (promotionBanner.bannerType) {
                                1 -> {
                                    FragmentCrossEvent("FRAGMENT_CROSS_ACTIVITY_DETAIL").apply {
                                        val data = Bundle()
                                        data.putString("ACTIVITY_DETAIL_KEY", link)
                                        bundle = data
                                    }
                                }
                                else -> {
                                    FragmentCrossEvent("FRAGMENT_CROSS_ACTIVITY_IN_APP_WEBVIEW_DETAIL").apply {
                                        val params = mapOf("client" to "app")
                                        val urlWithParams =
                                            addParametersToUrl(link, params)
                                        val data = Bundle()
                                        data.putString("ACTIVITY_DETAIL_KEY", urlWithParams)
                                        bundle = data
                                    }
                                }
                            }

                        // Only the post is wrapped in justTry; the URL handling above runs outside
                        // it.
                        justTry {
                            EventBus.getDefault().post(fragmentCrossEvent)
                        }
                    }
                }
                // The find returns null if categories have not loaded or no id matches, and that
                // null is what gets put in the bundle.
                2 -> {
                    val fragmentCrossEvent =
                        FragmentCrossEvent("FRAGMENT_CROSS_GIFT_CATEGORY")
                    val data = Bundle()
                    data.putParcelable(
                        "GIFT_CATEGORY_KEY",
                        giftCategoryList.find { it.categoryID == promotionBanner.itemId }
                    )
                    fragmentCrossEvent.bundle = data
                    EventBus.getDefault().post(fragmentCrossEvent)
                }
                // The gift detail is opened later by the TAG_GET_GIFT_BY_ID response, or by
                // onError with a null gift.
                3 -> getGiftById(promotionBanner.itemId.toString())
                // Missing fields become empty strings; the model is stored and then a token
                // request with a masking loader is made.
                4, 5 -> redirectToHutchgoUrl(
                    promotionBanner.bannerTitle ?: "",
                    promotionBanner.hutchgoLoginUrl ?: "",
                    promotionBanner.bannerLink ?: ""
                )
            }
        })
        // Decides whether to request the pop-up from the hour saved by the last pop-up response.
        showStartUpBanner()
    }

    /**
     * Despite its name, this sets up the stamp-banner strip. A tap opens the campaign web view
     * with the stamp's bannerUrl, and the same language code used for gift requests: "1" for
     * English, "2" otherwise.
     */
    private fun initPromotionBannerView() {
        stampBannerAdapter = DashboardStampBannerAdapter(stampBannerList)
        binding.zenlenoStampRecyclerView.setAdapter(stampBannerAdapter)
        stampBannerAdapter.setOnItemClickListener(OnItemClickListener { adapter, _, position ->
            val stampBanner = adapter.getItem(position) as StampBannerResponse.Result
            // Stamps without a bannerUrl do nothing when tapped.
            stampBanner.bannerUrl?.let { url ->
                CampaignWebViewActivity.start(
                    getString(R.string.campaign_title),
                    url,
                    requireContext(),
                    if (Language.getInstance().language == Locale.ENGLISH) {
                        "1"
                    } else {
                        "2"
                    }
                )
            }
        })
    }

    /**
     * The promotion banners are requested again on every resume, so the carousel reflects the
     * server list each time the fragment returns.
     */
    override fun onResume() {
        super.onResume()
        refreshBannerList()
    }

    private fun initBannerList() {
        Memory.InitLoading.bannerList?.let {
            bannerList.addAll(it)
            onBannerNotifyDataSetChanged()
        } ?: refreshBannerList()
    }

    /**
     * Called after bannerList has been refilled. When the lighting-event setting is on, it puts
     * one locally built banner at position 0, ahead of the server banners.
     */
    private fun onBannerNotifyDataSetChanged() {
        val setting = Memory.setting
        setting?.let {
            if (it.mobileapisettings_lightingevent) {
                val banner = PromotionBannerResponse.PromotionBanner()
                banner.bannerCustomizeTag = PromotionBannerResponse.CustomizeTag.LIGHTING_EFFECT
                banner.bannerDrawableImage = R.drawable.banner_lighting
                bannerList.add(0, banner)
            }
        }

        // The header and the carousel hide together when there are no banners at all.
        binding.dashboardHeader1.visibility = if (bannerList.isEmpty()) View.GONE else View.VISIBLE
        binding.zenlenoBannerView.visibility = if (bannerList.isEmpty()) View.GONE else View.VISIBLE
        bannerAdapter.notifyDataSetChanged()
        // Auto-scroll restarts with the new count, one step every 5000 ms.
        binding.zenlenoBannerView.autoScroll(bannerAdapter.itemCount, 5000)
    }

    /**
     * The gift header and the strip hide together when the list is empty.
     */
    private fun onGiftNotifyDataSetChanged() {
        binding.dashboardHeader3.visibility =
            if (giftExchangeList.isEmpty()) View.GONE else View.VISIBLE
        binding.zenlenoChangeRecyclerView.visibility =
            if (giftExchangeList.isEmpty()) View.GONE else View.VISIBLE
        giftExchangeAdapter.notifyDataSetChanged()
    }

    /**
     * The stamp strip hides when empty. With exactly one stamp, its layout params become
     * wrap-content and centred.
     */
    private fun onStampNotifyDataSetChanged() {
        binding.zenlenoStampRecyclerView.visibility =
            if (stampBannerList.isEmpty()) View.GONE else View.VISIBLE
        if (stampBannerList.size == 1) {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            binding.zenlenoStampRecyclerView.layoutParams = params
        }
        stampBannerAdapter.notifyDataSetChanged()
        // Auto-scroll restarts with the new count, one step every 5000 ms.
        binding.zenlenoStampRecyclerView.autoScroll(stampBannerAdapter.itemCount, 5000)
    }

    /**
     * The pop-up banner is requested when no time is saved, when the saved hour cannot be parsed,
     * or when the current hour is at or past it.
     */
    private fun showStartUpBanner() {
        val timeSaved: String? = AppPreference.getInstance().deviceTime
        val currentTime: String = getPresentTime()
        if (timeSaved != null) {
            // Hour precision: a save of "01-Jan-2024 15" means any time from 15:00 on that day
            // allows the next request, while 14:50 does not.
            val dateFormat = SimpleDateFormat("dd-MMM-yyyy HH", Locale.ENGLISH)
            try {
                val date1: Date? = dateFormat.parse(timeSaved)
                val date2: Date? = dateFormat.parse(currentTime)
                // compareTo is at least 0 when the current hour equals or follows the saved one.
                if (date2!!.compareTo(date1) >= 0) {
                    getStartUpBanner()
                }
            } catch (e: Exception) {
                // A parse failure counts as due, so a corrupt saved value cannot block the pop-up
                // for good.
                e.printStackTrace()
                getStartUpBanner()
            }
        } else {
            getStartUpBanner()
        }
    }

    private fun getAllGiftCategory() {
        getGiftCategoryList()
    }

    /**
     * Returns the level shown in the upgrade message: an Arabic numeral in English, a Chinese
     * numeral in other languages, and an empty string for levels other than 2 and 3.
     */
    private fun getUpgradeLevelStr(level: Int): String {
        return when (level) {
            2 -> {
                if (Language.getInstance().language == Locale.ENGLISH) {
                    "2"
                } else {
                    "二"
                }
            }
            3 -> {
                if (Language.getInstance().language == Locale.ENGLISH) {
                    "3"
                } else {
                    "三"
                }
            }
            else -> ""
        }
    }

    /**
     * Formats the current time, shifted by plusHour, in the same hour-precision pattern that
     * showStartUpBanner parses.
     */
    private fun getPresentTime(plusHour: Int = 0): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd-MMM-yyyy HH", Locale.ENGLISH)
        // Calendar.HOUR is used here only as a field to add hours to, so adding 1 at 23:30 rolls
        // over to 00 on the next day.
        calendar.add(Calendar.HOUR, plusHour)
        return sdf.format(calendar.time)
    }

    private fun refreshGiftExchange() {
        getGiftListFromServer()
    }

    private fun getGiftListFromServer() {
        zenleNoMemberClient.getGiftList(this, GiftListRequest(true), TAG_GIFT_LIST)
    }

    private fun refreshBannerList() {
        getBannerListFromServer()
    }

    private fun getBannerListFromServer() {
        zenleNoMemberClient.getPromotionBanner(this, GiftBannerRequest(true), TAG_GIFT_BANNER)
    }

    private fun refreshEventList() {
        getEventListFromServer()
    }

    /**
     * Only records the target; the web activity opens in the token response once a token is
     * present.
     */
    private fun redirectToHutchgoUrl(title: String, url: String, directTargetUrl: String) {
        hutchgoWebModel = HutchgoWebModel(title, url, directTargetUrl)
        getHutchgoAccessToken()
    }

    private fun getEventListFromServer() {
        zenleNoMemberClient.getEventList(this, TAG_EVENT_LIST)
    }

    /**
     * A cached event picture is shown directly; otherwise the event list is requested and the
     * response sets the image.
     */
    private fun getEventList() {
        Memory.InitLoading.event?.pictureURL?.let {
            setUpEventImage(it)
        } ?: refreshEventList()
    }

    /**
     * Loads the event picture; tapping it opens GoGreenActivity.
     */
    private fun setUpEventImage(url: String) {
        Glide.with(this).load(url).into(binding.eventImageView)
        binding.eventImageView.setOnClickListener {
            startActivity(Intent(activity, GoGreenActivity::class.java))
        }
    }

    /**
     * dashboardHeader2 is shared with the stamp strip, so callers only hide it when the stamp
     * strip is also gone.
     */
    private fun setEventBannerVisibility(isVisibile: Boolean) {
        binding.dashboardHeader2.visibility = if (isVisibile) View.VISIBLE else View.GONE
        binding.eventImageView.visibility = if (isVisibile) View.VISIBLE else View.GONE
    }

    private fun getStartUpBanner() {
        zenleNoMemberClient.getPopUpBanner(this, TAG_GET_POP_UP_BANNER)
    }

    /**
     * The language code is "1" for English and "2" for any other language.
     */
    private fun getGiftById(id: String) {
        val language = if (Language.getInstance().language == Locale.ENGLISH) {
            "1"
        } else {
            "2"
        }
        val getGiftByIdRequest = GetGiftByIdRequest(id, language)
        zenleNoMemberClient.getGiftById(this, getGiftByIdRequest, TAG_GET_GIFT_BY_ID)
    }

    /**
     * Uses a fresh ZenleNoMemberClient rather than the field.
     */
    private fun getGiftCategoryList() {
        val zenleNoMemberClient = ZenleNoMemberClient(activity)
        zenleNoMemberClient.getCategoryList(this, TAG_CATEGORY_LIST)
    }

    /**
     * The session flag is cleared before the request is sent, so the call goes out at most once
     * per flag set, whatever its outcome.
     */
    private fun appStart() {
        val needPostStartUp: Boolean = Sessions.getInstance().appStart
        if (needPostStartUp) {
            Sessions.getInstance().appStart = false
            zenleNoMemberClient.appStart(this, TAG_APP_START)
        }
    }

    /**
     * Uses a fresh client and a masking loader. Results arrive under TAG_GET_HUTCHGO_TOKEN.
     */
    private fun getHutchgoAccessToken() {
        val zenleNoMemberClient = ZenleNoMemberClient(activity)
        zenleNoMemberClient.getHutchgoToken(
            this,
            TAG_GET_HUTCHGO_TOKEN,
            DialogState.MASK_LOADING
        )
    }

    /**
     * Handles a tap on the start-up pop-up. Type 1 shows its link in a notice dialog, 2 opens a
     * category from giftCategoryList (null if not found), and 3 fetches a gift. Type 4 opens RVM
     * locations and 5 opens GoGreenActivity.
     */
    private fun intentPage(response: PopUpBannerResponse.Banner) {
        when (response.bannerType) {
            1 -> {
                context?.let {
                    HomeNoticeDialog(it, response.bannerLink).show()
                }
            }
            2 -> {
                val fragmentCrossEvent = FragmentCrossEvent("FRAGMENT_CROSS_GIFT_CATEGORY")
                val data = Bundle()
                data.putParcelable(
                    "GIFT_CATEGORY_KEY",
                    giftCategoryList.find { it.categoryID == response.linkItemId }
                )
                fragmentCrossEvent.bundle = data
                EventBus.getDefault().post(fragmentCrossEvent)
            }
            3 -> getGiftById(response.linkItemId.toString())
            4 -> {
                startActivity(Intent(context, RvmLocationActivity::class.java))
            }
            5 -> {
                startActivity(Intent(activity, GoGreenActivity::class.java))
            }
        }
    }

    /**
     * Runs each time the tab becomes visible: it enables the menu, refreshes the unread count and
     * redraws the member card.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        setHasOptionsMenu(true)
        getUnreadInboxMessage()
        // Passing the negation means the card animates only until the delayed flag from the first
        // animated call has been set.
        initUserInfo(!isAnimated)
        // Posted to run after the current message, so that auto-scroll restarts with the adapters'
        // current counts; onSupportInvisible stops it.
        Handler().post {
            binding.zenlenoBannerView.autoScroll(bannerAdapter.itemCount, 5000)
            binding.zenlenoStampRecyclerView.autoScroll(stampBannerAdapter.itemCount, 5000)
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        binding.zenlenoBannerView.stopAutoScroll()
        binding.zenlenoStampRecyclerView.stopAutoScroll()
    }

    /**
     * Picks the unread or plain inbox icon from the count stored by the unread-message response.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val inboxMenu: MenuItem? = menu.findItem(R.id.inbox)
        context?.let {
            if (Memory.UserInfo.unreadMessage > 0) {
                inboxMenu?.icon = ContextCompat.getDrawable(it, R.drawable.inbox_unread)
            } else {
                inboxMenu?.icon = ContextCompat.getDrawable(it, R.drawable.inbox)
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.nav_dashboard, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.inbox -> start(BaseFragment.newTitleInstance(R.string.inbox_title, InboxFragment()))
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After a language change, all four lists are requested again so their content follows the new
     * language.
     */
    override fun onLanguageChangeEvent(event: UpdateLanguageFragmentEvent) {
        super.onLanguageChangeEvent(event)
        refreshAllList()
    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when (tag) {
            TAG_CATEGORY_LIST -> {
                if (item is CategoryListResponse) {
                    item.data?.let {
                        // The old categories are replaced only when the response has data; a null
                        // data field keeps the previous list.
                        if (giftCategoryList.isNotEmpty()) {
                            giftCategoryList.clear()
                        }
                        giftCategoryList.addAll(it)
                    }
                }
            }
            TAG_GIFT_BANNER -> {
                if (item is PromotionBannerResponse) {
                    // The server list replaces both the cache and the adapter list.
                    // onBannerNotifyDataSetChanged then adds the lighting banner again if it is
                    // enabled.
                    bannerList.clear()
                    Memory.InitLoading.bannerList = item.data
                    bannerList.addAll(item.data)
                    onBannerNotifyDataSetChanged()
                    decrementLoadingThread()
                }
            }
            TAG_UNREAD_MESSAGE -> {
                if (item is UnreadInboxResponse) {
                    item.data?.count?.let {
                        Memory.UserInfo.unreadMessage = it.toInt()
                        // The menu is invalidated only while the activity is not finishing.
                        activity?.let { activity ->
                            if (!activity.isFinishing) {
                                activity.invalidateOptionsMenu()
                            }
                        }
                    }
                }
            }
            TAG_GET_STAMP_BANNER -> {
                if (item is StampBannerResponse) {
                    stampBannerList.clear()
                    stampBannerList.addAll(item.data)
                    // dashboardHeader2 is shown for any stamps. It is hidden only when there are
                    // no stamps and the special-event card is already gone.
                    if (item.data.isNotEmpty()) {
                        binding.dashboardHeader2.toVisible()
                    } else if (binding.cvSpecialEvent.visibility == View.GONE) {
                        binding.dashboardHeader2.toGone()
                    }
                    onStampNotifyDataSetChanged()
                }
            }
            TAG_GIFT_LIST -> {
                if (item is GiftListResponse) {
                    giftExchangeList.clear()
                    // The cache takes whatever data came back, null included, so a null list makes
                    // the next initGiftExchangeView call fetch again.
                    Memory.InitLoading.giftList = item.data
                    item.data?.let {
                        giftExchangeList.addAll(it)
                    }
                    onGiftNotifyDataSetChanged()
                    decrementLoadingThread()
                }
            }
            TAG_GET_HUTCHGO_TOKEN -> {
                if (item is GetHutchgoTokenResponse) {
                    // Plain let, so this block runs even when data or token is null; isNullOrEmpty
                    // covers both cases.
                    item.data?.token.let { token ->
                        if (token.isNullOrEmpty()) {
                            showConntionErrorDialog(R.string.common_network_error)
                        } else {
                            hutchgoWebModel?.let { model ->
                                model.token = token
                                HutchgoWebViewActivity.start(model, requireContext())
                            } ?: showConntionErrorDialog(R.string.common_network_error)
                        }
                    }
                }
            }
            // Opens the gift detail for the gift fetched by a banner or pop-up of type 3.
            TAG_GET_GIFT_BY_ID -> {
                if (item is GetGiftByIdResponse) {
                    val fragmentCrossEvent = FragmentCrossEvent("FRAGMENT_CROSS_GIFT_DETAIL")
                    val data = Bundle()
                    data.putParcelable("GIFT_DETAIL_KEY", item.data)
                    fragmentCrossEvent.bundle = data
                    EventBus.getDefault().post(fragmentCrossEvent)
                }
            }
            TAG_GET_POP_UP_BANNER -> {
                if (item is PopUpBannerResponse) {
                    // Saves the current time plus one hour, so showStartUpBanner skips the pop-up
                    // until the next clock hour.
                    AppPreference.getInstance().deviceTime = getPresentTime(1)
                    context?.let {
                        if (item.data.isNotEmpty()) {
                            StartUpBannerDialog(it, item.data,
                                { intentPage(it) }, {
                                    //NO-ACTION Don't do anything after dialog close
                                }).show()
                        }
                    }
                }
            }
            // A non-empty list caches certainEvent and shows its picture. An empty list hides the
            // event section only when the stamp strip is also gone.
            TAG_EVENT_LIST -> {
                if (item is EventListResponse) {
                    if (item.data.isNotEmpty()) {
                        Memory.InitLoading.event = item.certainEvent
                        item.certainEvent?.pictureURL?.let {
                            setUpEventImage(it)
                        }
                        setEventBannerVisibility(true)
                    } else if (binding.zenlenoStampRecyclerView.visibility == View.GONE) {
                        setEventBannerVisibility(false)
                    }
                    // The count goes down even when the event list is empty, so an empty list does
                    // not keep the loading layout up.
                    decrementLoadingThread()
                }
            }
            TAG_APP_START -> {
                //NO-ACTION Don't do anything after app start
            }
        }
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // App start and token failures are handled here, and a failure on any of the three
        // counted lists shows the error layout. Failures for other tags are ignored.
        if (tag == TAG_APP_START) {
            // 9997: the member is blocked
            if (item.errcode == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                context?.let {
                    showBlockUserDialog(it, item.errmsg)
                }
            }
        } else if (tag == TAG_GET_HUTCHGO_TOKEN) {
            showConntionErrorDialog(R.string.common_network_error)
        } else if (tag == TAG_GIFT_LIST || tag == TAG_EVENT_LIST || tag == TAG_GIFT_BANNER) {
            showErrorLayout()
        }
    }

    /**
     * Transport errors: a gift-by-id error still posts a gift-detail event, but with a null gift.
     * A token error shows the connection dialog, and any counted list error swaps in the error
     * layout.
     */
    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
        when (tag) {
            TAG_GET_GIFT_BY_ID -> {
                val fragmentCrossEvent = FragmentCrossEvent("FRAGMENT_CROSS_GIFT_DETAIL")
                val data = Bundle()
                data.putParcelable("GIFT_DETAIL_KEY", null)
                fragmentCrossEvent.bundle = data
                EventBus.getDefault().post(fragmentCrossEvent)
            }
            TAG_GET_HUTCHGO_TOKEN -> showConntionErrorDialog(R.string.common_network_error)
            TAG_GIFT_LIST,
            TAG_EVENT_LIST,
            TAG_GIFT_BANNER -> {
                showErrorLayout()
            }
        }
    }

    /**
     * Requests all four lists, then sets the counter to the three counted ones; the stamp banner
     * is not counted.
     */
    private fun refreshAllList() {
        refreshGiftExchange()
        refreshBannerList()
        refreshEventList()
        refreshStampBanner()
        loadingThread = 3
    }

    /**
     * Shows the loading layout in place of the error layout, then reloads everything.
     */
    private fun retry() {
        binding.layoutNetworkError.root.visibility = View.GONE
        binding.lyNetworkLoading.root.visibility = View.VISIBLE
        refreshAllList()
    }

    private fun decrementLoadingThread() {
        // The count is clamped at zero: a counted response that arrives while the counter is
        // already 0, as on first load or on resume, drops it to -1, resets it to 0 and shows the
        // dashboard right away.
        loadingThread--
        if (loadingThread <= 0) {
            loadingThread = 0
            showDashboardLayout()
        }
    }

    /**
     * Shows only the error layout, hiding the dashboard and the loader.
     */
    private fun showErrorLayout() {
        binding.lyNetwork.visibility = View.VISIBLE
        binding.layoutNetworkError.root.visibility = View.VISIBLE
        binding.lyDashboardMain.visibility = View.GONE
        binding.lyNetworkLoading.root.visibility = View.GONE
    }

    /**
     * Shows only the dashboard, hiding both network layouts.
     */
    private fun showDashboardLayout() {
        binding.lyNetworkLoading.root.visibility = View.GONE
        binding.layoutNetworkError.root.visibility = View.GONE
        binding.lyNetwork.visibility = View.GONE
        binding.lyDashboardMain.visibility = View.VISIBLE
    }

    /**
     * Used at the top level, where there is no next level left to reach.
     */
    private fun hideAccumulatedPointsLayout() {
        binding.lyUserAccumulatedPoints.visibility = View.GONE
        binding.profileSeekBar.visibility = View.GONE
    }

    /**
     * Reselecting the tab at position 0 reloads the dashboard just like the retry entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReselectedTabEvent(event: ReselectedTabEvent) {
        if (event.position == 0) {
            retry()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectToInboxEvent(event: RedirectToInboxEvent) {
        start(BaseFragment.newTitleInstance(R.string.inbox_title, InboxFragment()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedirectToMyGiftEvent(event: RedirectToMyGiftEvent) {
        start(RedemptionHistoryFragment())
    }

    private fun refreshStampBanner() {
        getStampBanner()
    }

    private fun getStampBanner() {
        val zenleNoMemberClient = ZenleNoMemberClient(activity)
        zenleNoMemberClient.getStampBanner(
            this,
            TAG_GET_STAMP_BANNER, DialogState.MASK_LOADING
        )
    }

    private fun addParametersToUrl(urlString: String, parameters: Map<String, String>): String {
        val url = URL(urlString)
        // Keys are compared by the text before "=", so a bare "client" entry with no value also
        // counts as present.
        val queryParams = url.query?.split("&")?.map { it.substringBefore("=") } ?: listOf()
        val urlBuilder = StringBuilder(urlString)

        parameters.forEach { (key, value) ->
            if (!queryParams.contains(key)) {
                // The separator depends on the original query only, so a second added parameter on
                // a URL without a query would also get "?".
                val separator = if (url.query == null) "?" else "&"
                urlBuilder.append("$separator$key=$value")
            }
        }

        return urlBuilder.toString()
    }

    /**
     * Clearing the binding reference releases the destroyed view hierarchy; binding must not be
     * read after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG_UNREAD_MESSAGE = "TAG_UNREAD_MESSAGE"
        private const val TAG_GIFT_BANNER = "TAG_GIFT_BANNER"
        private const val TAG_GIFT_LIST = "TAG_GIFT_LIST"
        private const val TAG_EVENT_LIST = "TAG_EVENT_LIST"
        private const val TAG_CATEGORY_LIST = "TAG_CATEGORY_LIST"
        private const val TAG_GET_GIFT_BY_ID = "TAG_GET_GIFT_BY_ID"
        private const val TAG_GET_POP_UP_BANNER = "TAG_GET_POP_UP_BANNER"
        private const val TAG_APP_START = "TAG_APP_START"
        private const val TAG_GET_HUTCHGO_TOKEN = "TAG_GET_HUTCHGO_TOKEN"
        private const val TAG_GET_STAMP_BANNER = "TAG_GET_STAMP_BANNER"
    }
}

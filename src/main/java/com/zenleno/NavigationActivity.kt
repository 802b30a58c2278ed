/*
 * Hosts the app's five bottom-navigation tabs, each a root SupportFragment with its own child back
 * stack, plus a sliding side menu, a shared toolbar and social-login and barcode callbacks.
 * Bottom-nav selections show one root fragment and hide the previous one, and prePosition records
 * which tab is showing. Other screens reach this activity through EventBus: toolbar,
 * redeem-history, cross-tab and campaign events restyle the toolbar or switch tabs and forward
 * detail events. A "profile_refresh" broadcast triggers two member API calls, and their responses
 * come back through onSuccessResponse, which caches them in Sessions and re-fires the current
 * tab's selection.
 */
package com.zenleno

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.CallbackManager
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.zenleno.base.BaseActivity
import com.zenleno.base.BaseFragment
import com.zenleno.base.BaseMainFragment
import com.zenleno.databinding.FragmentMainV2Binding
import com.zenleno.databinding.ResidemenuCustomLeftScrollviewV2Binding
import com.zenleno.dynamiclink.FirebaseDynamicLinkManager
import com.zenleno.event.CampaignEvent
import com.zenleno.event.RedirectToInboxEvent
import com.zenleno.event.RedirectToMyGiftEvent
import com.zenleno.extension.performActionWhenFragmentIsVisible
import com.zenleno.fragment.ActivityBaseMainFragment
import com.zenleno.fragment.EarnPointBaseMainFragment
import com.zenleno.fragment.GiftBaseMainFragment
import com.zenleno.fragment.HomeBaseMainFragment
import com.zenleno.fragment.ProfileBaseMainFragment
import com.zenleno.gogreen.GoGreenActivity
import com.zenleno.lighting.LightingEffectActivity
import com.zenleno.login.social.SocialLoginTag
import com.zenleno.login.social.SocialLoginWrapper
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.StaticLink
import com.zenleno.network.facebook.response.FacebookInfoResponse
import com.zenleno.network.qqhk.request.MemberMetaDataRequest
import com.zenleno.network.qqhk.request.PointUsageRequest
import com.zenleno.network.qqhk.response.MemberMetaDataResponse
import com.zenleno.network.qqhk.response.PointUsageResponse
import com.zenleno.network.weixin.response.WeiXinUserInfoResponse
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.LoginResponse
import com.zenleno.preference.Sessions
import com.zenleno.qrscan.ui.BarcodeGraphicTracker
import com.zenleno.rvm.RvmLocationActivity
import com.zenleno.slidemenu.ResideMenu_V2
import com.zenleno.slidemenu.SideMenuTag
import com.zenleno.stepcount.RunningRewardActivity
import com.zenleno.view.DialogState
import com.zenleno.view.LoadingDialogInstance
import com.zenleno.view.LocalisableImageView
import com.zenleno.view.ProfileTag
import com.zenleno.view.SimpleBottomSheetDialog_V2
import com.zenleno.view.TextView
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import me.yokeyword.fragmentation.SupportFragment
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NavigationActivity : BaseActivity(), BarcodeGraphicTracker.BarcodeUpdateListener, BaseMainFragment.OnBackToFirstListener,
    SocialLoginWrapper.OnLoginListener, NetworkInterface<BaseAPIResponse, ProfileTag> {
    /**
     * View binding for the main layout; it holds the bottom navigation, the toolbar and the
     * fragment container used throughout.
     */
    private lateinit var binding: FragmentMainV2Binding
    /**
     * Index of the tab currently shown, from 0 (home) to 4 (profile); the selection listener reads
     * it as the fragment to hide, and cross-tab handlers use it to skip switching when already on
     * the target tab.
     */
    var prePosition: Int = 0
    /**
     * Root fragments by tab index: 0 home, 1 gift, 2 earn points, 3 activity, 4 profile. The order
     * must match the index mapping in both bottom-nav listeners and in popToChildBack.
     */
    private val mFragments = arrayOfNulls<SupportFragment>(5)
    /**
     * Must be assigned by initSocialWrapper before onActivityResult runs, since that method reads
     * its callbackManager.
     */
    lateinit var socialLoginWrapper: SocialLoginWrapper
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * created activity.
     */
    private lateinit var receiver: ActionReceiver

    /**
     * Receives "profile_refresh" broadcasts and starts two member API calls on behalf of the
     * activity; each response is delivered to the activity's NetworkInterface callbacks, keyed by
     * the ProfileTag strings that onSuccessResponse matches on.
     */
    class ActionReceiver(
        private val activity: NavigationActivity
    ): BroadcastReceiver() {
        constructor() : this(NavigationActivity())

        /**
         * Any action other than "profile_refresh", or a null intent, is ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "profile_refresh" -> {
                    // The point-usage request carries tag "TAG_POINT_USAGE", so its
                    // PointUsageResponse lands in the matching branch of onSuccessResponse.
                    val client = QQMemberClient(activity)
                    client.getPointUsage(
                        activity,
                        PointUsageRequest(),
                        ProfileTag("TAG_POINT_USAGE")
                    )

                    // Metadata is fetched with the session's access token and serial id and
                    // BACKGROUND_LOADING dialog state; tag "TAG_META_DATA" routes the reply to
                    // onSuccessResponse.
                    QQMemberClient(activity).run {
                        getMetaData(
                            activity,
                            MemberMetaDataRequest(Sessions.getInstance().accessToken, Sessions.getInstance().serialId),
                            ProfileTag("TAG_META_DATA"),
                            DialogState.BACKGROUND_LOADING
                        )
                    }
                }
            }
        }
    }

    /**
     * Nav Side Menu
     */
    var slidingRootNav: SlidingRootNav? = null
    /**
     * Declared but not assigned anywhere in this class; the side menu in use is slidingRootNav.
     */
    private var resideMenu: ResideMenu_V2? = null
    /**
     * Direct WeiXin profile callback; it is rebroadcast with 0 as the second argument, whereas
     * onSocialLoginResponse posts the same event type with -1.
     */
    override fun onWeiXinLoginResponse(response: WeiXinUserInfoResponse) {
        EventBus.getDefault().post(WeiXinResponseEvent(response, 0))
    }

    /**
     * Direct Facebook profile callback, rebroadcast with 0; the completed-login path posts the
     * same event type with -1.
     */
    override fun onFacebookLoginResponse(response: FacebookInfoResponse) {
        EventBus.getDefault().post(FacebookResponseEvent(response, 0))
    }

    /**
     * Called after a social login finishes. The tag selects which provider's event to rebroadcast,
     * and the provider response stored in the tag must be non-null for that provider, since it is
     * force-unwrapped.
     */
    override fun onSocialLoginResponse(
        response: LoginResponse,
        metaDataResponse: MemberMetaDataResponse,
        tag: SocialLoginTag
    ) {
        when (tag.tag) {
            "FACEBOOK_LOGIN" -> EventBus.getDefault().post(FacebookResponseEvent(tag.facebookInfoResponse!!, -1))
            "WEIXIN_LOGIN" -> EventBus.getDefault().post(WeiXinResponseEvent(tag.weiXinUserInfoResponse!!, -1))
            else -> {

            }
        }

        // Runs for every tag, including unrecognised ones, so the loading dialog is closed whether
        // or not an event was posted.
        LoadingDialogInstance.getInstance().dismiss()
    }

    /**
     * QR Scanner
     */
    override fun onBarcodeDetected(barcode: Barcode?) {
        // barcode is force-unwrapped, so a null detection throws here; its display value is then
        // rebroadcast as a QRScanEvent.
        Log.d("tag", barcode!!.displayValue)
        EventBus.getDefault().post(QRScanEvent(barcode.displayValue))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_v2
    }

    /**
     * Repeats the toolbar and immersion settings also applied in onCreate, and creates the
     * social-login wrapper.
     */
    override fun initView() {
        initThemeToolbar(false)
        isImmersionBarEnabled = false
        initSocialWrapper()
    }

    /**
     * The wrapper gets a fresh Facebook CallbackManager, which onActivityResult later feeds with
     * activity results.
     */
    private fun initSocialWrapper() {
        socialLoginWrapper = SocialLoginWrapper(this, this)
        socialLoginWrapper.callbackManager = CallbackManager.Factory.create()
    }

    /**
     * Bound in initRootSideMenu only when the sliding menu's layout exists; initSideMenuAdapter
     * reads it.
     */
    private lateinit var sideMenuBinding: ResidemenuCustomLeftScrollviewV2Binding

    /**
     * Sets up the layout, toolbar, side menu, broadcast receiver, the five tab roots and the
     * bottom-nav listeners, then handles pending redirects and dynamic links.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = FragmentMainV2Binding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initThemeToolbar(false)
        isImmersionBarEnabled = false

        setSupportActionBar(binding.lyToolbar.toolBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The saved state is handed to the side menu builder so it can restore its open or closed
        // state.
        initRootSideMenu(savedInstanceState)
        /**
         * Register receiver
         */
        val filter = IntentFilter("profile_refresh")
        // RECEIVER_NOT_EXPORTED limits delivery of "profile_refresh" to broadcasts sent from
        // within this app.
        receiver = ActionReceiver(this)
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)

        // On a fresh start no HomeBaseMainFragment exists, so all five roots are created; after
        // recreation the fragment manager has restored them, and they are looked up by class to
        // refill mFragments.
        val dashboardFragment = findFragment(HomeBaseMainFragment::class.java)
        if (dashboardFragment == null) {
            // The same "REQUEST_IS_FIRST" intent flag, defaulting to false, is passed to the home
            // and profile roots.
            mFragments[0] = HomeBaseMainFragment.newInstance(intent.getBooleanExtra("REQUEST_IS_FIRST", false))
            mFragments[1] = GiftBaseMainFragment()
            mFragments[2] = EarnPointBaseMainFragment()
            mFragments[3] = ActivityBaseMainFragment()
            mFragments[4] = ProfileBaseMainFragment.newInstance(intent.getBooleanExtra("REQUEST_IS_FIRST", false))

            // Adds all five roots to the container with index 0 shown, matching the initial
            // prePosition of 0.
            loadMultipleRootFragment(
                R.id.fl_container, 0,
                mFragments[0],
                mFragments[1],
                mFragments[2],
                mFragments[3],
                mFragments[4]
            )
            // Only runs on a fresh start; after a restore the toolbar background is left as it is.
            initToolbarFrame()
        } else {

            // Fragments were already restored
            mFragments[0] = dashboardFragment
            // Each lookup may return null if that fragment was not restored; later code that
            // force-unwraps a slot would then throw.
            mFragments[1] = findFragment(GiftBaseMainFragment::class.java)
            mFragments[2] = findFragment(EarnPointBaseMainFragment::class.java)
            mFragments[3] = findFragment(ActivityBaseMainFragment::class.java)
            mFragments[4] = findFragment(ProfileBaseMainFragment::class.java)
        }

        // Maps the tapped item to a tab index, shows that root and hides the one at prePosition.
        // For example, with prePosition 0 tapping gift shows mFragments[1], hides mFragments[0]
        // and sets prePosition to 1.
        binding.baseBottomNav.setOnNavigationItemSelectedListener(object: BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // An item id that matches no branch falls back to index 0, the home tab.
                var selectedItem = 0
                when (item.itemId) {
                    R.id.menu_item_home -> {
                        selectedItem = 0
                    }
                    R.id.menu_item_gift -> {
                        selectedItem = 1
                    }
                    R.id.menu_item_earn_points -> {
                        // The earn-points tab is reachable only when Google Play services is
                        // available; otherwise a popup explains why.
                        if (Memory.hasGooglePlayService) {
                            selectedItem = 2
                        } else {
                            showNoGooglePlayServicePopUp(getString(R.string.earn_point_sakura_dialog_no_google_play_service))
                            // Returning false leaves the item unselected, and prePosition and the
                            // visible fragment unchanged.
                            return false
                        }
                    }
                    R.id.menu_item_activity -> {
                        selectedItem = 3
                    }
                    R.id.menu_item_profile -> {
                        selectedItem = 4
                    }
                }
                // showHideFragment takes the fragment to show first and the one to hide second;
                // when they are the same tab, as when onSuccessResponse re-fires the current item,
                // prePosition stays the same.
                showHideFragment(mFragments[selectedItem], mFragments[prePosition])
                prePosition = selectedItem
                return true
            }
        })

        // Reselecting the current tab pops its child stack back to the tab's root page; unlike
        // selection, earn points has no Google Play check here.
        binding.baseBottomNav.setOnNavigationItemReselectedListener {
            var selectedItem = 0
            when (it.itemId) {
                R.id.menu_item_home -> {
                    selectedItem = 0
                }
                R.id.menu_item_gift -> {
                    selectedItem = 1
                }
                R.id.menu_item_earn_points -> {
                    selectedItem = 2
                }
                R.id.menu_item_activity -> {
                    selectedItem = 3
                }
                R.id.menu_item_profile -> {
                    selectedItem = 4
                }
            }

            // The returned count is the child back-stack size measured before any popping.
            val backStackEntryCount = popToChildBack(selectedItem)

            // A count of exactly 1 means the tab was already on its root page, so subscribers are
            // told the tab was reselected; with a deeper stack the pop alone is the response.
            if (backStackEntryCount == 1) {
                EventBus.getDefault().post(ReselectedTabEvent(selectedItem))
            }
        }

        // Turns off the bottom bar's animation and shifting modes so all five items keep a fixed
        // layout.
        binding.baseBottomNav.enableAnimation(false)
        binding.baseBottomNav.enableShiftingMode(false)
        binding.baseBottomNav.enableItemShiftingMode(false)


        binding.baseBottomNav.setTextSize(11F);
        binding.baseBottomNav.setIconSize(20F,20F)
        // The 52 dp item height is converted to pixels for the current screen density.
        binding.baseBottomNav.setItemHeight(UIUtil.convertDpToPx(this, 52F).toInt())
        // Redirect and dynamic-link handling come last, after the tab roots and listeners exist.
        checkRedirectToChangePassword()
        FirebaseDynamicLinkManager.handleDynamicLink(this)
    }

    private fun initToolbarFrame() {
        hideBackground()
    }

    /**
     * Setting currentItem to 0 returns the bottom bar to the home tab when a child fragment asks
     * to go back to the first page.
     */
    override fun onBackToFirstFragment() {
        binding.baseBottomNav.currentItem = 0
    }

    /**
     * With more than one back-stack entry the top one is popped; otherwise the activity finishes,
     * running any exit transition.
     */
    override fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            pop()
        } else {
            ActivityCompat.finishAfterTransition(this)
        }
    }

    /**
     * Builds the sliding side menu: closed at start, dragged 235 units, content scaled to 0.8
     * while open, and content taps blocked while the menu is open.
     */
    private fun initRootSideMenu(savedInstanceState: Bundle?) {
        slidingRootNav = SlidingRootNavBuilder(this)
            .withMenuOpened(false)
            .withDragDistance(235)
            .withRootViewScale(0.8F)
            .withContentClickableWhenMenuOpened(false)
            .withSavedState(savedInstanceState)
            .withMenuLayout(R.layout.residemenu_custom_left_scrollview_v2)
            .inject()

        // layout may be null, in which case sideMenuBinding is never bound and the menu list is
        // not built.
        slidingRootNav?.layout?.let {
            sideMenuBinding = ResidemenuCustomLeftScrollviewV2Binding.bind(it.findViewById<ViewGroup>(R.id.root_layout))

            // Fills the version format string with two fixed values.
            sideMenuBinding.appVersionTextView.setTextById(
                R.string.app_version_display_format,
                "3.49",
                "409"
            )
            initSideMenuAdapter()
        }

    }

    /**
     * Builds the side menu entries and opens the chosen screen when one is tapped. The click
     * handler looks up the tag by position in sideMenuList, so the list order must equal the
     * adapter order.
     */
    private fun initSideMenuAdapter() {
        val sideMenuList = arrayListOf<SideMenuItem>()
        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_userguide,
                R.drawable.ic_userguide,
                SideMenuTag.TAG_USER_GUIDE
            )
        )

        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_how_to_earn_point,
                R.drawable.ic_tint,
                SideMenuTag.TAG_EARN_PT
            )
        )

        // Running reward appears only when the loaded event exists and joined is true, so every
        // position after it shifts by one when it is present.
        if (Memory.InitLoading.event?.joined == true) {
            sideMenuList.add(
                SideMenuItem(
                    R.string.side_menu_run_reward,
                    R.drawable.ic_run,
                    SideMenuTag.TAG_RUNNING_REWARD
                )
            )
        }
        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_rvm_location,
                R.drawable.ic_rvm_location,
                SideMenuTag.TAG_RVM_LOCATION
            )
        )
        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_deduce_green_point,
                R.drawable.ic_rvm_guide,
                SideMenuTag.TAG_RVM_GUIDE
            )
        )
        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_customize_lighting_effect,
                R.drawable.ic_lighting,
                SideMenuTag.TAG_LIGHTING
            )
        )
        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_faqs,
                R.drawable.ic_faq,
                SideMenuTag.TAG_FAQ
            )
        )
        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_contact_us,
                R.drawable.ic_contactus,
                SideMenuTag.TAG_CONTACT_US
            )
        )
        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_setting,
                R.drawable.ic_setting,
                SideMenuTag.TAG_SETTING
            )
        )
        sideMenuList.add(
            SideMenuItem(
                R.string.side_menu_more,
                R.drawable.ic_more,
                SideMenuTag.TAG_MORE
            )
        )
        val sideMenuAdapter = SideMenuItemAdapter(sideMenuList)

        // Each click first closes the menu through toActivity, then starts the screen matching the
        // tapped item's tag.
        sideMenuAdapter.setOnItemClickListener { adapter, view, position ->
            toActivity(onSuccess = {
                when (sideMenuList[position].tag) {
                    SideMenuTag.TAG_USER_GUIDE -> {
                        SimpleWebViewActivity.start(
                            getString(R.string.side_menu_userguide),
                            StaticLink.userGuide,
                            this
                        )
                    }
                    SideMenuTag.TAG_EARN_PT -> {
                        SimpleWebViewActivity.start(
                            getString(R.string.side_menu_how_to_earn_point),
                            StaticLink.howToEarnPoint,
                            this
                        )
                    }
                    SideMenuTag.TAG_GO_GREEN -> {
                        startActivity(Intent(this, GoGreenActivity::class.java))
                    }
                    SideMenuTag.TAG_RUNNING_REWARD -> {
                        // event is force-unwrapped; this entry is added only when event was
                        // non-null at build time.
                        startActivity(RunningRewardActivity.newIntent(this, Memory.InitLoading.event!!))
                    }
                    SideMenuTag.TAG_RVM_LOCATION -> {
                        startActivity(Intent(this, RvmLocationActivity::class.java))
                    }
                    SideMenuTag.TAG_RVM_GUIDE -> {
                        SimpleWebViewActivity.start(
                            getString(R.string.side_menu_deduce_green_point),
                            StaticLink.greenPoint,
                            this
                        )
                    }
                    SideMenuTag.TAG_LIGHTING -> {
                        startActivity(Intent(this, LightingEffectActivity::class.java))
                    }
                    SideMenuTag.TAG_FAQ -> {
                        SimpleWebViewActivity.start(getString(R.string.side_menu_faqs), StaticLink.faq, this)
                    }
                    SideMenuTag.TAG_CONTACT_US -> {
                        SimpleWebViewActivity.start(
                            getString(R.string.side_menu_contact_us),
                            StaticLink.contactUs,
                            this
                        )

                    }
                    SideMenuTag.TAG_SETTING -> {
                        startActivity(Intent(this, SettingActivity::class.java))
                    }
                    SideMenuTag.TAG_MORE -> {
                        startActivity(Intent(this, MoreActivity::class.java))
                    }
                }
            })
        }

        // Nested scrolling is off, leaving scrolling to the menu's enclosing scroll view.
        sideMenuBinding.lefMenuRv.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@NavigationActivity)
            adapter = sideMenuAdapter
        }
    }

    /**
     * Closes the side menu, then runs onSuccess 180 ms later on the main thread so the new screen
     * starts after the close has begun; a null onSuccess only closes the menu.
     */
    private fun toActivity(onSuccess: (() -> Unit)?) {
        slidingRootNav!!.closeMenu()
        Handler().postDelayed({
            onSuccess?.invoke()
        }, 180)
    }

    /**
     * After a language change the bottom-bar titles are reset from string resources, since menu
     * titles do not update themselves.
     */
    override fun onLanguageChangeView() {
        super.onLanguageChangeView()
        val menu = binding.baseBottomNav.menu
        menu.findItem(R.id.menu_item_home).setTitle(R.string.bottom_bar_home)
        menu.findItem(R.id.menu_item_gift).setTitle(R.string.bottom_bar_gift)
        menu.findItem(R.id.menu_item_earn_points).setTitle(R.string.bottom_bar_earn_points)
        menu.findItem(R.id.menu_item_activity).setTitle(R.string.bottom_bar_activity)
        menu.findItem(R.id.menu_item_profile).setTitle(R.string.bottom_bar_profile)

        //update top level page
        for (i in 0..4) {
            // Pops each of the five tabs back to its root page so the top-level pages are shown
            // again; popToChildBack force-unwraps each slot, so all five must be filled.
            popToChildBack(i)
        }
    }

    /**
     * Listeners consulted on every touch event dispatched to this activity; they are added and
     * removed by callers through the register methods.
     */
    private val touchListeners = ArrayList<OnNavTouchListener>()

    fun registerMyTouchListener(listener: OnNavTouchListener) {
        touchListeners.add(listener)
    }

    fun unRegisterMyTouchListener(listener: OnNavTouchListener) {
        touchListeners.remove(listener)
    }

    /**
     * Listeners are asked in registration order and the loop stops at the first that returns true;
     * in both cases the event is still passed to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (listener in touchListeners) {
            if (listener.onTouchEvent(ev)) {
                return super.dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    interface OnNavTouchListener {
        fun onTouchEvent(event: MotionEvent): Boolean
    }

    /**
     * Replaces the toolbar navigation icon with the menu icon and makes it open the side menu.
     */
    fun showMenuButton() {
        toolbar.setNavigationIcon(R.drawable.menu)
        toolbar.setNavigationOnClickListener {
            slidingRootNav?.openMenu()
        }
    }

    /**
     * Restyles the shared toolbar from a ToolBarEvent. The Boolean flags isTransparentBackground,
     * isProfileBackground (when transparent), isRedeemHistoryTag and isEditProfileTag are
     * force-unwrapped, so a sender leaving one null makes this throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolBarChange(event: ToolBarEvent): Boolean {
        // A transparent toolbar uses the profile or core background depending on
        // isProfileBackground; an opaque one uses the side-menu background.
        if (event.isTransparentBackground!!) {
            hideBackground()
            findViewById<View>(R.id.CoordinatorLayout01).setBackgroundResource(if (event.isProfileBackground!!) R.drawable.bg_profile_main else R.drawable.core_background)
        } else {
            showBackground()
            findViewById<View>(R.id.CoordinatorLayout01).setBackgroundResource(R.drawable.bg_slidemenu)
        }

        // The redeem-history tab strip is visible only when the event says so;
        // onRedeemHistoryEvent fills its tabs.
        val tabLayout: TabLayout = findViewById(R.id.sliding_tabs)
        if (event.isRedeemHistoryTag!!) {
            tabLayout.visibility = View.VISIBLE
        } else {
            tabLayout.visibility = View.GONE
        }

        // The save button is visible only for the edit-profile page, and a tap posts an
        // EditProfileEvent with ON_SAVE_CLICK for that page to handle.
        val saveTv = findViewById<TextView>(R.id.save_text_view)
        if (event.isEditProfileTag!!) {
            saveTv.visibility = View.VISIBLE
            saveTv.setOnClickListener {
                EventBus.getDefault().post(EditProfileEvent(EditProfileEvent.Action.ON_SAVE_CLICK))
            }
        } else {
            saveTv.visibility = View.GONE
        }

        // The menu-button and back-button tags are checked separately, but a single event has one
        // tag, so at most one of these branches takes effect.
        if (event.tag == "SHOW_MENU_BUTTON") {
            setBackButtonVisibility(View.VISIBLE)
            showMenuButton()
        }

        if (event.tag == "ADD_BACK_BUTTON") {
            setBackButton(true)
        } else if (event.tag == "DISABLE_BUTTON") {
            setBackButton(false)
        }

        // The title image starts hidden and is shown only for a non-null, non-zero logo resource.
        val titleImageView = findViewById<LocalisableImageView>(R.id.toolbar_title_image_view)
        titleImageView.visibility = View.GONE

        if (event.titleLogo != null) {
            if (event.titleLogo != 0) {
                titleImageView.visibility = View.VISIBLE
                titleImageView.setImageResource(event.titleLogo!!)
            } else {
                titleImageView.visibility = View.GONE
            }
        } else {
            titleImageView.visibility = View.GONE
        }

        val titleTextView = findViewById<TextView>(R.id.toolbar_textview)

        // A non-zero titleId takes priority over titleString. For example, titleId 0 with
        // titleString "Gifts" shows "Gifts", while titleId null with titleString null blanks the
        // title.
        if (event.titleId != null && event.titleId != 0) {
            titleTextView.setTextById(event.titleId!!)
            titleTextView.visibility = View.VISIBLE
        } else if (event.titleString != null) {
            titleTextView.setTextWithString(event.titleString!!)
            titleTextView.visibility = View.VISIBLE
        } else {
            // With no title the text is cleared and made INVISIBLE, which keeps its space in the
            // toolbar layout.
            titleTextView.setTextWithString("")
            titleTextView.visibility = View.INVISIBLE
        }

        // The subtitle follows the same priority as the title, but an empty subtitle is GONE, so
        // it takes no space.
        val subTitleTextView = findViewById<TextView>(R.id.toolbar_subtitle_text_view)
        if (event.subTitleId != null && event.subTitleId != 0) {
            subTitleTextView.setTextById(event.subTitleId!!)
            subTitleTextView.visibility = View.VISIBLE
        } else if (event.subTitleString != null) {
            subTitleTextView.setTextWithString(event.subTitleString!!)
            subTitleTextView.visibility = View.VISIBLE
        } else {
            // Also cleared so stale text does not reappear the next time the subtitle becomes
            // visible.
            subTitleTextView.setTextWithString("")
            subTitleTextView.visibility = View.GONE
        }

        return true
    }

    /**
     * Shows the redeem-history tab strip, binds it to the event's ViewPager and gives each tab a
     * custom view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedeemHistoryEvent(event: RedeemHistoryEvent) {
        val tabLayout: TabLayout = findViewById(R.id.sliding_tabs)
        tabLayout.visibility = View.VISIBLE
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())//here two tabs are added

        // After this call the tabs come from the pager's adapter, so tabCount follows its page
        // count and tabArray needs at least that many entries, or the loop below throws.
        tabLayout.setupWithViewPager(event.viewPager)

        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            val tabView: View =
                LayoutInflater.from(this)
                    .inflate(R.layout.list_item_redeem_tab, tabLayout, false)
            // Tab titles are string resource ids taken from tabArray, which is force-unwrapped.
            tabView.findViewById<TextView>(R.id.tab_title_text_view).setTextById(event.tabArray!![i])

            val dividerView = tabView.findViewById<View>(R.id.divider)
            // The first tab hides its divider, so dividers appear only between tabs.
            if (i == 0) {
                dividerView.visibility = View.GONE
            } else {
                dividerView.visibility = View.VISIBLE
            }
            tab?.customView = tabView
        }

    }

    /**
     * Handles requests from one tab to open something in another: it switches the bottom bar if
     * needed, pops the target tab to its root and forwards the detail event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fragmentCrossoverEvent(event: FragmentCrossEvent) {
        // Unmatched tags are ignored.
        when (event.tag) {
            "FRAGMENT_CROSS_ACTIVITY_DETAIL" -> {
                // The detail event is kept in Memory as well as posted below.
                Memory.activityDetailEvent = ActivityDetailEvent(
                    "FRAGMENT_CROSS_ACTIVITY_DETAIL", event.bundle.getString(
                        "ACTIVITY_DETAIL_KEY"
                    )
                )
                // The tab switch is posted to the main thread queue with zero delay, so it runs
                // after this handler returns, whereas resignTab below runs immediately.
                if (prePosition != 3) {
                    Handler().postDelayed(
                        {
                            binding.baseBottomNav.currentItem = 3
                        }, 0
                    )

                }
                // The event is posted only when the activity tab's child stack had at least one
                // entry before popping.
                if (resignTab(3)) {
                    EventBus.getDefault().post(Memory.activityDetailEvent)
                }
            }
            "FRAGMENT_CROSS_ACTIVITY_IN_APP_WEBVIEW_DETAIL" -> {
                if (prePosition != 3) {
                    Handler().postDelayed(
                        {
                            binding.baseBottomNav.currentItem = 3
                        }, 0
                    )
                }
                // The result is ignored here; the web view starts once the activity tab's root is
                // visible.
                resignTab(3)

                mFragments[3].performActionWhenFragmentIsVisible {
                    SimpleWebViewActivity.start(
                        getString(R.string.campaign_title),
                        event.bundle.getString("ACTIVITY_DETAIL_KEY") ?: "",
                        this
                    )
                }
            }
            "FRAGMENT_CROSS_GIFT_DETAIL" -> {
                // Same flow as the activity detail, targeting the gift tab at index 1 and keeping
                // the parcelable gift in Memory.
                Memory.giftDetailEvent = GiftDetailEvent(
                    "FRAGMENT_CROSS_GIFT_DETAIL", event.bundle.getParcelable(
                        "GIFT_DETAIL_KEY"
                    )
                )
                if (prePosition != 1) {
                    Handler().postDelayed(
                        {
                            binding.baseBottomNav.currentItem = 1
                        }, 0
                    )

                }
                // Posted only when the gift tab reported at least one child entry.
                if (resignTab(1)) {
                    EventBus.getDefault().post(Memory.giftDetailEvent)
                }
            }
            "FRAGMENT_CROSS_GIFT_CATEGORY" -> {
                Memory.giftCategoryEvent = GiftCategoryEvent(
                    "FRAGMENT_CROSS_GIFT_CATEGORY", event.bundle.getParcelable(
                        "GIFT_CATEGORY_KEY"
                    )
                )
                if (prePosition != 1) {
                    Handler().postDelayed(
                        {
                            binding.baseBottomNav.currentItem = 1
                        }, 0
                    )

                }
                if (resignTab(1)) {
                    EventBus.getDefault().post(Memory.giftCategoryEvent)
                }
            }
            "FRAGMENT_CROSS_REDEEM_HISTORY" -> {
                // Targets the profile tab at index 4 with an event carrying no data.
                Memory.crossRedeemHistoryEvent = CrossRedeemHistoryEvent()
                if (prePosition != 4) {
                    Handler().postDelayed(
                        {
                            binding.baseBottomNav.currentItem = 4
                        }, 0
                    )

                }

                // Posted only when the profile tab reported at least one child entry.
                if (resignTab(4)) {
                    EventBus.getDefault().post(Memory.crossRedeemHistoryEvent)
                }
            }
            "FRAGMENT_CROSS_SCAN_QR" -> {
                // Switches straight to the earn-points tab without posting or popping its stack.
                binding.baseBottomNav.currentItem = 2
            }
        }
    }

    /**
     * Pops the tab's child stack back to that tab's root page and returns the stack size measured
     * before popping. The slot must be filled, since it is force-unwrapped.
     */
    private fun popToChildBack(position: Int): Int {
        val fragment = mFragments[position]
        val backStackEntryCount = fragment!!.childFragmentManager.backStackEntryCount
        // With one entry or none there is nothing above the root, so nothing is popped.
        if (backStackEntryCount > 1) {
            if (fragment is HomeBaseMainFragment) {

                // The false argument keeps the root page itself on the stack and removes only the
                // pages above it.
                fragment.popToChild(DashboardMainFragment::class.java, false)
            } else if (fragment is GiftBaseMainFragment) {
                fragment.popToChild(GiftMainFragment::class.java, false)
            } else if (fragment is EarnPointBaseMainFragment) {
                fragment.popToChild(QRScanUIFragment::class.java, false)
            } else if (fragment is ProfileBaseMainFragment) {
                fragment.popToChild(ProfileMainFragment::class.java, false)
            } else if (fragment is ActivityBaseMainFragment) {
                fragment.popToChild(ActivityMainFragment::class.java, false)
            }
        }
        // For example, a gift tab with 3 entries is popped to GiftMainFragment and 3 is returned.
        return backStackEntryCount
    }

    /**
     * Bottom-sheet message shown when the earn-points tab is blocked.
     */
    private fun showNoGooglePlayServicePopUp(errorMsg: String) {
        SimpleBottomSheetDialog_V2(
            this@NavigationActivity, errorMsg,
            R.string.earn_point_error_got_it
        ).apply {
            setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
                override fun onSubmitClick(v: View) {

                }
            })
            // Back presses and outside touches cannot dismiss the sheet.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Unregisters the receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    /**
     * Handles responses to the two ActionReceiver requests: each result is cached in Sessions, and
     * if home or profile is showing, that tab's selection is fired again.
     */
    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: ProfileTag,
        feedBack: NetworkFeedBack
    ) {
        val menu = binding.baseBottomNav.menu
        when (tag.tag) {
            "TAG_META_DATA" -> {
                when (item) {
                    is MemberMetaDataResponse -> {
                        Sessions.getInstance().userInfo = item
                        // Re-firing the listener with the current tab's item shows and hides the
                        // same fragment, leaving prePosition unchanged; tabs 1 to 3 are not
                        // re-fired.
                        when (prePosition) {
                            0 -> {
                                binding.baseBottomNav.onNavigationItemSelectedListener.onNavigationItemSelected(
                                    menu.findItem(R.id.menu_item_home)
                                )
                            }
                            4 -> {
                                binding.baseBottomNav.onNavigationItemSelectedListener.onNavigationItemSelected(
                                    menu.findItem(R.id.menu_item_profile)
                                )
                            }
                        }
                    }
                }
            }
            "TAG_POINT_USAGE" -> {
                // Same handling as metadata, for the cached point usage.
                when (item) {
                    is PointUsageResponse -> {
                        Sessions.getInstance().pointUsage = item
                        when (prePosition) {
                            0 -> {
                                binding.baseBottomNav.onNavigationItemSelectedListener.onNavigationItemSelected(
                                    menu.findItem(R.id.menu_item_home)
                                )
                            }
                            4 -> {
                                binding.baseBottomNav.onNavigationItemSelectedListener.onNavigationItemSelected(
                                    menu.findItem(
                                        R.id.menu_item_profile
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Failed requests produce no visible effect in this activity.
     */
    override fun onError(
        t: Throwable,
        tag: ProfileTag,
        feedBack: NetworkFeedBack
    ) {
    }

    override fun onSocialError(code: Int, msg: String, tag: SocialLoginTag) {
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: ProfileTag,
        feedBack: NetworkFeedBack
    ) {
    }

    /**
     * Pops the tab to its root and returns true when its child stack held at least one entry,
     * which callers take as the tab being ready to receive a forwarded event.
     */
    private fun resignTab(position: Int): Boolean {
        val backStackEntryCount = popToChildBack(position)
        // For example, a stack of 3 pops to the root and returns true, while an empty stack
        // returns false.
        return backStackEntryCount >= 1
    }

    /**
     * facebook login callback
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are also forwarded to the Facebook CallbackManager created in initSocialWrapper,
        // which must not be null.
        super.onActivityResult(requestCode, resultCode, data)
        socialLoginWrapper.callbackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    private fun checkRedirectToChangePassword() {
        // One-shot flag: it is cleared before the redirect is scheduled, so the redirect happens
        // once.
        if (Memory.redirectToChangePassword) {
            Memory.redirectToChangePassword = false
            // Deferred to the next main loop pass; it then selects the profile tab and starts the
            // titled change-password fragment.
            Handler().postDelayed(
                {
                    binding.baseBottomNav.currentItem = 4
                    start(BaseFragment.newTitleInstance(R.string.profile_change_password_title, ChangePasswordFragment()))

                }, 0
            )

        }
    }

    /**
     * Handles campaign redirects to the home tab, inbox, earn points or my gifts; a null event
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCampaignEvent(event: CampaignEvent?) {
        when (event) {
            // The switch to home waits until the currently selected tab's fragment is visible.
            CampaignEvent.HomeTab -> {
                mFragments[binding.baseBottomNav.currentItem].performActionWhenFragmentIsVisible {
                        binding.baseBottomNav.currentItem = 0
                }
            }
            // Switches to home first, then posts the inbox redirect once the home root is visible.
            CampaignEvent.Inbox -> {
                binding.baseBottomNav.currentItem = 0
                mFragments[0].performActionWhenFragmentIsVisible {
                    EventBus.getDefault().post(RedirectToInboxEvent())
                }
            }
            // Like HomeTab, but the deferred switch targets the earn-points tab, without the
            // Google Play check made on a tap.
            CampaignEvent.EarnPoint -> {
                mFragments[binding.baseBottomNav.currentItem].performActionWhenFragmentIsVisible {
                    binding.baseBottomNav.currentItem = 2
                }
            }
            // Same flow as Inbox, posting the my-gift redirect once home is visible.
            CampaignEvent.MyGift -> {
                binding.baseBottomNav.currentItem = 0
                mFragments[0].performActionWhenFragmentIsVisible {
                    EventBus.getDefault().post(RedirectToMyGiftEvent())
                }
            }
            null -> {}
        }
    }
}

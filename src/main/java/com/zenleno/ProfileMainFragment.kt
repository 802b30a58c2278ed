/*
 * Shows the member profile screen: points, level progress, birthday reward, referral and
 * point-conversion actions. The screen is filled from the cached user and point data in Sessions
 * and refreshed through QQMemberClient and ZenleNoMemberClient requests. Each request passes this
 * fragment as its callback together with a ProfileTag. The three NetworkInterface callbacks branch
 * on the tag string to route each reply to a handler, so any new request needs a matching tag
 * branch. Replies that change data (user metadata, point usage) are written into Sessions before
 * the views are rebound.
 */
package com.zenleno

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenleno.base.MenuBaseFragment
import com.zenleno.databinding.LayoutProfileMainBinding
import com.zenleno.extension.showBlockUserDialog
import com.zenleno.lang.Language
import com.zenleno.mgm.ReferralCodeDialog
import com.zenleno.network.ErrorCode
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.StaticLink
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.qqhk.request.MemberMetaDataRequest
import com.zenleno.network.qqhk.request.PointUsageRequest
import com.zenleno.network.qqhk.response.MemberMetaDataResponse
import com.zenleno.network.qqhk.response.PointUsageResponse
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.GetCurrentMGMDetailResponse
import com.zenleno.network.wwhk.response.GetRedeemBirthdayPointResponse
import com.zenleno.network.wwhk.response.IsShowBirthdayRewardResponse
import com.zenleno.network.wwhk.response.MemberReferralCodeResponse
import com.zenleno.network.wwhk.response.RedeemReferralPointResponse
import com.zenleno.preference.Sessions
import com.zenleno.redeem.RedemptionHistoryFragment
import com.zenleno.view.DialogState
import com.zenleno.view.LoadingDialogInstance
import com.zenleno.view.ProfileTag
import com.zenleno.view.SimpleBottomSheetDialog_V2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.min

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every reply arrives typed as BaseAPIResponse and is narrowed with an is-check inside its tag
 * branch, so a reply of an unexpected type for its tag is dropped without effect.
 */
class ProfileMainFragment : MenuBaseFragment(), NetworkInterface<BaseAPIResponse, ProfileTag> {

    companion object {
        const val REDEEM_HISTORY = "REDEEM_HISTORY"
        /**
         * The event is stored as a Parcelable argument; initView(view) reads it back later and
         * opens the redemption history page on top of this one.
         */
        fun newInstance(event: CrossRedeemHistoryEvent): ProfileMainFragment {
            val params = Bundle()
            params.putParcelable(REDEEM_HISTORY, event)
            val fragment = ProfileMainFragment()
            fragment.arguments = params
            return fragment
        }
    }
    private var _binding: LayoutProfileMainBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun getLayoutId(): Int = R.layout.layout_profile_main

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutProfileMainBinding.inflate(inflater, container, false)
        val root = binding.root
        // Posted, so a page started from initView is added once this one has its view.
        root.post { initView(root) }
        return root
    }

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: ProfileTag,
        feedBack: NetworkFeedBack
    ) {
        // Tags not listed here fall through the when and are ignored.
        when (tag.tag) {
            "TAG_META_DATA" -> {
                if (item is MemberMetaDataResponse) {
                    // The new metadata must be stored before initView() runs, because initView
                    // reads everything from Sessions rather than from the reply; the call rebinds
                    // all views and re-runs the birthday check.
                    Sessions.getInstance().userInfo = item
                    initView()
                }
            }
            "TAG_POINT_USAGE" -> {
                if (item is PointUsageResponse) {
                    Sessions.getInstance().pointUsage = item
                    // Only the two balance texts are refreshed here; the expiry lists built by
                    // setExpireDateView change only when initView() runs.
                    setPointUsageData()
                }
            }
            "TAG_IS_SHOW_BIRTHDAY_BUTTON" -> {
                if (item is IsShowBirthdayRewardResponse) {
                    // The server's boolean decides the button state, but it is only asked after
                    // the local month checks in initView have passed.
                    setBirthdayClickable(item.data.result)
                }
            }
            "TAG_REDEEM_BIRTHDAY_POINT" -> {
                if (item is GetRedeemBirthdayPointResponse) {
                    showBirthdaySuccessAction()
                }
            }
            "TAG_GET_MEMBER_REFERRAL_CODE" -> {
                if (item is MemberReferralCodeResponse) {
                    // The reply carries only the referral code; the MGM detail from the first
                    // request travels on the tag, and the dialog needs both.
                    showReferralDialog(tag.mgmDetail, item.referral)
                }
            }
            "TAG_GET_CURRENT_MGM" -> {
                if (item is GetCurrentMGMDetailResponse) {
                    // First step of the referral-code flow: the MGM detail fetched here is handed
                    // on to the referral-code request.
                    getReferralInfo(item.data)
                }
            }
            "TAG_GET_MEMBER_REDEEM_REFERRAL_POINT" -> {
                if (item is RedeemReferralPointResponse) {
                    showReferralPointDialog(item.data)
                }
            }
        }
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: ProfileTag,
        feedBack: NetworkFeedBack
    ) {
        // For the first three tags a failure reply only reacts to the block-account code; any
        // other error code is ignored.
        when (tag.tag) {
            "TAG_REDEEM_BIRTHDAY_POINT",
            "TAG_GET_CURRENT_MGM",
            "TAG_GET_MEMBER_REDEEM_REFERRAL_POINT" -> {
                // 如果errcode是9997 就显示封鎖的提示
                item.errcode?.let {
                    if (it == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                        context?.let { it1 ->
                            showBlockUserDialog(it1, item.errmsg)
                        }
                    }
                }
            }
            "TAG_GET_MEMBER_REFERRAL_CODE" -> {
                // 如果errcode是9997 就显示封鎖的提示
                if (item.errcode == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                    context?.let { it1 ->
                        showBlockUserDialog(it1, item.errmsg)
                    }
                } else {
                    // 其他錯誤則打開推薦碼頁面
                    val destFragment = newBackgroundInstance(true,
                        newTitleInstance(R.string.referral_code_title, MemberReferralFragment.newInstance(null))
                    )
                    start(destFragment)
                }
            }
        }
    }

    override fun onError(throwable: Throwable, tag: ProfileTag, feedBack: NetworkFeedBack) {
        // Thrown errors, as opposed to failure replies, are handled for two tags only; the rest
        // are dropped.
        when (tag.tag) {
            "TAG_REDEEM_BIRTHDAY_POINT" -> {
                Log.v("birthday point", "get birthday point error")
                // A thrown error on the birthday redeem is logged, then takes the same
                // dialog-and-refresh path as a success.
                showBirthdaySuccessAction()
            }
            "TAG_GET_MEMBER_REFERRAL_CODE" -> {
                // 顯示一個網路錯誤彈窗
                Toast.makeText(context, R.string.common_network_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the reward dialog and starts two independent refreshes: the metadata reply re-runs
     * initView and the point-usage reply updates the balances, in whichever order they return.
     */
    private fun showBirthdaySuccessAction() {
        showBirthdayRedeemDialog()
        getLatestUserInfo()
        getPointUsageAPI()
    }

    private fun showBirthdayRedeemDialog() {
        context?.let {
            // Reuses the block-user dialog helper with a success title and a got-it button, so one
            // dialog layout serves both messages.
            showBlockUserDialog(it, getString(R.string.profile_reward_success_dialog_title), R.string.common_got_it)
        }
    }

    private fun redeemBirthdayReward() {
        val qqMemberClient = QQMemberClient(activity)
        qqMemberClient.postBirthdayReward(
            this, ProfileTag("TAG_META_BIRTHDAY")
        )
    }

    override fun initView(view: View) {
        // Runs once, from the post in onCreateView; when the fragment was built by newInstance, it
        // jumps straight to the redemption history page.
        if (arguments?.getParcelable<CrossRedeemHistoryEvent>(REDEEM_HISTORY) != null) {
            onCrossRedeemHistoryEvent(arguments?.getParcelable(REDEEM_HISTORY)!!)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The menu inflated in onCreateOptionsMenu is enabled each time the page becomes visible.
        setHasOptionsMenu(true)
        // setPointUsageData returns Unit, so loadUI is Unit when cached records exist and null
        // only when records is null. Only in that case is the point usage fetched; otherwise the
        // cached balances are shown and no request is made.
        val loadUI = Sessions.getInstance().pointUsage.records?.let {
            setPointUsageData()
        }
        if (loadUI == null) {
            getPointUsageAPI()
        }
        // Rebinds every view from Sessions on each return to this page, so changes made on other
        // pages show up here.
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A global option picks the referral entry for this view; in every case at most one of the
        // two referral views is visible.
        when (Memory.InitLoading.referralOption) {
            Memory.InitLoading.ReferralOption.NONE -> {
                binding.getReferralPointView.visibility = View.GONE
                binding.myReferralCodeView.visibility = View.GONE
            }
            Memory.InitLoading.ReferralOption.SHOW_REFERRAL_CODE -> {
                binding.getReferralPointView.visibility = View.GONE
                binding.myReferralCodeView.visibility = View.VISIBLE
            }
            Memory.InitLoading.ReferralOption.SHOW_POINT -> {
                binding.getReferralPointView.visibility = View.VISIBLE
                binding.myReferralCodeView.visibility = View.GONE
            }
        }

    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
    }


    fun getPointUsageAPI() {
        // The reply lands in onSuccessResponse under TAG_POINT_USAGE.
        QQMemberClient(requireActivity()).apply {
            getPointUsage(
                this@ProfileMainFragment,
                PointUsageRequest(),
                ProfileTag("TAG_POINT_USAGE")
            )
        }
    }

    /**
     * Binds every profile view from Sessions.userInfo and pointUsage and sets the click listeners
     * again. It runs on each visible event and after every metadata reply, so each step here must
     * give the same result when repeated.
     */
    private fun initView() {
        binding.textProfileTextView.setOnClickListener {
            start(newTitleInstance(R.string.profile_point_history_title, PointHistoryFragment()))
        }
        binding.textProfilePointConversion.setOnClickListener {
            showPointConversionDialog()
        }
        binding.textMyRewardTextView.setOnClickListener {
            start(RedemptionHistoryFragment())
        }

        Sessions.getInstance().userInfo.apply {
            nickname?.let {
                binding.profileTitleTextView.setTextWithString(it)
            }
            level?.let {
                binding.profileRatingbar.rating = it.toFloat()
            }
            empUpperLimit?.let {
                binding.userTargetPt.setTextWithString(it.toString())
            }

            // Birthday gate: the server is asked only in the birthday month and, when both dates
            // are known, only if the last redemption is earlier than the coming birthday period;
            // in every other case the button is disabled.
            val latestRedeemDate = getLatestBirthdayRedeemDate()
            val birthdayDate2 = getBirthdayDate()
            // has already redeemed birthday point:
            // only allow redeeming again once the next birthday month is reached
            if (latestRedeemDate != null && birthdayDate2 != null) {
                // Both dates become month counts of year*12 + month, in the same units as
                // Date().year and Date().month. The last redemption is moved to its next
                // anniversary year and the birthday to its next occurrence. Example with birthday
                // month 4, current month 4, current year Y: a redemption in month 4 of Y-1 gives
                // latestPoint Y*12+4 against redeemPoint (Y+1)*12+4, which is larger, so the
                // server is asked; a redemption in month 4 of Y gives (Y+1)*12+4 for both, so the
                // button stays disabled.
                val latestB_Year = if(Date().month < latestRedeemDate.month)latestRedeemDate.year else latestRedeemDate.year + 1
                var latestPoint = latestB_Year.times(12)
                latestPoint = latestPoint.plus(latestRedeemDate.month)
                val month = birthdayDate2.month
                val b_year = if(Date().month < birthdayDate2.month)Date().year else Date().year + 1
                val birthDayDate = b_year.times(12)
                val redeemPoint = month.plus(birthDayDate)
                if (redeemPoint > latestPoint) {
                    // The month check uses the birthday string, not birthdayDate2; a null birthday
                    // disables the button.
                    birthday?.let {
                        //only allow the user to redeem their birthday reward on the birthday month
                        if (isBirthdayMonth(it)) {
                            isShowBirthdayButton()
                        } else {
                            setBirthdayClickable(false)
                        }
                    } ?: setBirthdayClickable(false)
                } else {
                    setBirthdayClickable(false)
                }
            }

            else if (latestRedeemDate == null && birthdayDate2 == null) {
                // With neither a redemption date nor a birthday date recorded, only the month of
                // the birthday string decides whether the server is asked.
                birthday?.let {
                    //only allow the user to redeem their birthday reward on the birthday month
                    if (isBirthdayMonth(it)) {
                        isShowBirthdayButton()
                    } else {
                        setBirthdayClickable(false)
                    }
                } ?: setBirthdayClickable(false)
            } else {
                // Exactly one of the two dates is known here; the outcome depends only on the
                // birthday string, as in the branch above.
                if (birthday == null)
                    setBirthdayClickable(false)
                else{
                    birthday?.let {
                        //only allow the user to redeem their birthday reward on the birthday month
                        if (isBirthdayMonth(it)) {
                            isShowBirthdayButton()
                        } else {
                            setBirthdayClickable(false)
                        }
                    }
                }
            }
        }

        // A click sends the redeem request; a success and a thrown error both show the reward
        // dialog and refresh user and point data.
        binding.brithdayRedeemTextView.setOnClickListener {
            getRedeemBirthdayPoint()
        }

        binding.userTargetPt.setTextWithString(Sessions.getInstance().userInfo.empUpperLimit.toString())
        binding.cumulativePtFormat.setTextById(
            R.string.home_point_total,
            Sessions.getInstance().userInfo.empiricalValue
        )

        // Points still needed for the next level, e.g. limit 500 and value 350 give 150; both
        // values are asserted non-null and throw if missing.
        var upgradeStatus =
            (Sessions.getInstance().userInfo.empUpperLimit!!.minus(Sessions.getInstance().userInfo.empiricalValue!!))
        // Levels outside 1 to 3 leave the message text unchanged.
        when (Sessions.getInstance().userInfo.level) {
            1 -> {
                binding.msgUpToNextLevel.setTextById(
                    R.string.profile_upgrade_format,
                    upgradeStatus.toString(),
                    getUpgradeLevelStr(2)
                )
            }
            2 -> {
                binding.msgUpToNextLevel.setTextById(
                    R.string.profile_upgrade_format,
                    upgradeStatus.toString(),
                    getUpgradeLevelStr(3)
                )
            }
            3 -> {
                // At the top level there is no next target, so the accumulated-points block is
                // hidden; nothing in this class makes it visible again.
                hideAccumulatedPointsLayout()
                binding.msgUpToNextLevel.setTextById(
                    R.string.home_reached_max_level
                )
            }
        }
        // Progress is the share of the level limit reached, in percent, capped at 100: 350 of 500
        // gives 70, and 600 of 500 gives 100. The 100f makes the division float, so the result is
        // not truncated.
        binding.profileSeekBar.progress =
            min(
                100f,
                Sessions.getInstance().userInfo.empiricalValue!! * 100f / Sessions.getInstance().userInfo.empUpperLimit!!
            )

        binding.userCurrentPt.setTextWithString(Sessions.getInstance().userInfo.empiricalValue.toString())

        // The placeholder is shown while the avatar loads, and the image is centre-cropped into
        // the view.
        Glide.with(requireContext())
            .load(Sessions.getInstance().userInfo.headimgurl)
            .apply(
                RequestOptions().placeholder(R.drawable.profile_pic_placeholder)
            )
            .apply(RequestOptions.centerCropTransform())
            .into(binding.proPicImageView)

        binding.profileTitleTextView.setOnClickListener {
            turnToMemberLevelDetailPage()
        }
        binding.lyMemberLevel.setOnClickListener {
            turnToMemberLevelDetailPage()
        }
        binding.myReferralCodeView.setOnClickListener {
            getRedeemMGMDetail()
        }
        binding.getReferralPointView.setOnClickListener {
            redeemReferralPoint()
        }

        binding.myQrCodeView.setOnClickListener {
            MyQRCodeActivity.startActivity(requireContext())
        }

        binding.editProfileTextView.setOnClickListener {
            // The loading dialog is shown before the edit page starts, the same as for the menu's
            // edit item.
            LoadingDialogInstance.getInstance().show()
            val destFragment = newBackgroundInstance(true,
                newTitleInstance(R.string.profile_edit_profile_title, EditProfileFragment())
            )
            start(destFragment)
        }

        // Balances and expiry lists are both rebuilt from the point usage cached in Sessions at
        // this moment.
        setPointUsageData()

        // expiring point data
        setExpireDateView()

        // A null value falls back to 0, and the text is the label, a space, the number, then the
        // points suffix.
        val empiricalValue = Sessions.getInstance().userInfo.empiricalValue ?: 0
        binding.lyProfileTotalIncomeAmount.visibility = View.VISIBLE
        binding.lyProfileTotalIncomeAmount.text = getString(R.string.profile_accumulated_points) + ' ' +
                empiricalValue +
                getString(R.string.profile_accumulated_points_pts)
    }

    /**
     * Both expiry texts are cleared first so text from an earlier call does not remain, then
     * filled by record type. Records of other types are skipped, and when several records share a
     * type, the text from the last one wins.
     */
    private fun setExpireDateView() {
        binding.profileExpirePointDate.text = ""
        binding.profileGreenPointDate.text = ""
        val pointUsage = Sessions.getInstance().pointUsage
        var expirePntLst: MutableList<String>? = null
        var greenPntLst: MutableList<String>? = null
        pointUsage.records?.forEach {
            when(it.pointType) {
                //綠點
                Sessions.GREEN_POINT_BALANCE -> {
                    binding.profileGreenPointDate.visibility = View.VISIBLE
                    // Entries are sorted by key, and each key is shown as the year of a 31
                    // December date. For example, entries 2025 to 30 and 2024 to 10 give the 2024
                    // line first (10, a dash, the expiry label, then 31/12/2024 on the next line),
                    // then a blank line and the 2025 entry.
                    val list = it.expire?.toList()?.sortedBy { (key, value) -> key }?.toMap()
                    greenPntLst = list?.map {
                        "${it.value} - ${getString(R.string.profile_exprie_date)}\n31/12/${it.key}"
                    }?.toMutableList()
                    binding.profileGreenPointDate.text = greenPntLst?.joinToString(separator="\r\n\r\n")
                }
                Sessions.REWARD_POINT_BALANCE -> {
                    // For reward points the whole item view is made visible, while for green
                    // points only the date text is.
                    binding.profileExpirePointItem.visibility = View.VISIBLE
                    val list = it.expire?.toList()?.sortedBy { (key, value) -> key }?.toMap()
                    expirePntLst = list?.map {
                        "${it.value} - ${getString(R.string.profile_exprie_date)}\n31/12/${it.key}"
                    }?.toMutableList()
                    binding.profileExpirePointDate.text = expirePntLst?.joinToString(separator="\r\n\r\n")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Back and outside touches do not close this dialog, and both refreshes start right away
     * without waiting for it to be closed.
     */
    private fun showReferralPointDialog(referral: RedeemReferralPointResponse.RedeemReferral) {
        val dialog = SimpleBottomSheetDialog_V2(
            context,
            referral.popMsg,
            R.string.earn_point_error_got_it, isShowCloseBtn = true
        )
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }

        getLatestUserInfo()
        getPointUsageAPI()
    }

    private fun showReferralDialog(
        mgmDetail: GetCurrentMGMDetailResponse.MGMDetail,
        referral: MemberReferralCodeResponse.Referral
    ) {
        val dialog = ReferralCodeDialog(activity!!, mgmDetail, referral)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Returns the level digit for the upgrade message only when the app language is English and
     * empty text otherwise, e.g. input 2 in English gives "2"; inputs other than 2 and 3 always
     * give empty text.
     */
    private fun getUpgradeLevelStr(input: Int): String {
        // only the English text shows the level number
        when (input) {
            2 -> {
                if (Language.getInstance().language == Locale.ENGLISH) {
                    return "2"
                } else
                    return ""
            }
            3 -> {
                if (Language.getInstance().language == Locale.ENGLISH) {
                    return "3"
                } else
                    return ""
            }
            else -> {
                return ""
            }
        }
    }

    //check if the user's current month is the same as their birthday month
    //birthday format should be: "yyyy-MM-dd"
    private fun isBirthdayMonth(birthday: String): Boolean {
        // Formats today as yyyy-MM-dd and compares the second dash-separated parts as numbers. For
        // example, birthday 1990-05-17 in May compares 5 with 5 and returns true; a birthday with
        // no second part returns false.
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val calendar = Calendar.getInstance()
            val date = sdf.format(calendar.time)
            val currentMonth = date.split('-').getOrNull(1)
            val birthdayMonth = birthday.split('-').getOrNull(1)
            if (currentMonth != null && birthdayMonth != null && currentMonth.toInt() == birthdayMonth.toInt()) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    private fun getRedeemMGMDetail() {
        ZenleNoMemberClient(activity).getCurrentMGMDetail(
            this,
            ProfileTag("TAG_GET_CURRENT_MGM")
        )
    }

    /**
     * 更新Point
     */
    private fun setPointUsageData() {
        // Shows both remaining balances from pointUsageMap, turning each map value into text as it
        // is.
        val profilePointMap = Sessions.getInstance().pointUsageMap
        profilePointMap?.let {
            binding.profilePoint.setTextWithString(profilePointMap["KEY_REMAIN_PT"].toString())
            binding.profileGreenPoint.setTextWithString(profilePointMap["KEY_REMAIN_GREEN_PT"].toString())
        }
    }

    private fun getReferralInfo(mgmDetail: GetCurrentMGMDetailResponse.MGMDetail) {
        ZenleNoMemberClient(activity).getMemberReferralCode(
            this,
            ProfileTag("TAG_GET_MEMBER_REFERRAL_CODE").apply {
                // The MGM detail is attached to the tag so that onSuccessResponse can pass it,
                // together with the referral code, to ReferralCodeDialog.
                this.mgmDetail = mgmDetail
            }
        )
    }

    private fun setBirthdayClickable(isClickable: Boolean) {

        binding.brithdayRedeemTextView.apply {
            // Clickability and the enabled or disabled icon are switched together.
            setButtonClickable(isClickable)
            setImage(if (isClickable) R.drawable.profile_birthday else R.drawable.profile_birthday_disabled)
        }
    }

    private fun getLatestUserInfo() {
        val qqMemberClient = QQMemberClient(activity)
        // Uses the background loading state; the reply replaces Sessions.userInfo and rebinds the
        // page through TAG_META_DATA.
        qqMemberClient.getMetaData(
            this@ProfileMainFragment,
            MemberMetaDataRequest(
                Sessions.getInstance().accessToken,
                Sessions.getInstance().serialId
            ),
            ProfileTag("TAG_META_DATA"),
            DialogState.BACKGROUND_LOADING
        )
    }

    private fun isShowBirthdayButton() {
        // The boolean in the reply is passed to setBirthdayClickable.
        ZenleNoMemberClient(activity).isShowBirthdayReward(
            this,
            ProfileTag("TAG_IS_SHOW_BIRTHDAY_BUTTON")
        )
    }

    private fun getRedeemBirthdayPoint() {
        ZenleNoMemberClient(activity).getRedeemBirthdayPoint(
            this,
            ProfileTag("TAG_REDEEM_BIRTHDAY_POINT")
        )
    }

    private fun redeemReferralPoint() {
        // A success shows the server's pop-up message and refreshes user and point data; a
        // block-account failure shows the block dialog.
        ZenleNoMemberClient(activity).getRedeemReferralPoint(
            this,
            ProfileTag("TAG_GET_MEMBER_REDEEM_REFERRAL_POINT")
        )
    }

    private fun turnToMemberLevelDetailPage() {
        SimpleWebViewActivity.start(getString(R.string.profile_member_level_detail), StaticLink.memberLevelDetail, context!!)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.nav_profile, menu)
        // The menu only appears after setHasOptionsMenu(true) in onSupportVisible.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.profile_edit -> {
                LoadingDialogInstance.getInstance().show()
                val destFragment = newBackgroundInstance(true,
                    newTitleInstance(R.string.profile_edit_profile_title, EditProfileFragment())
                )
                start(destFragment)
            }
        }
        // The edit item is handled above but still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrossRedeemHistoryEvent(event: CrossRedeemHistoryEvent) {
        // Zero animation ids start the history page with no transition; afterwards the pending
        // event stored in Memory is cleared.
        extraTransaction().setCustomAnimations(
            0,
            0
        ).start(RedemptionHistoryFragment())
        Memory.crossRedeemHistoryEvent = null
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReselectedTabEvent(event: ReselectedTabEvent) {
    }

    private fun showPointConversionDialog() {
        // A balance that is missing or not an Int becomes 0 before being passed to the dialog.
        val rewardPoint = (Sessions.getInstance().pointUsageMap["KEY_REMAIN_PT"] as? Int) ?: 0
        val greenPoint = (Sessions.getInstance().pointUsageMap["KEY_REMAIN_GREEN_PT"] as? Int)
            ?: 0
        val dialog = PointConversionDialogFragment(requireActivity(), rewardPoint, greenPoint)
        dialog.setOnDialogClickListener(object : PointConversionDialogFragment.OnDialogClickListener {
            override fun onConvertClick(
                rewardPointValueDiff: Int,
                greenPointValueDiff: Int,
            ) {
                // The conversion dialog stays open under the confirmation dialog and is dismissed
                // only from the confirmation dialog's callbacks.
                showPointConversionConfirmDialog(dialog, rewardPointValueDiff, greenPointValueDiff)
            }

        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showPointConversionConfirmDialog(
        pointConversionDialog: PointConversionDialogFragment,
        rewardPointDiff: Int,
        greenPointDiff: Int,
    ) {
        val dialog = PointConversionConfirmDialogFragment(
            requireActivity(),
            rewardPointDiff,
            greenPointDiff
        )
        dialog.setOnDialogClickListener(object : PointConversionConfirmDialogFragment.OnDialogClickListener {
            override fun onRefreshPoint() {
                pointConversionDialog?.dismiss()
                // After a conversion, the conversion dialog is closed and the balances are fetched
                // again.
                getPointUsageAPI()
            }

            override fun onClose() {
                pointConversionDialog?.dismiss()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun hideAccumulatedPointsLayout() {
        binding.lyProfileAccumulatedPoints.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}

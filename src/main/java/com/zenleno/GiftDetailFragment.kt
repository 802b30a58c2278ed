/*
 * Shows one gift's details, read from a Parcelable placed in the fragment arguments, and lets the
 * member redeem it. A background point-usage request starts in onLazyInitView, and initData fills
 * the views only after the enter animation ends. The redeem button opens a confirmation sheet,
 * which posts the redeem request. The network callbacks then branch on the request tag: a
 * successful redeem deducts points locally, then chains a masked point-usage request whose reply
 * shows the success dialog. Balances are shared through the Sessions singleton, and
 * showSuccessDialog reads the stored point usage, so the response must be saved before it runs.
 */
package com.zenleno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quantumgraph.sdk.QG
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutGiftDetailBinding
import com.zenleno.network.ErrorCode
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.QQMemberClient
import com.zenleno.network.StaticLink
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.qqhk.request.PointUsageRequest
import com.zenleno.network.qqhk.response.PointUsageResponse
import com.zenleno.network.wwhk.request.GiftRedeemRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.GiftListResponse
import com.zenleno.preference.Sessions
import com.zenleno.util.DateUtil
import com.zenleno.view.DialogState
import com.zenleno.view.RedeemSuccessDialog
import com.zenleno.view.SimpleBottomSheetDialog_V2
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Acts as its own network listener, so each request passes `this` plus a tag string that the
 * callbacks below switch on.
 */
class GiftDetailFragment : BackBaseFragment(), NetworkInterface<BaseAPIResponse, String> {

    companion object {
        const val GIFT_REQUEST_TAG = "GIFT_REQUEST_TAG"

        /**
         * Does not create a fragment: it reuses the given instance's arguments bundle (or a new
         * one), stores the gift under GIFT_REQUEST_TAG and returns that same instance.
         */
        fun newInstance(gift: GiftListResponse.Gift, fragment: GiftDetailFragment): GiftDetailFragment {
            val params = fragment.arguments ?: Bundle()
            params.apply {

                putParcelable(GIFT_REQUEST_TAG, gift)

            }
            fragment.arguments = params

            return fragment
        }
    }

    private var _binding: LayoutGiftDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: LayoutGiftDetailBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutGiftDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable from the
        // fragment.
        _binding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_gift_detail
    }

    override fun furtherEvent(event: ToolBarEvent): ToolBarEvent {
        return event
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    /**
     * Skips the update when the fragment is detached or no point usage is stored yet. Type 1 shows
     * the reward balance and type 2 the green balance. Any other type keeps the old subtitle but
     * still requests a toolbar refresh.
     */
    private fun updatePointBalanceSubTitle() {
        if (isAdded.not()) return

        val pointUsageMap = Sessions.getInstance().pointUsageMap ?: return
        when (giftDetail.pointType) {
            1 -> {
                event.subTitleString = getString(R.string.profile_my_point, pointUsageMap["KEY_REMAIN_PT"])
            }
            2 -> {
                event.subTitleString = getString(R.string.gift_detail_title_green_point_format, pointUsageMap["KEY_REMAIN_GREEN_PT"])
            }
            else -> {

            }
        }
        requestToolBarUpdate()
    }


    override fun initView(view: View) {
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Uses the unmasked tag, so the reply only refreshes the toolbar subtitle and never opens
        // the success dialog.
        getPointBalance(false)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initData()
        // The main layout is revealed only after initData has filled it.
        binding.lyMain.visibility = View.VISIBLE
    }

    /**
     * The flag chooses both the tag and the loading style: true gives TAG_POINT_USAGE_REDEEM with
     * a masking loader, which routes the reply to the success-dialog branch.
     */
    private fun getPointBalance(isMask: Boolean) {
        QQMemberClient(activity).getPointUsage(this, PointUsageRequest(), if (isMask) {
            "TAG_POINT_USAGE_REDEEM"
        } else {
            "TAG_POINT_USAGE"
        }, if (isMask) DialogState.MASK_LOADING else DialogState.BACKGROUND_LOADING)
    }

    /**
     * Reads the Parcelable from the arguments on every access and throws if the arguments or the
     * key are missing.
     */
    val giftDetail: GiftListResponse.Gift
        get() {
            val arguments = arguments
            return arguments?.getParcelable<GiftListResponse.Gift>(GIFT_REQUEST_TAG)!!
        }

    private fun showSuccessDialog() {
        // Type 2 shows the remaining green points; type 1 and every other type show KEY_REMAIN_PT.
        // For example, with type 2 and KEY_REMAIN_GREEN_PT of 350, the dialog receives 350. The
        // `as Int` cast throws if the entry is absent or not an Int.
        val dialog = RedeemSuccessDialog(
            context,
            when (giftDetail.pointType) {
                1 -> {
                    Sessions.getInstance().pointUsageMap["KEY_REMAIN_PT"]
                }
                2 -> {
                    Sessions.getInstance().pointUsageMap["KEY_REMAIN_GREEN_PT"]
                }
                else -> {
                    Sessions.getInstance().pointUsageMap["KEY_REMAIN_PT"]
                }
            } as Int, null, giftDetail.pointType
        )

        dialog.setOnDialogClickListener(object : RedeemSuccessDialog.OnDialogClickListener {
            override fun onCancelClick(v: View) {
                dialog.dismiss()
            }

            override fun onSubmitClick(v: View) {
                dialog.dismiss()
            }

            override fun onMyGiftClick(v: View) {
                // Posts the cross-fragment event on the default EventBus, where a subscriber can
                // open the redeem history.
                val myGiftFragmentEvent = FragmentCrossEvent("FRAGMENT_CROSS_REDEEM_HISTORY")
                EventBus.getDefault().post(myGiftFragmentEvent)
                dialog.dismiss()
            }
        })
        // The dialog can only be closed through its buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun initData() {
        val giftDetail = giftDetail

        // Types other than 1 and 2 keep the layout's default styling.
        when (giftDetail.pointType) {
            1 -> {
                binding.lyPts.setBackgroundResource(R.drawable.bg_dashboard_change_pt)
                binding.ptUnit.setTextById(R.string.home_dashboard_change_pts)
                binding.giftDetailRedeemNow.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.prompt_pt, 0, 0, 0)
                binding.giftDetailRedeemNow.viewBackground.setBackgroundResource(R.drawable.bg_login)
            }
            2 -> {
                binding.lyPts.setBackgroundResource(R.drawable.bg_gift_list_green_pt)
                binding.ptUnit.setTextById(R.string.gift_detail_green_point)
                binding.giftDetailRedeemNow.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_leaf, 0, 0, 0)
                binding.giftDetailRedeemNow.viewBackground.setBackgroundResource(R.drawable.bg_gift_detail_redeem_green)
            }
            else -> {

            }
        }

        binding.lyGiftHot.visibility = if (giftDetail.showGiftQuota.not()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The quota text is always set, even when the quota row above is hidden.
        binding.remainingView.setTextWithString(getString(R.string.gift_detail_quota, giftDetail.quota.toString()))

        // fill in top banner , which displays top checked gift image , points & detail

        // region
        giftDetail.description?.apply {
            // The description and the terms below are loaded only when non-null, so a null value
            // leaves the view untouched.
            binding.detailContentView.loadData(this)
        }
        // endregion

        // region
        giftDetail.tnc?.apply {
            binding.tAndCWebView.loadData(this)
        }
        // endregion

        // region
        Glide
            .with(requireContext())
            .load(giftDetail.pictureURL)
            .apply(RequestOptions.centerCropTransform())
            .into(binding.giftImageView)
        // endregion

        // fill in gift detail

        // region
        val giftName = giftDetail.name
        com.zenleno.util.TextUtils.setHtmlText(binding.nameTextView, giftName)
        // endregion

        // region
        val endDate = DateUtil.parseBackendGenericDate(giftDetail.endDate)
        // The date line is filled only when parsing yields a date; otherwise the layout's text
        // stays.
        endDate?.apply {
            binding.redeemDateTextView.setTextById(R.string.gift_detail_date_format, DateUtil.formatDisplayValidDate(this))
        }
        // endregion

        // region
        binding.giftDetailRedeemNow.setOnGenericClickListener {
            // A click only asks for confirmation; the request itself is sent from the sheet's
            // submit button.
            showConfirmDialog()
        }


        // Non-redeemable gifts hide the button, the points box and the rating altogether.
        if (giftDetail.canRedeemed()) {
            binding.lyPts.visibility = View.VISIBLE
            // region
            binding.giftDetailRedeemNow.visibility = View.VISIBLE
            // The button stays visible but is clickable only when the session's user level
            // qualifies.
            binding.giftDetailRedeemNow.setClickEnabled(giftDetail.canRedeemedByMemberLevel(Sessions.getInstance().userLevel))
            // endregion

            // region
            binding.giftPoints.setTextWithString(giftDetail.giftDisplayPoint.toString())
            // endregion

            // region
            binding.changeRatingbar.visibility = View.VISIBLE
            binding.changeRatingbar.setRating(giftDetail.giftDisplayRating.toFloat())
            // endregion
        } else {
            binding.giftDetailRedeemNow.visibility = View.GONE
            binding.lyPts.visibility = View.GONE
            binding.changeRatingbar.visibility = View.GONE
        }

        // Logged on every initData run, which happens each time the enter animation ends.
        val qgParams = renderGiftBasicInfo(JSONObject())
        QG.getInstance(activity).logEvent("gift_viewed", qgParams)
    }

    /**
     * Fills and returns the same JSONObject it receives. Types other than 1 and 2 send an empty
     * point_type. For example, a type-2 gift with id 42 gets point_type "green_point" and a URL
     * ending in "/details/42".
     */
    fun renderGiftBasicInfo(result: JSONObject): JSONObject {
        val qgObj = result
        val giftItem = giftDetail
        qgObj.put("gift_id", giftItem.id)
        qgObj.put("gift_name", giftItem.name)
        qgObj.put("gift_point", giftItem.giftDisplayPoint.toString())
        qgObj.put("gift_star", giftItem.toAppierDisplayRating())
        qgObj.put("gift_category_name", Memory.getCategoryName(giftItem.categoryId))
        qgObj.put("gift_url", "https://www.giftsite.example/" + "${StaticLink.languageString}" + "/details/" + giftItem.id)

        var pointTypeString = ""
        when (giftItem.pointType) {
            1 -> {
                pointTypeString = "reward_point"
            }
            2 -> {
                pointTypeString = "green_point"
            }
        }
        qgObj.put("point_type", pointTypeString)
        return qgObj
    }

    override fun onSuccessResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        when (tag) {
            "TAG_GIFT_REDEEM" -> {
                // Deducts the gift's points from the session balance straight away; a 500-point
                // gift calls addPointBalance(-500).
                Sessions.getInstance().addPointBalance(-1 * giftDetail.giftDisplayPoint)

                // Flags the feedback to continue showing, since the masked point-usage request
                // follows immediately.
                feedBack.isContinueShowing = true

                getPointBalance(true)

                val qgParams = renderGiftBasicInfo(JSONObject())
                QG.getInstance(activity).logEvent("gift_redeemed", qgParams)
            }
            "TAG_POINT_USAGE_REDEEM" -> {
                if (item is PointUsageResponse) {
                    // The usage must be stored before showSuccessDialog, because that dialog reads
                    // its remaining balance from the session map.
                    Sessions.getInstance().setPointUsage(item)
                    showSuccessDialog()
                    updatePointBalanceSubTitle()
                }

            }
            "TAG_POINT_USAGE" -> {
                if (item is PointUsageResponse) {
                    Sessions.getInstance().setPointUsage(item)
                    updatePointBalanceSubTitle()
                }
            }
            else -> {

            }
        }
    }

    override fun onFailureResponse(item: BaseAPIResponse, tag: String, feedBack: NetworkFeedBack) {
        when (tag) {
            "TAG_GIFT_REDEEM" -> {
                // When no message resource is mapped for the code, a blocked account gets a dialog
                // with the server's text and any other code gets a toast of the numeric code. The
                // return skips the mapped-message dialog below. Failures with any other tag are
                // ignored.
                ErrorCode.errorCodeMap[item.errcode] ?: let {
                    when (item.errcode) {
                        ErrorCode.ERROR_BLOCK_USER_ACCOUNT -> {
                            context?.let {
                                showErrorDialog(errorStrMsg = item.errmsg)
                            }
                        }
                        else -> {
                            context?.let {
                                Toast.makeText(it, item.errcode.toString(), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    return
                }

                showErrorDialog(errorMsg = ErrorCode.errorCodeMap[item.errcode])
            }
            else -> {
            }
        }
    }

    /**
     * Thrown errors are not handled here for any tag.
     */
    override fun onError(t: Throwable, tag: String, feedBack: NetworkFeedBack) {
    }

    /**
     * When both are given, the string message wins over the resource id.
     */
    private fun showErrorDialog(errorMsg: Int? = null, errorStrMsg: String? = null) {
        val dialog: SimpleBottomSheetDialog_V2 = when {
            errorStrMsg != null -> {
                SimpleBottomSheetDialog_V2(context, errorStrMsg, R.string.earn_point_error_got_it)
            }
            else -> {
                SimpleBottomSheetDialog_V2(context, errorMsg, R.string.earn_point_error_got_it)
            }
        }
        dialog.setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
            // Submit adds no action in this fragment.
            override fun onSubmitClick(v: View) {
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showConfirmDialog() {
        val dialog = SimpleBottomSheetDialog_V2(context, R.string.gift_detail_confirm_redeem_title, R.string.gift_detail_confirm_yes, R.string.gift_detail_confirm_no)
        dialog.setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
            override fun onSubmitClick(v: View) {
                // The numeric gift id is sent as a string, and the result comes back through
                // onSuccessResponse or onFailureResponse under TAG_GIFT_REDEEM.
                ZenleNoMemberClient(activity).postGiftRedeem(this@GiftDetailFragment, GiftRedeemRequest(giftDetail.id.toString()), "TAG_GIFT_REDEEM")
            }
        })

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}

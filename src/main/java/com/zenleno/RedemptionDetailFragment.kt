/*
 * Shows one redemption passed in through the fragment arguments and lets the user redeem it,
 * either by sliding a bar or, for count-down coupons, by confirming a dialog that opens a timed
 * code. Data comes from the Redeem parcelable read by getRedeem and goes into initDataView, which
 * fills the header, code, web views and scan area, then sets the slider and the count-down layout.
 * Both ways of redeeming end in redeemCode, whose result comes back through onSuccessResponse,
 * onFailureResponse or onError under the tag "TAG_REDEMPTION_CODE". couponStatus,
 * couponRedeemMethod and isRedeemCompleted are shared by these callbacks and keep their values
 * when initDataView runs again. onRedeemCompleted is the only caller of showSuccessDialog.
 */
package com.zenleno

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.zenleno.base.BackBaseFragment
import com.zenleno.databinding.LayoutRedeemDetailBinding
import com.zenleno.event.UpdateLanguageFragmentEvent
import com.zenleno.extension.showBlockUserDialog
import com.zenleno.network.BinaryNetworkInterface
import com.zenleno.network.ErrorCode
import com.zenleno.network.NetworkFeedBack
import com.zenleno.network.NetworkInterface
import com.zenleno.network.ZenleNoMemberClient
import com.zenleno.network.wwhk.request.UseRedemptionRequest
import com.zenleno.network.wwhk.response.BaseAPIResponse
import com.zenleno.network.wwhk.response.Redeem
import com.zenleno.preference.Sessions
import com.zenleno.util.DateUtil
import com.zenleno.util.TextUtils
import com.zenleno.view.CouponCountDownConfirmDialog
import com.zenleno.view.DialogState
import com.zenleno.view.RedeemSuccessDialog
import com.zenleno.view.SimpleBottomSheetDialog_V2
import com.zenleno.view.SlideToActView
import com.zenleno.view.TextView

import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import unnamed.CouponRedeemMethod

class RedemptionDetailFragment : BackBaseFragment(), NetworkInterface<BaseAPIResponse, String> {

    /**
     * Set in initView; until then, reading binding throws through the non-null assertion.
     */
    private var _binding: LayoutRedeemDetailBinding? = null
    private val binding: LayoutRedeemDetailBinding
        get() = _binding!!

    private var countDownTimer: CountDownTimer? = null
    /**
     * Closed before a count-down coupon is opened, ActiveWithTimer while its timer runs, and
     * Expired after completion or when the redemption is not valid.
     */
    var couponStatus: CouponStatus = CouponStatus.Closed
    /**
     * Set just before redeemCode runs: SlideBar by the slider and CountDown by the confirm dialog.
     * onSuccessResponse reads it to choose between starting a timer and completing at once.
     */
    private var couponRedeemMethod: CouponRedeemMethod? = null
    /**
     * Set only in onRedeemCompleted and never cleared here, so later calls to onSupportVisible and
     * initCountDownStatus keep the coupon shown as used.
     */
    private var isRedeemCompleted = false

    override fun onSuccessResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when (tag) {

            "TAG_REDEMPTION_CODE" -> {
                val redemption = this.getRedeem()
                // A timer starts only when the coupon is count-down, the request came from the
                // confirm dialog and countDownSecond is present. Example: isCountDown true, method
                // CountDown, countDownSecond 30 gives ActiveWithTimer and a 30 second timer. Any
                // other case completes at once.
                val isCountDownMode =
                    redemption?.isCountDown == true && couponRedeemMethod == CouponRedeemMethod.CountDown
                if (isCountDownMode && redemption?.countDownSecond != null) {
                    couponStatus = CouponStatus.ActiveWithTimer
                    renderCountDownModeLayout()
                    startCountDownTimer(redemption.countDownSecond!!)
                } else {
                    onRedeemCompleted()
                }
            }
        }
    }

    override fun onFailureResponse(
        item: BaseAPIResponse,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        when (tag) {

            "TAG_REDEMPTION_CODE" -> {
                // Known codes show their mapped message. The blocked-account code is only checked
                // when the map has no entry for it, and any other code shows its raw number.
                val errorCode = ErrorCode.errorCodeMap[item.errcode]
                if (errorCode != null) {
                    showErrorDialog(errorCode)
                } else {
                    if (item.errcode == ErrorCode.ERROR_BLOCK_USER_ACCOUNT) {
                        context?.let { context ->
                            showBlockUserDialog(
                                context,
                                item.errmsg
                            )
                        }
                    } else {
                        showErrorDialog((item.errcode.toString()))
                    }
                }
                // Frees the slider so the user can try again after the error dialog.
                binding.slideToActView.resetSlider()
            }
        }
    }

    override fun onError(
        t: Throwable,
        tag: String,
        feedBack: NetworkFeedBack
    ) {
        // Uses the localized text when the throwable has a message, otherwise the generic network
        // error string.
        if (t.message != null) {
            showErrorDialog((t.localizedMessage))
        } else {
            showErrorDialog((R.string.network_error_subtitle))
        }
        binding.slideToActView.resetSlider()
    }

    companion object {
        const val REDEEM_TAG = "REDEEM_TAG"
        /**
         * Fills the arguments of the fragment passed in, keeping any arguments it already has, and
         * returns that same instance, so the caller creates the fragment.
         */
        fun newInstance(
            redeem: Redeem,
            fragment: RedemptionDetailFragment
        ): RedemptionDetailFragment {
            val args = fragment.arguments ?: Bundle()
            args.putParcelable(REDEEM_TAG, redeem)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View) {
        _binding = LayoutRedeemDetailBinding.bind(view)
    }

    /**
     * Reads the parcelable again on every call and returns null when there are no arguments.
     */
    private fun getRedeem() = arguments?.getParcelable<Redeem?>(REDEEM_TAG)

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs on every return to visibility and rebuilds everything from the arguments. A running
        // timer or a completed redemption keeps its couponStatus and locked slider.
        initDataView()
        if (isRedeemCompleted) {
            binding.slideToActView.showEndText()
            binding.slideToActView.setLocked(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the FLAG_SECURE that initDataView sets for count-down coupons. The flag comes
        // back when onSupportVisible runs initDataView again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
    }

    /**
     * Rebuilds the whole screen from the arguments. The order matters: initCountDownStatus must
     * run before renderCountDownModeLayout, because the layout is drawn from the status it picks.
     */
    private fun initDataView() {
        val redeem = getRedeem()

        binding.slideToActView.text = getString(R.string.redeem_detailstaff_user_only)
        binding.slideToActView.setEndText(getString(R.string.redeem_history_redemption_used))
        val redeemHeaderView = binding.redeemHeaderView
        val groupValidDate = redeemHeaderView.findViewById<View>(R.id.group_valid_date)
        val validDateTextView = redeemHeaderView.findViewById<TextView>(R.id.valid_date)
        val invalidDateTextView = redeemHeaderView.findViewById<TextView>(R.id.invalid_date_text_view)
        val redeemTitleTextView = redeemHeaderView.findViewById<TextView>(R.id.redeem_title_text_view)
        val redeemImageView = redeemHeaderView.findViewById<ImageView>(R.id.redeem_image_view)

        // When redeem is null, this whole block is skipped and the slider keeps its default
        // state.
        redeem?.isValid()?.let {
            // A valid redemption gets an unlocked, visible slider at full opacity. An invalid one
            // is locked, hidden and dimmed to 0.1.
            binding.slideToActView.setLocked(!it)
            binding.slideToActView.setTextColor(ContextCompat.getColor(context!!, if (it) R.color.alert else R.color.drak_grey))
            binding.lyImageScan.alpha = if (it) 1.0f else 0.1f
            binding.redeemCodeView.alpha = if (it) 1.0f else 0.1f
            binding.slideToActView.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                groupValidDate.visibility = View.VISIBLE
                invalidDateTextView.visibility = View.GONE
                // The backend overdue time is parsed and formatted as the displayed valid-until
                // date.
                val overdueTime = DateUtil.parseBackendGenericDate(redeem?.overdueTime)
                val validDate = DateUtil.formatDisplayValidDate(overdueTime)
                validDateTextView.setTextWithString(validDate)
                binding.slideToActView.showHeadText()
            } else {
                groupValidDate.visibility = View.GONE
                invalidDateTextView.visibility = View.VISIBLE
                binding.slideToActView.showEndText()
                // Whether usedTime is present decides between the "used" and "expired" labels.
                redeem?.usedTime?.let {
                    invalidDateTextView.setTextById(R.string.redeem_history_redemption_used)
                } ?: run {
                    invalidDateTextView.setTextById(R.string.redeem_history_expired)
                }
            }
        }

        // The listener is replaced on every run and captures the redeem read at the start of this
        // run.
        binding.slideToActView.onSlideCompleteListener =
            object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    if (redeem?.isValid() == true) {
                        couponRedeemMethod = CouponRedeemMethod.SlideBar
                        // While the timer runs, the code was already redeemed by the confirm flow,
                        // so a slide completes locally and sends no second request.
                        if (couponStatus == CouponStatus.ActiveWithTimer) {
                            onRedeemCompleted()
                        } else {
                            redeemCode()
                        }
                    }
                }
            }

        redeem?.giftName?.let {
            TextUtils.setHtmlText(redeemTitleTextView, it)
        }

        redeem?.redemptionCode?.let {
            binding.redeemCodeView.setTextById(R.string.redeem_detail_code, it)
        }

        redeem?.giftDescription?.let {
            binding.giftDetailWebView.loadData(it)
        }

        redeem?.giftTNC?.let {
            binding.tAndCWebView.loadData(it)
        }

        redeem?.giftPictureURL?.let {
            Glide.with(context!!)
                .load(it)
                .into(redeemImageView)
        }
        // The type decides the scan area: a barcode image fetched from the server, a URL link, or
        // neither.
        when (redeem?.getType()) {
            Redeem.SHOWNTYPE.SHOW_GIFT_IMAGE -> {
                binding.lyImageScan.visibility = View.VISIBLE
                binding.lyUrlScan.visibility = View.GONE
                fetchRedemptionGiftBarcode(redeem)
            }
            Redeem.SHOWNTYPE.SHOW_URL_LINK -> {
                binding.lyImageScan.visibility = View.GONE
                binding.lyUrlScan.visibility = View.VISIBLE
                binding.webLinkTextView.setTextWithString(redeem.displayURL!!)
            }
            Redeem.SHOWNTYPE.CODE_ONLY -> {
                binding.lyImageScan.visibility = View.GONE
                binding.lyUrlScan.visibility = View.GONE
            }
            null -> throw NotImplementedError()
        }

        initCountDownStatus()

        // Only count-down coupons use the Closed, ActiveWithTimer and Expired layouts.
        if (redeem?.isCountDown == true) {
            // Block screenshots while a count-down coupon is shown
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            renderCountDownModeLayout()
        } else {
            binding.tvCountDown.visibility = View.GONE
        }

        // Reads the string resource with its Annotation spans kept. The annotated range with key
        // "action" becomes a clickable span that opens the confirm dialog, and a click anywhere on
        // the view opens the dialog too.
        val text = SpannedString.valueOf(requireContext().getText(R.string.coupon_action_open))
        val annotationList = text.getSpans(0, text.count(), Annotation::class.java)

        val spannable = SpannableString(text)
        annotationList.forEach {
            if (it.key == "action") {
                spannable.setSpan(
                    CustomClickSpan(
                        { showCountDownConfirmDialog(redeem?.msgContent) },
                        requireContext().getColor(R.color.black),
                        true
                    ),
                    text.getSpanStart(it),
                    text.getSpanEnd(it),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvOpenCoupon.text = spannable
        binding.tvOpenCoupon.setOnClickListener {
            showCountDownConfirmDialog(redeem?.msgContent)
        }
    }

    /**
     * The response body is read as bytes, decoded to a Bitmap and shown with Glide. On failure or
     * error the image view is hidden, and the screen stays as it is otherwise.
     */
    private fun fetchRedemptionGiftBarcode(redeem: Redeem?) {
        ZenleNoMemberClient(activity)
            .previewRedemptionGiftBarcode(object : BinaryNetworkInterface<String> {
                override fun onSuccessResponse(
                    item: ResponseBody,
                    tag: String,
                    feedBack: NetworkFeedBack
                ) {
                    val bytes = item.bytes()
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    Glide.with(context!!)
                        .load(bitmap)
                        .into(binding.scanImageView)
                }

                override fun onFailureResponse(
                    item: ResponseBody,
                    tag: String,
                    feedBack: NetworkFeedBack
                ) {
                    binding.scanImageView.visibility = View.GONE
                }

                override fun onError(
                    t: Throwable,
                    tag: String,
                    feedBack: NetworkFeedBack
                ) {
                    binding.scanImageView.visibility = View.GONE
                }
            }, redeem?.redemptionID.toString(), "TAG_PREVIEW_REDEMPTION_GIFT_BARCODE", DialogState.MASK_LOADING)
    }

    /**
     * Both values are read again from the arguments, and the non-null assertions throw if the ID
     * or code is missing. The result comes back to this fragment's callbacks under
     * "TAG_REDEMPTION_CODE".
     */
    private fun redeemCode() {
        val request = UseRedemptionRequest(
            getRedeem()?.redemptionID!!.toString(),
            getRedeem()?.redemptionCode!!
        )
        ZenleNoMemberClient(activity).useRedemptionCode(this, request, "TAG_REDEMPTION_CODE")
    }

    override fun onLanguageChangeEvent(event: UpdateLanguageFragmentEvent) {
        super.onLanguageChangeEvent(event)
        // The slider texts were set with getString, so they must be set again to follow the new
        // language.
        binding.slideToActView.text = getString(R.string.redeem_detailstaff_user_only)
        binding.slideToActView.setEndText(getString(R.string.redeem_history_redemption_used))
    }

    private fun showSuccessDialog() {
        // The session map must hold an Int under "KEY_REMAIN_PT", or the cast throws.
        val remainPoint = Sessions.getInstance().getPointUsageMap()["KEY_REMAIN_PT"] as Int
        val dialog = RedeemSuccessDialog(
            context,
            remainPoint,
            R.string.redeem_history_redemption_used_title
        )
        dialog.showRedeemView = false
        dialog.setOnDialogClickListener(object : RedeemSuccessDialog.OnDialogClickListener {
            override fun onCancelClick(v: View) {
                dialog.dismiss()
            }

            override fun onSubmitClick(v: View) {
                dialog.dismiss()
            }

            // Only the "my gift" action leaves this screen. The other buttons just close the
            // dialog.
            override fun onMyGiftClick(v: View) {
                dialog.dismiss()
                pop()
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Takes a string resource ID, while the next overload takes ready text. Both pass the dialog
     * to the shared setup below.
     */
    private fun showErrorDialog(errorMsg: Int) {
        showErrorDialog(
            SimpleBottomSheetDialog_V2(
                context,
                errorMsg,
                R.string.earn_point_error_got_it
            )
        )
    }

    private fun showErrorDialog(errorMsg: String) {
        showErrorDialog(
            SimpleBottomSheetDialog_V2(
                context,
                errorMsg,
                R.string.earn_point_error_got_it
            )
        )
    }

    private fun showErrorDialog(dialog: SimpleBottomSheetDialog_V2) {
        // The submit listener does nothing here. The dialog cannot be cancelled by back or by
        // touching outside it.
        dialog.setOnDialogClickListener(object : SimpleBottomSheetDialog_V2.OnDialogClickListener {
            override fun onSubmitClick(v: View) {
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so that onFinish cannot reach onRedeemCompleted after the fragment is
        // destroyed.
        countDownTimer?.cancel()
    }

    /**
     * Closed shows only the "open coupon" prompt, ActiveWithTimer shows the slider, coupon and
     * timer, and Expired shows the "used" text. INVISIBLE keeps a view's space in the layout,
     * while GONE removes it.
     */
    private fun renderCountDownModeLayout() {
        when (couponStatus) {
            CouponStatus.Closed -> {
                binding.slideToActView.visibility = View.GONE
                binding.tvOpenCoupon.visibility = View.VISIBLE
                binding.llCoupon.visibility = View.INVISIBLE
                binding.tvCouponUsed.visibility = View.GONE
                binding.tvCountDown.visibility = View.INVISIBLE
            }
            CouponStatus.ActiveWithTimer -> {
                binding.slideToActView.visibility = View.VISIBLE
                binding.tvOpenCoupon.visibility = View.GONE
                binding.llCoupon.visibility = View.VISIBLE
                binding.tvCouponUsed.visibility = View.GONE
                binding.tvCountDown.visibility = View.VISIBLE
            }
            CouponStatus.Expired -> {
                binding.slideToActView.visibility = View.GONE
                binding.tvOpenCoupon.visibility = View.GONE
                binding.llCoupon.visibility = View.INVISIBLE
                binding.tvCouponUsed.visibility = View.VISIBLE
                binding.tvCountDown.visibility = View.INVISIBLE
            }
        }
    }

    private fun showCountDownConfirmDialog(message: String?) {
        val dialog = CouponCountDownConfirmDialog(
            context,
            message,
            R.string.go_green_preview_confirm,
            R.string.common_cancel,
        )

        dialog.setOnDialogClickListener(object : CouponCountDownConfirmDialog.OnDialogClickListener {
            override fun onSubmitClick(v: View) {
                // Validity is checked again at the moment of confirming. CountDown is set before
                // the request so that onSuccessResponse starts the timer.
                getRedeem()?.let { redemption ->
                    if (redemption.isValid() == true) {
                        couponRedeemMethod = CouponRedeemMethod.CountDown
                        redeemCode()
                    }
                }
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun startCountDownTimer(durationInSeconds: Int) {
        // Cancels any earlier timer so two timers never count at once.
        countDownTimer?.cancel()
        // Seconds become milliseconds with one tick per second. For 30 seconds the timer runs
        // 30000 ms, and each tick shows the remaining time rounded down, for example 29999 ms
        // shows 29.
        countDownTimer = object : CountDownTimer((durationInSeconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                binding.tvCountDown.text =
                    getString(R.string.coupon_timer_sec_duration, seconds)
            }

            override fun onFinish() {
                // When time runs out, the coupon is treated as used.
                onRedeemCompleted()
            }
        }

        countDownTimer?.start()
    }

    /**
     * Reached from three paths: success without a timer, a slide while the timer runs, and the
     * timer finishing.
     */
    private fun onRedeemCompleted() {
        // Stop a running count-down so completion is not triggered a second time
        countDownTimer?.cancel()
        isRedeemCompleted = true
        showSuccessDialog()
        binding.slideToActView.showEndText()
        binding.slideToActView.setLocked(true)

        getRedeem()?.let {
            if (it.isCountDown == true) {
                // Only count-down coupons switch to the Expired layout. Others rely on the locked
                // slider and its end text.
                couponStatus = CouponStatus.Expired
                renderCountDownModeLayout()
            }
        }
    }

    private fun initCountDownStatus() {
        // A completed redemption or a running timer keeps its status. Otherwise a valid redemption
        // starts Closed and an invalid one Expired.
        if (isRedeemCompleted || couponStatus == CouponStatus.ActiveWithTimer) return
        couponStatus = if (getRedeem()?.isValid() == true) {
            CouponStatus.Closed
        } else CouponStatus.Expired
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_redeem_detail
    }

}

/*
 * Bottom-sheet dialog that shows the member's referral code and MGM gift quota, filled from the
 * two responses passed to its constructor. onCreateView inflates the binding, and setUiBeforShow
 * then fills the views and wires the buttons. The share button sends mgmDetail.shareMsg through
 * ShareUtil and then logs an "mgm_share" event with the user id through QG.
 */
package com.zenleno.mgm

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View

import com.flyco.dialog.widget.base.BottomBaseDialog
import com.quantumgraph.sdk.QG
import com.zenleno.databinding.LayoutReferralMgmBinding
import com.zenleno.network.wwhk.response.GetCurrentMGMDetailResponse
import com.zenleno.network.wwhk.response.MemberReferralCodeResponse
import com.zenleno.preference.Sessions
import com.zenleno.util.ShareUtil

import org.json.JSONObject

class ReferralCodeDialog(
    val activity: Activity,
    val mgmDetail: GetCurrentMGMDetailResponse.MGMDetail,
    val referral: MemberReferralCodeResponse.Referral
) : BottomBaseDialog<ReferralCodeDialog>(activity) {

    var onDialogClickListener: OnDialogClickListener? = null

    interface OnDialogClickListener {
        fun onAfterJoinClick()
    }

    private lateinit var binding: LayoutReferralMgmBinding

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)
        // binding is lateinit, so setUiBeforShow is only safe to call after this has run.
        binding = LayoutReferralMgmBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun setUiBeforShow() {

        // A null code or label leaves that view with its layout text.
        referral.referralCode?.let {
            binding.referralCodeView.setTextWithString(it)
        }
        referral.myReferralCodeLabel?.let {
            binding.myReferralCodeView.setTextWithString(it)
        }

        binding?.giftDetailRedeemNow?.setOnClickListener {
            val shareMsg = mgmDetail.shareMsg
            ShareUtil.share(shareMsg, activity)
            logReferralCode()
        }

        // The close button goes through the dialog's own back-press handling instead of calling
        // dismiss directly.
        binding?.closeView?.setOnClickListener { onBackPressed() }

        // With remainingGiftDesc "Left:" and giftCount 3, the HTML becomes "Left: <b>3</b>", which
        // shows the count in bold.
        binding.specialPriceRemainView.text =
            Html.fromHtml(mgmDetail.remainingGiftDesc + " <b>" + mgmDetail.giftCount + "</b>",
                Html.FROM_HTML_MODE_COMPACT)

        // When a gift can be redeemed, the view shows remaining/total, for example 2/5, and the
        // quota row is visible. Otherwise it shows only the remaining count and hides that row.
        if (mgmDetail.canRedeemGift) {
            binding.descriptionView.setTextWithString(mgmDetail.haveRemaining)
            binding.numberQuotaView.setTextWithString(String.format("%s/%s", mgmDetail.remainingCount.toString(), mgmDetail.referralNum.toString()))
            binding.lyRemainingQuota.visibility = View.VISIBLE

        } else {
            binding.numberQuotaView.setTextWithString(String.format("%s", mgmDetail.remainingCount.toString()))
            binding.descriptionView.setTextWithString(mgmDetail.noRemaining)
            binding.lyRemainingQuota.visibility = View.GONE
        }
        binding.detailDescView.setHtmlTextWithString(mgmDetail.description)
    }

    /**
     * Locks on the dialog instance, so overlapping share taps build and log their events one at a
     * time.
     */
    @Synchronized
    private fun logReferralCode() {
        val jsonObject = JSONObject()
        jsonObject.put("user_id", Sessions.getInstance().getUserId())
        QG.getInstance(activity).logEvent("mgm_share", jsonObject)
    }
}

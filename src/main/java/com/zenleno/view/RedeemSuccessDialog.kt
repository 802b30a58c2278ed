/*
 * Dialog shown after a redemption that displays the remaining point balance and forwards its three
 * button clicks to an optional listener. The binding is assigned only in onCreateView and read in
 * setUiBeforShow, so onCreateView must run first. showRedeemView is read only in setUiBeforShow,
 * so it has to be set before that runs to take effect.
 */
package com.zenleno.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.flyco.dialog.widget.base.BaseDialog
import com.zenleno.R
import com.zenleno.databinding.LayoutDialogRedeemBinding

class RedeemSuccessDialog(
    context: Context?,
    val point: Int,
    private val redeemedTitle: Int? = null,
    private val pointType: Int = 1
) : BaseDialog<RedeemSuccessDialog>(context) {

    var showRedeemView = true

    private lateinit var binding: LayoutDialogRedeemBinding

    private var onDialogClickListener: OnDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnDialogClickListener?) { onDialogClickListener = listener }

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)

        binding = LayoutDialogRedeemBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun setUiBeforShow() {
        if (showRedeemView) {
            binding.redeemTextView.visibility = View.VISIBLE
        } else {
            binding.redeemTextView.visibility = View.GONE
        }
        // With no redeemedTitle, the gift text keeps whatever the layout defines.
        redeemedTitle?.let {
            binding.giftRedeemText.setTextById(it)
        }
        // 1 = points, 2 = green points
        when (pointType) {
            1 -> {
                binding.remainTitleTextView.setTextById(R.string.gift_detail_errorr_remaining_pt_balance)
            }
            2 -> {
                binding.remainTitleTextView.setTextById(R.string.gift_detail_errorr_remaining_green_pt_balance)
            }
        }
        binding.pointTextView.setHtmlTextWithString(point.toString())

        // Clicks are ignored while no listener is set. A listener set after setup still receives
        // them, because each lambda reads the field at click time.
        binding.myGiftTextView.setOnClickListener {
            onDialogClickListener?.onMyGiftClick(it)
        }
        binding.redeemTextView.setOnClickListener {
            onDialogClickListener?.onSubmitClick(it)
        }
        binding.cancelImageView.setOnClickListener {
            onDialogClickListener?.onCancelClick(it)
        }
    }

    interface OnDialogClickListener {
        fun onSubmitClick(title: View)
        fun onCancelClick(close: View)
        fun onMyGiftClick(close: View)
    }

}

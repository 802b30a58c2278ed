/*
 * Shows a campaign's title, image and optional description in a bottom-sheet dialog, with a back
 * row and a "join now" button. The host passes in the campaign plus two callbacks. setUiBeforShow
 * first sizes the container and then binds all views and click listeners, so the binding inflated
 * in onCreateView has to exist before it runs. The join button either hands the campaign to
 * joinCampaign or, when the e-stamp limit is reached, shows a blocking confirmation that dismisses
 * the dialog and calls onBackClicked.
 */
package com.zenleno

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutCampaignDescriptionBinding
import com.zenleno.network.wwhk.response.EarnPointResponse
import com.zenleno.view.GeneralButtonsDialog

class CampaignDescriptionDialog(context: Context,
                                private val campaign: EarnPointResponse.Campaign,
                                private val joinCampaign: (EarnPointResponse.Campaign) -> Unit,
                                private val onBackClicked: () -> Unit) : BottomBaseDialog<CampaignDescriptionDialog>(context) {
    
    private lateinit var binding: LayoutCampaignDescriptionBinding
    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)
        binding = LayoutCampaignDescriptionBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun setUiBeforShow() {
        setDialogContainerHeight()
        binding.campaignImageLayout.tvCampaignTitle.text = campaign.campaignTitle
        // A null or empty description hides the text view; otherwise it scrolls inside its own
        // bounds, so long text stays within the height cap.
        if (campaign.campaignDescription.isNullOrEmpty()) {
            binding.tvCampaignDescription.visibility = View.GONE
        } else {
            binding.tvCampaignDescription.movementMethod = ScrollingMovementMethod()
            binding.tvCampaignDescription.text = campaign.campaignDescription
        }

        // The dialog is dismissed first and only then does the host's back callback run.
        binding.llBackContainer.setOnClickListener {
            dismiss()
            onBackClicked()
        }

        Glide.with(context)
            .load(campaign.campaignImage)
            .centerCrop()
            .into(binding.campaignImageLayout.ivCampaignBg)

        // The confirmation can't be cancelled by back or an outside tap, so its button is the only
        // way out, and that path never calls joinCampaign.
        binding.btnJoinNow.setOnGenericClickListener {
            if (campaign.eStampOverLimited) {
                GeneralButtonsDialog(context, campaign.eStampOverLimitedConfirmMsg) {
                    it.dismiss()
                    dismiss()
                    onBackClicked()
                }.apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }.show()
            } else {
                joinCampaign(campaign)
                dismiss()
            }
        }
    }

    // Limits the container to 70% of the screen height
    private fun setDialogContainerHeight() {
        // For example, a 2400-pixel-tall display gives (2400 * 0.7).toInt() = 1680 pixels.
        val windowHeight = (context.resources.displayMetrics.heightPixels * 0.7).toInt()
        binding.clCampaignDescriptionContainer.apply {
            // The params are assigned back to the view because setting layoutParams makes the view
            // lay out again at the new height.
            layoutParams = binding.clCampaignDescriptionContainer.layoutParams?.apply {
                height = windowHeight
            }
        }
    }
}

/*
 * Shows a bottom-sheet list of campaigns, sized to 85% of the screen height, with a tips text
 * above it. onCreateView inflates the binding, and setUiBeforShow relies on that binding to wire
 * up the adapter and the buttons. Tapping a campaign hides this dialog and opens a description
 * dialog that cannot be cancelled. That dialog's first callback passes its campaign to
 * joinCampaign and dismisses, and its second shows this list again. The close icon dismisses the
 * dialog and then reports onCloseDialog to the caller's listener.
 */
package com.zenleno

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.dialog.widget.base.BottomBaseDialog
import com.zenleno.databinding.LayoutMultiCampaignBinding
import com.zenleno.multicampaign.CampaignAdapter
import com.zenleno.network.wwhk.response.EarnPointResponse

class MultiCampaignDialog(
        context: Context,
        private val campaignList: List<EarnPointResponse.Campaign>,
        private val rewardPointTips: String,
        val listener: MultiCampaignListener) :
    BottomBaseDialog<MultiCampaignDialog>(context) {

    /**
     * Set in onCreateView, and every other method reads it afterwards, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: LayoutMultiCampaignBinding
    private lateinit var campaignAdapter: CampaignAdapter

    override fun onCreateView(): View {
        showAnim(null)
        dismissAnim(null)
        this.binding = LayoutMultiCampaignBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun setUiBeforShow() {
        setDialogContainerHeight()
        campaignAdapter = CampaignAdapter()
        campaignAdapter.campaignItemListener = object: CampaignAdapter.CampaignItemListener {
            override fun onItemClicked(campaign: EarnPointResponse.Campaign) {
                val dialog = CampaignDescriptionDialog(
                    context,
                    campaign,
                    {
                        listener.joinCampaign(it)
                        dismiss()
                    },
                    {
                        show()
                    }
                )
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // This list is only hidden while the description is up, so the second callback can
                // bring it back with show().
                dismiss()
                dialog.show()
            }
        }
        campaignAdapter.refresh(campaignList)
        binding.rvMultiCampaign.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = campaignAdapter
        }
        binding.tvCampaignDescription.text = rewardPointTips

        binding.ivDismiss.setOnClickListener {
            dismiss()
            listener.onCloseDialog()
        }
    }

    /**
     * 設定Bottom Dialog高度至螢幕85%
     */
    private fun setDialogContainerHeight() {
        // 取得螢幕高度*85%
        val screenHeight = (context.resources.displayMetrics.heightPixels * 0.85).toInt()
        binding.clMultiCampaignContainer.let {
            // Only the height of the existing params is changed, and assigning them back makes the
            // container lay out again with the new value; for example, a 2000 px screen gives 1700
            // px.
            it.layoutParams = binding.clMultiCampaignContainer.layoutParams?.apply {
                height = screenHeight
            }
        }
    }

    interface MultiCampaignListener {
        fun joinCampaign(campaign: EarnPointResponse.Campaign)

        fun onCloseDialog()
    }
}

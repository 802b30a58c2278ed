/*
 * Shows one campaign as a tappable card. The constructor looks up the title, background image and
 * card views once, and bind reuses them. bind loads the campaign image into the background with a
 * center crop. It also makes a tap on the card report that campaign to the listener passed in.
 */
package com.zenleno.multicampaign

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.zenleno.R
import com.zenleno.network.wwhk.response.EarnPointResponse

class CampaignHolder(val context: Context,
                     root: View) : RecyclerView.ViewHolder(root) {
    private val tvCampaignTitle: TextView
    private val ivCampaignBg: ImageView
    private val cvCampaignContainer: MaterialCardView

    init {
        tvCampaignTitle = root.findViewById(R.id.tv_campaign_title)
        ivCampaignBg = root.findViewById(R.id.iv_campaign_bg)
        cvCampaignContainer = root.findViewById(R.id.cv_campaign_container)
    }

    fun bind(campaign: EarnPointResponse.Campaign, campaignItemListener: CampaignAdapter.CampaignItemListener?) {
        Glide.with(context)
            .load(campaign.campaignImage)
            .centerCrop()
            .into(ivCampaignBg)
        // Setting the click listener on every bind stops a recycled card from reporting the
        // campaign it showed before, and a null listener makes taps do nothing.
        cvCampaignContainer.setOnClickListener {
            campaignItemListener?.onItemClicked(campaign)
        }
    }
}

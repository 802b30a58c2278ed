/*
 * Supplies a RecyclerView with campaign cards. refresh swaps in a new list and redraws every row.
 * onCreateViewHolder inflates one card layout per row. onBindViewHolder hands each campaign and
 * the current listener to its CampaignHolder, so a listener set later only reaches rows that are
 * bound again.
 */
package com.zenleno.multicampaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.R
import com.zenleno.network.wwhk.response.EarnPointResponse

class CampaignAdapter(
) : RecyclerView.Adapter<CampaignHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until refresh is first called.
     */
    private var models: List<EarnPointResponse.Campaign> = ArrayList()
    var campaignItemListener: CampaignItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_campaign,
            parent,
            false
        )

        return CampaignHolder(parent.context, view)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: CampaignHolder, position: Int) {
        val model = models[position]
        holder.bind(model, campaignItemListener)
    }

    fun refresh(models: List<EarnPointResponse.Campaign>) {
        // The given list reference is stored, and getItemCount and onBindViewHolder read it from
        // then on.
        this.models = models
        // There is no diffing, so every visible row is rebound on each refresh.
        notifyDataSetChanged()
    }

    interface CampaignItemListener {
        fun onItemClicked(campaign: EarnPointResponse.Campaign)
    }
}

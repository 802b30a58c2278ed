/*
 * Opens the stored URL in CampaignWebViewActivity with the campaign_title string as its title; the
 * Context supplies both the string and the launch.
 */
package com.zenleno.dynamiclink

import android.content.Context
import com.zenleno.CampaignWebViewActivity
import com.zenleno.R

class StampCampaignStrategy(private val url: String) : DynamicLinkStrategy {
    override fun handleLink(context: Context) {
        CampaignWebViewActivity.start(
            context.getString(R.string.campaign_title),
            url,
            context,
            null
        )
    }

}

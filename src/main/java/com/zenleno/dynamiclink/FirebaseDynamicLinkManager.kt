package com.zenleno.dynamiclink

import android.content.Context
import android.net.Uri

/**
 * Utility object to manage the deep link for the app.
 * This defers the execution of the deep link until it is explicitly handled.
 */
object FirebaseDynamicLinkManager {
    private var dynamicLinkStrategy: DynamicLinkStrategy? = null

    /**
     * Saves the deep link URL provided in the received deep link intent.
     * This method checks if the provided deep link URI matches a predefined deep link path.
     * If a match is found, it saves the deep link; otherwise, it does nothing.
     *
     * @param deepLinkUri The URI of the deep link received.
     */
    fun saveDynamicLink(deepLinkUri: Uri) {
        val deepLinkUrl = deepLinkUri.toString()
        when {
            // Check if the deep link is for a stamp game campaign.
            deepLinkUrl.contains("/stamp/game") -> {
                dynamicLinkStrategy = StampCampaignStrategy(deepLinkUrl)
            }
            // Check if the deep link is for a stamp campaign T&C.
            deepLinkUrl.contains("/stamp/tnc") -> {
                dynamicLinkStrategy = StampCampaignStrategy(deepLinkUrl)
            }
        }

    }


    /**
     * Handles the previously saved deep link.
     * This method uses the `Context` provided to handle the deep link.
     * After handling the deep link, it clears the saved deep link URL to ensure it is not processed again.
     *
     * @param context The `Context` used to handle the deep link.
     */
    fun handleDynamicLink(context: Context) {
        dynamicLinkStrategy?.handleLink(context)
        clearDynamicLink()
    }

    /**
     * Clears the saved deep link URL to prevent it from being processed again inadvertently.
     * This method should be called after the deep link has been successfully handled.
     */
    private fun clearDynamicLink() {
        dynamicLinkStrategy = null
    }

}

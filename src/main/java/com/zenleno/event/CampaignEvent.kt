/*
 * Closed set of campaign destinations, each a single shared object.
 */
package com.zenleno.event

sealed class CampaignEvent {
    object Inbox : CampaignEvent()
    object HomeTab : CampaignEvent()
    object MyGift : CampaignEvent()
    object EarnPoint : CampaignEvent()
}

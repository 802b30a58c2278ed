/*
 * Handles a choice from GoGreenShareDialog. Each Sharer value sends a go-green marker message
 * through the matching ShareUtil call, passing GoGreenActivity.campaignExpired. The share is then
 * logged against the bin.
 */
package com.zenleno.gogreen

import com.zenleno.util.ShareUtil

class GoGreenActivityInitView1Dialog1(private val activity: GoGreenActivity, private val binId: String): (GoGreenShareDialog.Sharer) -> Unit {
    override fun invoke(sharer: GoGreenShareDialog.Sharer) {
        when(sharer) {
            GoGreenShareDialog.Sharer.FACEBOOK -> {
                ShareUtil.shareGoGreenMarkerMessageToFacebook(activity, GoGreenActivity.campaignExpired)
            }
            GoGreenShareDialog.Sharer.WHATSAPP -> {
                ShareUtil.shareGoGreenMarkerMessageToWhatsApp(activity, GoGreenActivity.campaignExpired)
            }
            GoGreenShareDialog.Sharer.OTHER -> {
                ShareUtil.shareGoGreenMarkerMessageToOther(activity, GoGreenActivity.campaignExpired)
            }
        }
        // toInt() throws NumberFormatException if binId is not a decimal integer, and by then the
        // share call has already run.
        activity.logShare(binId.toInt())
    }
}

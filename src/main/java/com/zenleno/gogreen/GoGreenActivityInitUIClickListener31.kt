/*
 * A no-argument callback that calls the activity's pointToCurrentLocation with
 * RetailLocationManager.detailViewZoomLevel and true.
 */
package com.zenleno.gogreen

import com.zenleno.retail.RetailLocationManager

class GoGreenActivityInitUIClickListener31(private val activity: GoGreenActivity): () -> Unit {
    override fun invoke() {
        activity.pointToCurrentLocation(RetailLocationManager.detailViewZoomLevel, true)
    }
}

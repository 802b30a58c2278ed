/*
 * On a user-bin-added response, reloads the marker view's recycle bin from the activity and
 * ignores the isUserAdded value.
 */
package com.zenleno.gogreen

class GoGreenActivityOnMapMarkerClickedListener11(private val activity: GoGreenActivity): GoGreenNetworkTag.OnUserBinAddedResponse {
    override fun isUserAdded(isUserAdded: Boolean) {
        activity.binding.goGreenMarkerView.recycleBin = activity.getRecycleBin()
    }
}

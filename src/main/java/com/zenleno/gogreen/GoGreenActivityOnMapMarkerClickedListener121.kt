/*
 * A callback that puts each RecycleBin it receives into the activity's marker view, replacing the
 * bin shown there.
 */
package com.zenleno.gogreen

import com.zenleno.network.wwhk.response.GetRecycleBinResponse

class GoGreenActivityOnMapMarkerClickedListener121(private val activity: GoGreenActivity): (GetRecycleBinResponse.RecycleBin) -> Unit {
    override fun invoke(it: GetRecycleBinResponse.RecycleBin) {
        activity.binding.goGreenMarkerView.recycleBin = it
    }
}

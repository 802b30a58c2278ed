/*
 * Pairs a map marker with a recycle bin record as two read-only properties.
 */
package com.zenleno.gogreen

import com.androidmapsextensions.Marker
import com.zenleno.network.wwhk.response.GetRecycleBinResponse

class MarkerDetail(
    val marker: Marker,
    val bin: GetRecycleBinResponse.RecycleBin
)

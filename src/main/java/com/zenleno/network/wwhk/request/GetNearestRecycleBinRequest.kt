/*
 * Holds a coordinate pair and a bin type code, "L" unless given, under Gson JSON names.
 */
package com.zenleno.network.wwhk.request

import com.google.gson.annotations.SerializedName

class GetNearestRecycleBinRequest(
    @field:SerializedName("lat")
    var lat: Double,
    @field:SerializedName("lng")
    var lng: Double,
    @field:SerializedName("binType")
    var binType: String = "L"
) : BaseRequest

/*
 * Request body carrying only a point type, serialized by Gson under pointType.
 */
package com.zenleno.network.qqhk.request

import com.google.gson.annotations.SerializedName
import com.zenleno.network.wwhk.request.BaseRequest

class PointRecordRequest(
    @SerializedName("pointType")
    val pointType: String = ""
) : BaseRequest

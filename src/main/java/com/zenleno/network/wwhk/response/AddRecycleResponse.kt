/*
 * Holds a response's "data" object of three integer results, each filled by Gson from the JSON key
 * named in its annotation.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class AddRecycleResponse(

    @SerializedName("data")
    val data: Data

) : BaseAPIResponse() {

    class Data(

        @SerializedName("recycleScore")
        val recycleScore: Int,

        @SerializedName("ranking")
        val ranking: Int,

        @SerializedName("greenPoint")
        val greenPoint: Int
    )
}

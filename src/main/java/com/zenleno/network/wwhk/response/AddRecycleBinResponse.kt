/*
 * Maps a response whose "data" object carries an integer id and count, both filled by Gson.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class AddRecycleBinResponse(

    @SerializedName("data")
    val data: Data

) : BaseAPIResponse() {

    class Data(

        @SerializedName("id")
        val id: Int,

        @SerializedName("count")
        val count: Int
    )
}

/*
 * Maps a response whose "data" is a list of ranking rows, each tying a group's id and name to a
 * quantity and rank, all declared non-null.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class ConvertPointResponse(

    @SerializedName("data")
    val data: List<RecycleRank>

) : BaseAPIResponse() {

    class RecycleRank(

        @SerializedName("id")
        val id: Int,

        @SerializedName("groupId")
        val groupId: String,

        @SerializedName("groupName")
        val groupName: String,

        @SerializedName("qty")
        val qty: Int,

        @SerializedName("rank")
        val rank: Int
    )
}

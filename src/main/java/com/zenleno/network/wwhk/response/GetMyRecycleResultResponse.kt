/*
 * Gson model for a recycle result. Its data key holds a team score, a group name and a list of
 * members, each with a name, head image URL, id and score.
 */
package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName

class GetMyRecycleResultResponse(@SerializedName("data") val data : Result) : BaseAPIResponse() {

    class Result(
        @SerializedName("teamScore")
        val teamScore : Int,
        @SerializedName("groupName")
        val groupName: String,
        @SerializedName("groupMembers")
        val groupMembers: ArrayList<GroupMembers>
    )

    /**
     * Declared beside Result rather than inside it, so it is referenced as
     * GetMyRecycleResultResponse.GroupMembers.
     */
    class GroupMembers(
        @SerializedName("userName")
        val userName : String,
        @SerializedName("userHeadImgUrl")
        val userHeadImgUrl: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("score")
        val score: Int)
}

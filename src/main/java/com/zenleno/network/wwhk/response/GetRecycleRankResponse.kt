package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName
import com.zenleno.R

/**
 * The User and Group rankings arrive together under "data".
 */
class GetRecycleRankResponse(
    @SerializedName("data")
    val data: GoGreenRanking
) : BaseAPIResponse() {

    class GoGreenRanking(
        @SerializedName("user")
        val user: User,
        @SerializedName("group")
        val group: Group
    )

    /**
     * topTen reuses GoGreenGroupModel for individual entries as well. emptyText holds a string
     * resource id, not display text.
     */
    class User(
        @SerializedName("individualRanking")
        val individualRanking: Int,
        @SerializedName("score")
        val score: Int,
        @SerializedName("topTen")
        val topTen: List<GoGreenGroupModel>,
        val emptyText: Int = R.string.go_green_ranking_individual_empty
    )

    class Group(
        @SerializedName("teamRanking")
        val teamRanking: Int,
        @SerializedName("score")
        val score: Int,
        @SerializedName("topTen")
        val topTen: List<GoGreenGroupModel>,
        val emptyText: Int = R.string.go_green_ranking_team_empty
    )

    class GoGreenGroupModel(
        @SerializedName("groupName")
        val groupName: String,
        @SerializedName("score")
        val score: Int,
        @SerializedName("rank")
        val rank: Int
    )
}

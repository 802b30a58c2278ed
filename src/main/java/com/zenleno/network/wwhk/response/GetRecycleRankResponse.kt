package com.zenleno.network.wwhk.response

import com.google.gson.annotations.SerializedName
import com.zenleno.R
import java.io.Serializable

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
     * resource id, not display text. Every parameter has a default, so Gson builds these through
     * the no-arg constructor and emptyText keeps its default.
     */
    class User(
        @SerializedName("individualRanking")
        val individualRanking: Int = 0,
        @SerializedName("score")
        val score: Int = 0,
        @SerializedName("topTen")
        val topTen: List<GoGreenGroupModel> = emptyList(),
        val emptyText: Int = R.string.go_green_ranking_individual_empty
    )

    class Group(
        @SerializedName("teamRanking")
        val teamRanking: Int = 0,
        @SerializedName("score")
        val score: Int = 0,
        @SerializedName("topTen")
        val topTen: List<GoGreenGroupModel> = emptyList(),
        val emptyText: Int = R.string.go_green_ranking_team_empty
    )

    class GoGreenGroupModel(
        @SerializedName("groupName")
        val groupName: String,
        @SerializedName("score")
        val score: Int,
        @SerializedName("rank")
        val rank: Int
    ) : Serializable
}

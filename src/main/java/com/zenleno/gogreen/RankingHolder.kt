/*
 * Fills one ranking row with a group's name, score and rank number, and gives the top three ranks
 * their own badge background.
 */
package com.zenleno.gogreen

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.R
import com.zenleno.network.wwhk.response.GetRecycleRankResponse

class RankingHolder(root: View)
    : RecyclerView.ViewHolder(root) {

    private val tvRanking: TextView = root.findViewById(R.id.ranking_rank)
    private val tvGroupName: TextView = root.findViewById(R.id.ranking_group_name)
    private val tvSource: TextView = root.findViewById(R.id.ranking_group_source)

    fun bind(m: GetRecycleRankResponse.GoGreenGroupModel) {
        tvGroupName.text = m.groupName
        // The score is shown as a plain number with no grouping or units.
        tvSource.text = m.score.toString()
        // Ranks 1, 2 and 3 get their own drawables. Any other value falls back to the default
        // background, including 0 or a negative rank; rank 4, for example, uses
        // bg_go_green_ground_rank_default.
        val resId = when(m.rank) {
            1 -> R.drawable.gogreen_ranking_st
            2 -> R.drawable.gogreen_ranking_nd
            3 -> R.drawable.gogreen_ranking_rd
            else -> R.drawable.bg_go_green_ground_rank_default
        }
        tvRanking.setBackgroundResource(resId)
        tvRanking.text = m.rank.toString()
    }
}

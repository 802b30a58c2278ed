/*
 * Feeds ranking group models to a RecyclerView, inflating one list_item_ranking row per model and
 * leaving the filling to RankingHolder. The list starts empty, and refresh replaces it with the
 * caller's list and redraws the rows.
 */
package com.zenleno.gogreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.R
import com.zenleno.network.wwhk.response.GetRecycleRankResponse

class RankingAdapter : RecyclerView.Adapter<RankingHolder>() {

    private var models: List<GetRecycleRankResponse.GoGreenGroupModel> = ArrayList()

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RankingHolder =
        RankingHolder(
            LayoutInflater.from(container.context)
                .inflate(R.layout.list_item_ranking, container, false)
        )

    override fun getItemCount(): Int = models.size

    override fun onBindViewHolder(holder: RankingHolder, position: Int) =
        holder.bind(models[position])

    fun refresh(models: List<GetRecycleRankResponse.GoGreenGroupModel>) {
        this.models = models
        // With no item-level notification, every visible row is rebound whatever changed.
        notifyDataSetChanged()
    }
}

/*
 * Shows a list of GroupMembers in a RecyclerView, one cell_go_green_group_member row per member.
 * Each row is filled by ResultHolder.bind, and refresh swaps in new data.
 */
package com.zenleno.gogreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenleno.R
import com.zenleno.network.wwhk.response.GetMyRecycleResultResponse.GroupMembers

class GoGreenResultMemberAdapter() : RecyclerView.Adapter<ResultHolder>() {
    private var groupMembers: ArrayList<GroupMembers> = ArrayList()
    /**
     * Stores the caller's list itself, with no copy, so later changes to that list appear on the
     * next rebind; notifyDataSetChanged redraws every row.
     */
    fun refresh(groupMembers: ArrayList<GroupMembers>) {
        this.groupMembers = groupMembers
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.cell_go_green_group_member, parent, false)
        // The holder gets the parent's context as well as the view.
        return ResultHolder(context, view)

    }

    override fun getItemCount(): Int {
        return groupMembers.size
    }

    private fun getItem(position: Int): GroupMembers {
        return groupMembers[position]
    }

    override fun onBindViewHolder(holder: ResultHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

/*
 * Shows one group member's avatar, user name and score in a result row. The Context passed in is
 * used both for image loading and for reading the string templates.
 */
package com.zenleno.gogreen

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenleno.R
import com.zenleno.network.wwhk.response.GetMyRecycleResultResponse
import com.zenleno.view.CircleImageView

class ResultHolder(val c: Context, v: View)
    : RecyclerView.ViewHolder(v) {

    private var p = v.findViewById<CircleImageView>(R.id.go_green_group_member_pofile)
    private var i = v.findViewById<TextView>(R.id.go_green_group_member_id)
    private var s = v.findViewById<TextView>(R.id.go_green_group_member_score)

    fun bind(m: GetMyRecycleResultResponse.GroupMembers){
        // Glide shows the placeholder drawable until the avatar from userHeadImgUrl is loaded into
        // the circular view.
        Glide.with(c).load(m.userHeadImgUrl).placeholder(R.drawable.profile_pic_placeholder).into(p)
        // The name and score are inserted into string resource templates, so the surrounding
        // wording can differ by locale.
        i.text = String.format(c.getString(R.string.go_green_myresult_id), m.userName)
        s.text = String.format(c.getString(R.string.go_green_myresult_score), m.score)
    }
}

/*
 * Fills the rows of a shared user-info list layout with comments on a recycle bin. Each row hides
 * the sections it does not use, then shows the comment text, a formatted date and the author's
 * avatar loaded through Glide.
 */
package com.zenleno.gogreen

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.R
import com.zenleno.network.wwhk.response.GetRecycleBinResponse
import com.zenleno.util.DateUtil
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.TextView

class GoGreenMarkerAdapter(val recycleBinByIdList: MutableList<GetRecycleBinResponse.Comment>?, rv: RecyclerView) : BaseRecyclerAdapter<GetRecycleBinResponse.Comment, BaseViewHolder>(R.layout.list_item_go_green_user_info, recycleBinByIdList, rv) {
    override fun convert(helper: BaseViewHolder?, item: GetRecycleBinResponse.Comment?) {
        helper?.run {
            // These views are hidden on every bind, so a recycled row never shows them.
            getView<View>(R.id.share_code).visibility = View.GONE
            getView<View>(R.id.ly_type).visibility = View.GONE
            getView<View>(R.id.ly_discover_by).visibility = View.GONE
            getView<View>(R.id.ly_bottom_line).visibility = View.GONE

            item?.run {
                getView<TextView>(R.id.user_comment_view).setText(getCommentText(this.userName, this.comments))

                // The date view is only set when parsing succeeds; otherwise it is left untouched.
                val date = DateUtil.parseQQHKDate(this.createdOn)

                if (date != null) {
                    getView<TextView>(R.id.go_green_date_view).setTextWithString(DateUtil.formatGoGreenDiscoverDate(date))
                }

                // The placeholder stays in place until the avatar loads.
                Glide.with(itemView.context)
                        .load(item.userHeadImgUrl)
                        .placeholder(R.drawable.profile_pic_placeholder)
                        .into(getView<ImageView>(R.id.go_green_info_image_view))
            }
        }
    }

    // Shows "name: comment" with the comment part in bold
    private fun getCommentText(userName: String, userComment: String): Spannable {
        val text = String.format("%s: %s", userName, userComment)
        val string = SpannableString(text)
        // The span starts after the name and its ": " separator. For "Amy" and "Nice" the text is
        // "Amy: Nice", and the span runs from 5 to 9, which bolds "Nice".
        string.setSpan(StyleSpan(Typeface.BOLD), userName.length + 1 + 1, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return string
    }
}

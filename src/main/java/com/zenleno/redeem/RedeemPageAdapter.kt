package com.zenleno.redeem

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.R
import com.zenleno.network.wwhk.response.Redeem
import com.zenleno.util.DateUtil
import com.zenleno.util.TextUtils
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.TextView

/**
 * Rows of the redemption history (list_item_redeem_history). The same layout heads the detail
 * page through RedeemHistoryListItemView, which shows it expanded; here each row is collapsed
 * with an arrow and a bottom line.
 */
class RedeemPageAdapter(data: ArrayList<Redeem>, recyclerView: RecyclerView) :
    BaseRecyclerAdapter<Redeem, BaseViewHolder>(R.layout.list_item_redeem_history, data, recyclerView) {

    override fun convert(helper: BaseViewHolder, item: Redeem) {
        helper.setVisible(R.id.arrow_image_view, true)
        helper.getView<View>(R.id.detail_divider).visibility = View.GONE
        helper.getView<View>(R.id.base_line).visibility = View.VISIBLE

        Glide.with(helper.itemView.context)
            .load(item.giftPictureURL)
            .into(helper.getView<ImageView>(R.id.redeem_image_view))
        TextUtils.setHtmlText(helper.getView<TextView>(R.id.redeem_title_text_view), item.giftName)

        val quantityView = helper.getView<TextView>(R.id.tv_quantity)
        item.quantity?.let {
            quantityView.setTextWithString("x$it")
            quantityView.visibility = View.VISIBLE
        } ?: run {
            quantityView.visibility = View.GONE
        }

        // A valid coupon shows the date it runs out; an invalid one says whether it was used or
        // ran out, as the detail page does.
        val groupValidDate = helper.getView<View>(R.id.group_valid_date)
        val invalidDateTextView = helper.getView<TextView>(R.id.invalid_date_text_view)
        if (item.isValid()) {
            groupValidDate.visibility = View.VISIBLE
            invalidDateTextView.visibility = View.GONE
            val overdueTime = DateUtil.parseBackendGenericDate(item.overdueTime)
            helper.getView<TextView>(R.id.valid_date)
                .setTextWithString(DateUtil.formatDisplayValidDate(overdueTime))
        } else {
            groupValidDate.visibility = View.GONE
            invalidDateTextView.visibility = View.VISIBLE
            if (item.usedTime != null) {
                invalidDateTextView.setTextById(R.string.redeem_history_redemption_used)
            } else {
                invalidDateTextView.setTextById(R.string.redeem_history_expired)
            }
        }
    }
}

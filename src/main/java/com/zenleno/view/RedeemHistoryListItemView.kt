/*
 * Redeem-history row view that inflates its layout and, at construction, sets it to a read-only
 * detail style: not clickable, with no arrow or baseline, a visible divider and no limit on title
 * lines.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zenleno.databinding.ListItemRedeemHistoryBinding

class RedeemHistoryListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private val binding: ListItemRedeemHistoryBinding =
        ListItemRedeemHistoryBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        binding.run {
            lyMainRedeemHistory.isClickable = false
            arrowImageView.visibility = View.GONE
            // MAX_VALUE lets the title wrap onto as many lines as it needs.
            redeemTitleTextView.maxLines = Integer.MAX_VALUE
            detailDivider.visibility = View.VISIBLE
            baseLine.visibility = View.GONE
        }
    }

}

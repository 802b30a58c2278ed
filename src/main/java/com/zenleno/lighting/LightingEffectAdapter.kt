/*
 * Binds each color to a list row. The row's background takes the color, and the tick is shown only
 * on the row whose layout position equals LightingEffectView.currentColorPosition.
 */
package com.zenleno.lighting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.R
import com.zenleno.view.BaseRecyclerAdapter

class LightingEffectAdapter(data: List<Int>, rv: RecyclerView) :
    BaseRecyclerAdapter<Int, BaseViewHolder>(R.layout.list_item_lighting_effect, data, rv) {

    override fun convert(helper: BaseViewHolder?, item: Int?) {
        // A null item leaves the row as it was.
        item ?: return

        helper?.getView<View>(R.id.tick_view)?.visibility =
            if (helper?.layoutPosition == LightingEffectView.currentColorPosition)
                View.VISIBLE
            else View.GONE

        helper?.getView<View>(R.id.ly_lighting_effect)?.apply {
            setBackgroundColor(item)
        }
    }
}

/*
 * Binds each nearest retail location into the NearestLocationView of its list row, filling in
 * name, address and pin icon. The supplied list is copied with toMutableList, so later changes to
 * the caller's list are not seen; a null list passes null to the base adapter.
 */
package com.zenleno.retail

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.R
import com.zenleno.network.wwhk.response.NearestRetailLocationResponse
import com.zenleno.view.BaseRecyclerAdapter

class NearestRetailAdapter(data: List<NearestRetailLocationResponse.RetailLocation>?, rv: RecyclerView): BaseRecyclerAdapter<NearestRetailLocationResponse.RetailLocation, BaseViewHolder>(R.layout.list_item_retail_location, data?.toMutableList(), rv)
{
    override fun convert(helper: BaseViewHolder?, item: NearestRetailLocationResponse.RetailLocation?)
    {
        // With a null item or holder the row is left as it was.
        if (item != null && helper != null)
        {
            val retailView = helper.getView<NearestLocationView>(R.id.retail_view)
            retailView?.apply {
                setTitle(item.name)
                setAddress(item.address)
                setIconType(item.pinIcon)
            }
        }
    }
}

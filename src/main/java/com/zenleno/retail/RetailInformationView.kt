/*
 * A legend of retail types, each shown as its marker icon beside its type name, taken from the
 * keys of Memory.retailLocationMap. The adapter is lateinit and only created in notifyDataChanged,
 * so that call must come before anything reads adapter. Each call refills the shared list and
 * binds a fresh adapter to the RecyclerView.
 */
package com.zenleno.retail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.Memory
import com.zenleno.R
import com.zenleno.databinding.LayoutLocatorInformationDetailGenericBinding
import com.zenleno.rvm.LocationUIManager
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.TextView

class RetailInformationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr)
{
    private val binding = LayoutLocatorInformationDetailGenericBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The same list object is handed to the adapter, so clearing and refilling it changes what the
     * adapter shows.
     */
    private val retailList = mutableListOf<RetailKey>()
    lateinit var adapter: RetailInformationAdapter

    private fun initAdapter()
    {
        adapter = RetailInformationAdapter(retailList, binding.rvRetailHint).apply { binding.rvRetailHint.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }
    }

    fun notifyDataChanged()
    {
        retailList.clear()
        // A null map gives an empty legend. Rows follow the key iteration order; displayOrder is
        // not applied here.
        retailList.addAll(Memory.retailLocationMap?.keys?.toMutableList() ?: mutableListOf())
        // A new adapter and layout manager are built on every call, not only the first.
        initAdapter()
        adapter.notifyDataSetChanged()
    }

    class RetailInformationAdapter(list: List<RetailKey>, rv: RecyclerView): BaseRecyclerAdapter<RetailKey, BaseViewHolder>(R.layout.list_item_retail_information_detail, list, rv)
    {
        override fun convert(viewHolder: BaseViewHolder, location: RetailKey?)
        {
            // A null key leaves the row unchanged.
            location?.apply {
                viewHolder.getView<ImageView>(R.id.icon_view).setImageResource(LocationUIManager.getRetailGoogleMapMarker(pinIcon))
                viewHolder.getView<TextView>(R.id.title_view).text = retailType
            }
        }
    }
}

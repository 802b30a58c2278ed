/*
 * An abstract base for retail dialog lists in which every row uses the location-list item layout.
 */
package com.zenleno.retail

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.R
import com.zenleno.view.BaseRecyclerAdapter

abstract class RetailDialogListAdapter<T>(list: List<T>, rv: RecyclerView): BaseRecyclerAdapter<T, BaseViewHolder>(R.layout.list_item_location_list, list, rv)

/*
 * A FrameLayout that inflates the locator information detail layout into itself and lists machine
 * types, each as an icon and a name. updateList copies the given types into typeList. It then
 * builds a new RvmInformationAdapter over that same list and binding.rvRetailHint, sets a vertical
 * layout manager, and notifies the adapter. adapter is lateinit, so reading it before the first
 * updateList throws UninitializedPropertyAccessException.
 */
package com.zenleno.rvm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.R
import com.zenleno.databinding.LayoutLocatorInformationDetailGenericBinding
import com.zenleno.network.wwhk.response.MachineTypeListResponse
import com.zenleno.view.BaseRecyclerAdapter
import com.zenleno.view.TextView

class RvmInformationView : FrameLayout {
    lateinit var adapter:RvmInformationAdapter
    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * attachToRoot is true, so the inflated layout becomes this view's child.
     */
    private val binding: LayoutLocatorInformationDetailGenericBinding =
        LayoutLocatorInformationDetailGenericBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    private val typeList = mutableListOf<MachineTypeListResponse.Type>()

    private fun initAdapter(){
        // The adapter gets typeList itself, not a copy, and a fresh adapter is built on every
        // updateList call.
        adapter = RvmInformationAdapter(typeList, binding.rvRetailHint)
        binding.rvRetailHint.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun updateList(dataList:MutableList<MachineTypeListResponse.Type>){
        // Clearing first makes each call replace the shown types rather than append to them.
        typeList.clear()
        typeList.addAll(dataList)
        initAdapter()
        adapter.notifyDataSetChanged()
    }

    class RvmInformationAdapter(list: MutableList<MachineTypeListResponse.Type>, rv:RecyclerView) :
        BaseRecyclerAdapter<MachineTypeListResponse.Type, BaseViewHolder>(
            R.layout.list_item_retail_information_detail,list,rv) {


        /**
         * Rows whose view or item is null are skipped. Glide loads pinImagePath into the icon
         * asynchronously.
         */
        override fun convert(viewHolder: BaseViewHolder?, item: MachineTypeListResponse.Type?) {
            val iconView = viewHolder?.getView<ImageView>(R.id.icon_view)
            val titleView = viewHolder?.getView<TextView>(R.id.title_view)
            if (iconView != null) {
                Glide.with(mContext).load(item?.pinImagePath).into(iconView)
            }

            if (titleView != null) {
                titleView.text = item?.machineTypeName
            }


        }

    }
}

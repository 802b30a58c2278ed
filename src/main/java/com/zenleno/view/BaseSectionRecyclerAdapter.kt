/*
 * Section adapter with separate item and header layouts that binds to the RecyclerView on
 * construction and offers loading, caller-chosen and network-error empty views, the last one
 * calling a retry listener.
 */
package com.zenleno.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity
import com.zenleno.R

/**
 * Accepts a list of any subtype of T and casts it to MutableList<T> for the base adapter; generic
 * types are erased, so the cast is not checked at runtime.
 */
abstract class BaseSectionRecyclerAdapter<T : SectionEntity<*>, V : BaseViewHolder>(
    layoutResId: Int,
    layoutHeaderResId: Int,
    data: MutableList<out T>?,
    rv: RecyclerView
) :
    BaseSectionQuickAdapter<T, V>(
        layoutResId,
        layoutHeaderResId,
        data as MutableList<T>?
    ) {
    init {
        bindToRecyclerView(rv)
    }

    private var onNetWorkRetryListener: OnNetWorkRetryListener? = null
    fun setOnNetWorkRetryListener(listener: OnNetWorkRetryListener?) { onNetWorkRetryListener = listener }

    fun showLoadingView() {
        // Inflates into the RecyclerView's parent, so the RecyclerView must already sit inside a
        // ViewGroup.
        setEmptyView(R.layout.dialog_custom, recyclerView.parent as ViewGroup)
    }

    fun showEmptyView(resId: Int) {
        setEmptyView(resId, recyclerView.parent as ViewGroup)
    }

    /**
     * 无网络异常
     */
    fun showNoNetworkView() {
        val noNetView = View.inflate(mContext, R.layout.layout_network_error, null)
        noNetView.findViewById<TextView>(R.id.no_network_entry).setOnClickListener {
            // Does nothing until setOnNetWorkRetryListener has supplied a listener.
            onNetWorkRetryListener?.onRetry()
        }
        setEmptyView(noNetView)
    }

    interface OnNetWorkRetryListener {
        fun onRetry()
    }
}

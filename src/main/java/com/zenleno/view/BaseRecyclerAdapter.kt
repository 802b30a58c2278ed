/*
 * Abstract BaseQuickAdapter that binds itself to the given RecyclerView at construction and swaps
 * its empty view between a loading layout, a caller-chosen layout and a network-error layout whose
 * retry entry calls the registered listener.
 */
package com.zenleno.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenleno.R

abstract class BaseRecyclerAdapter<T, V : BaseViewHolder>(layoutResId: Int, data: List<T>?, rv: RecyclerView) :
    BaseQuickAdapter<T, V>(layoutResId, data) {
    init {
        bindToRecyclerView(rv)
    }

    private var onNetWorkRetryListener: OnNetWorkRetryListener? = null
    fun setOnNetWorkRetryListener(listener: OnNetWorkRetryListener?) { onNetWorkRetryListener = listener }

    fun showLoadingView() {
        // Inflates into the RecyclerView's parent, so the RecyclerView must already sit inside a
        // ViewGroup; bindToRecyclerView in init supplies recyclerView.
        setEmptyView(R.layout.dialog_custom, recyclerView.parent as ViewGroup)
    }

    fun showEmptyView(resId: Int) {
        setEmptyView(resId, recyclerView.parent as ViewGroup)
    }

    /**
     * 显示无网络异常
     */
    fun showNoNetworkView() {
        val noNetView = View.inflate(mContext, R.layout.layout_network_error, null)
        noNetView.findViewById<TextView>(R.id.no_network_entry).setOnClickListener {
            onNetWorkRetryListener?.onRetry()
        }
        setEmptyView(noNetView)
    }
    interface OnNetWorkRetryListener {
        fun onRetry()
    }
}

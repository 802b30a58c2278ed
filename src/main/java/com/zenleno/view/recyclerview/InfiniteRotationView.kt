package com.zenleno.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zenleno.databinding.ViewInfiniteRotationBinding

/**
 * A horizontal carousel that snaps to one item at a time and, while auto-scrolling, moves to the
 * next item every interval, going round from the last item back to the first.
 */
class InfiniteRotationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    private val binding = ViewInfiniteRotationBinding.inflate(LayoutInflater.from(context), this)
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private var itemCount = 0
    private var intervalMillis = 0L

    private val scrollToNext = object : Runnable {
        override fun run() {
            // No visible item gives -1, so the carousel starts again from the first item.
            val next = (layoutManager.findFirstVisibleItemPosition() + 1) % itemCount
            binding.recyclerViewHorizontalList.smoothScrollToPosition(next)
            postDelayed(this, intervalMillis)
        }
    }

    init {
        binding.recyclerViewHorizontalList.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(binding.recyclerViewHorizontalList)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding.recyclerViewHorizontalList.adapter = adapter
    }

    /**
     * Restarts the rotation over itemCount items. With one item or none there is nothing to rotate.
     */
    fun autoScroll(itemCount: Int, intervalMillis: Long) {
        stopAutoScroll()
        this.itemCount = itemCount
        this.intervalMillis = intervalMillis
        if (itemCount > 1) {
            postDelayed(scrollToNext, intervalMillis)
        }
    }

    fun stopAutoScroll() {
        removeCallbacks(scrollToNext)
    }
}

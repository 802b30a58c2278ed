package com.zenleno.gogreen

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs named by the pager's page titles. The tab of the current page is drawn larger;
 * tapping a tab shows its page.
 */
class ScaleTabLayoutCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    /**
     * Builds one tab a page, so the pager's adapter must be set first.
     */
    fun setViewPager(viewPager: ViewPager) {
        removeAllViews()
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setOnClickListener { viewPager.currentItem = i }
            }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        select(viewPager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val scale = if (i == position) SELECTED_SCALE else 1f
            getChildAt(i).apply {
                isSelected = i == position
                animate().scaleX(scale).scaleY(scale)
            }
        }
    }

    companion object {
        private const val SELECTED_SCALE = 1.2f
    }
}

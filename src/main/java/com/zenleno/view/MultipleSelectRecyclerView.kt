/*
 * A RecyclerView whose height is capped at 320dp. onMeasure replaces the parent's height spec with
 * an AT_MOST spec of that size, so the list wraps its content up to the cap and scrolls past it.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class MultipleSelectRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RecyclerView(context, attrs, defStyleAttr) {


    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        heightSpec = MeasureSpec.makeMeasureSpec(UIUtil.convertDpToPx(context, 320f).toInt(),
                MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, heightSpec)
    }
}

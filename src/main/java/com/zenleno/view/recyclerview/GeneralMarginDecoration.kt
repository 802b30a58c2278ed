package com.zenleno.view.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same margins, read from dimension resources. Without a context the
 * margins are 0.
 */
class GeneralMarginDecoration(
    context: Context?,
    @DimenRes left: Int,
    @DimenRes top: Int,
    @DimenRes right: Int,
    @DimenRes bottom: Int
) : RecyclerView.ItemDecoration() {

    private val margins = listOf(left, top, right, bottom).map {
        context?.resources?.getDimensionPixelSize(it) ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margins[0], margins[1], margins[2], margins[3])
    }
}

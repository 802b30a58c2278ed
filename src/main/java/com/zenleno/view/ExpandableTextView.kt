package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.widget.LinearLayout
import android.widget.TextView

import com.zenleno.R

/**
 * A text that shows its first MAX_COLLAPSED_LINES lines, with a toggle under it to expand and
 * collapse it; the toggle shows only when the text is longer. Nested children with the ids
 * expandable_text and expand_collapse are used as the text and the toggle, otherwise they are
 * made here. The collapsed state of each list position is kept in the caller's array.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    fun interface OnExpandStateChangeListener {
        fun onExpandStateChanged(textView: TextView, isExpanded: Boolean)
    }

    private val textView: TextView by lazy {
        findViewById(R.id.expandable_text) ?: TextView(context).also { addView(it) }
    }
    private val toggleView: TextView by lazy {
        (findViewById(R.id.expand_collapse) ?: TextView(context).also { addView(it) }).apply {
            setOnClickListener { toggle() }
        }
    }
    private var collapsed = true
    private var collapsedStatus: SparseBooleanArray? = null
    private var position = 0
    // Set when the text changes, so the next measure checks again whether the toggle is needed.
    private var relayout = false
    private var listener: OnExpandStateChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener?) {
        this.listener = listener
    }

    fun setText(text: CharSequence?, collapsedStatus: SparseBooleanArray, position: Int) {
        this.collapsedStatus = collapsedStatus
        this.position = position
        collapsed = collapsedStatus.get(position, true)
        relayout = true
        textView.text = text
        updateToggle()
        visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!relayout || visibility == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        relayout = false
        // Measured in full first, to learn whether the text is longer than the collapsed height.
        toggleView.visibility = GONE
        textView.maxLines = Int.MAX_VALUE
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (textView.lineCount <= MAX_COLLAPSED_LINES) {
            return
        }
        toggleView.visibility = VISIBLE
        if (collapsed) {
            textView.maxLines = MAX_COLLAPSED_LINES
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun toggle() {
        collapsed = !collapsed
        collapsedStatus?.put(position, collapsed)
        updateToggle()
        textView.maxLines = if (collapsed) MAX_COLLAPSED_LINES else Int.MAX_VALUE
        listener?.onExpandStateChanged(textView, !collapsed)
    }

    private fun updateToggle() {
        toggleView.text = if (collapsed) EXPAND_MARK else COLLAPSE_MARK
    }

    companion object {
        private const val MAX_COLLAPSED_LINES = 3
        private const val EXPAND_MARK = "\u25BC"
        private const val COLLAPSE_MARK = "\u25B2"
    }
}

/*
 * A list row whose title and image come from XML attributes at construction. The public setters
 * later update both the stored resource id and the shown view.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zenleno.R
import com.zenleno.databinding.ListItemPointHistoryBinding

class PointHistoryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ListItemPointHistoryBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: Int = 0
    private var imageRes: Int = 0
    private var point: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PointHistoryItemView).apply {
            try {
                // attribute indices within R.styleable.PointHistoryItemView
                title = getResourceId(2, 0)
                imageRes = getResourceId(1, 0)
                point = getInteger(0, 0)
            } finally {
                recycle()
            }
        }
        // Zero marks an absent attribute, in which case the layout's own text or image stays in
        // place.
        if (title != 0) setTitle(title)
        if (imageRes != 0) setImage(imageRes)
    }

    /**
     * Takes a string resource id, not text, and stores it so the field follows the last call.
     */
    fun setTitle(title: Int) {
        this.title = title
        this.binding.ptHistoryTitle.setTextById(title)
    }

    fun setImage(resId: Int) {
        this.imageRes = resId
        this.binding.ptHistoryImageView.setImageResource(resId)
    }

}

/*
 * Shows a star rating bar inside a clickable, elevated card that can be marked selected, with both
 * values first read from XML attributes. The constructor reads the attributes, then initView
 * inflates the layout and pushes both values through setViewSelected and setRating, so the fields
 * and the view start out matching. A click does not change the selection itself. It reports the
 * current View.isSelected to the listener, which can then call toggleSelected.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zenleno.R
import com.zenleno.databinding.LayoutGiftStarSelectBinding

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

open class GiftStarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutGiftStarSelectBinding
    var onStarSelectListener: OnStarSelectListener? = null
    var rating: Float? = 0f
    /**
     * Read with !! in toggleSelected, so setting it to null from outside makes the next toggle
     * throw.
     */
    var isViewSelected: Boolean? = false

    init {
        // Read before initView so the XML values are in place when initView applies them to the
        // inflated layout.
        context.obtainStyledAttributes(attrs, R.styleable.GiftStarView).apply {
            try {
                // attribute indices within R.styleable.GiftStarView
                rating = getFloat(1, 0f)
                isViewSelected = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
        initView()
    }

    private fun initView() {
        binding = LayoutGiftStarSelectBinding.inflate(LayoutInflater.from(context), this, true)
        isClickable = true
        background = ContextCompat.getDrawable(context, R.drawable.bg_gift_star)
        elevation = UIUtil.convertDpToPx(context, 3f)
        setViewSelected(isViewSelected!!)
        setRating(rating!!)
        setOnClickListener {
            onStarSelectListener?.onSelected(it, isSelected)
        }
    }

    fun setViewSelected(isSelected: Boolean) {
        isViewSelected = isSelected
        this.isSelected = isSelected
    }

    fun toggleSelected() {
        setViewSelected(!isViewSelected!!)
    }

    fun setRating(rating: Float) {
        this.rating = rating
        binding.giftRatingStar.rating = rating
    }

    interface OnStarSelectListener {
        fun onSelected(v: View, isSelected: Boolean)
    }

    companion object {

        const val EDIT_TXT_HINT = "EDIT_TXT_HINT"
    }
}

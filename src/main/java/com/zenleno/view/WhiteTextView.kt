package com.zenleno.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView drawn in white, for text on the coloured buttons and backgrounds.
 */
class WhiteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextColor(Color.WHITE)
    }
}

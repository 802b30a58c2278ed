/*
 * Inflates a fixed layout and sets its selected state and label text once, from XML attributes, at
 * construction.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zenleno.R
import com.zenleno.databinding.ViewLightingBinding

class LightingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewLightingBinding.inflate(LayoutInflater.from(context), this, true)

    private var textId: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LightingView).apply {
            try {
                // attribute indices within R.styleable.LightingView
                isSelected = getBoolean(0, false)
                textId = getResourceId(1, 0)
            } finally {
                recycle()
            }
        }
        // An id of 0 means the attribute was absent, so the text keeps whatever the layout gave
        // it.
        if (textId != 0) binding.tvLighting.setTextById(textId)
    }
}

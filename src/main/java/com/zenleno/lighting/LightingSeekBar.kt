/*
 * Wraps a SeekBar inflated from its own layout binding and exposes it through getSeekBar, so the
 * lighting panel can set its progress and listen for changes.
 */
package com.zenleno.lighting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.zenleno.databinding.LayoutLightingSeekbarBinding

class LightingSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr){

    private val binding = LayoutLightingSeekbarBinding.inflate(LayoutInflater.from(context), this)

    fun getSeekBar(): SeekBar {
        return binding.seekBar
    }
}

/*
 * A header with an arrow that turns to show the open or closed state. updateState flips the flag,
 * animates the arrow, then passes the new state to the caller's action, which does the actual
 * expanding or collapsing.
 */
package com.zenleno.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zenleno.databinding.LayoutLocatorInformationBinding

class LocatorInformationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutLocatorInformationBinding.inflate(LayoutInflater.from(context), this, true)
    var isExpand: Boolean = false

    fun updateState(action: (isExpand: Boolean) -> Unit) {
        isExpand = !isExpand
        updateArrow()
        action.invoke(isExpand)
    }

    private fun updateArrow() {
        when {
            isExpand -> {
                // The rotation checks skip the animation while the arrow is mid-turn. For example,
                // a tap at 270 degrees flips the flag, but the arrow keeps moving to 360.
                if (binding.expendArrow.rotation == 360f || binding.expendArrow.rotation == 0f) binding.expendArrow.animate().rotation(180f).setDuration(300).start()
            }
            binding.expendArrow.rotation == 180f -> binding.expendArrow.animate().rotation(360f).setDuration(300).start()
        }
    }
}

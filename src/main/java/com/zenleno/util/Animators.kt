package com.zenleno.util

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.zenleno.seekbar.BubbleSeekBar
import com.zenleno.view.LanguageChangableView

/**
 * Count-up animations. The caller starts the returned animator.
 */
object Animators {

    private const val DURATION = 1500L

    /**
     * Fills the bar from 0 to progress percent while valueView counts from 0 up to value. A null
     * value leaves the text as it is.
     */
    fun makeDeterminateCircularPrimaryProgressAnimator(
        seekBar: BubbleSeekBar,
        progress: Int,
        valueView: TextView,
        value: Int?
    ): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = DURATION
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            val fraction = it.animatedValue as Float
            seekBar.progress = progress * fraction
            value?.let { end -> setText(valueView, (end * fraction).toInt()) }
        }
        return animator
    }

    /**
     * Counts textView from 0 up to value.
     */
    fun makeDeterminateCircularTextViewProgressAnimator(textView: TextView, value: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(0, value)
        animator.duration = DURATION
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { setText(textView, it.animatedValue as Int) }
        return animator
    }

    /**
     * A localisable view is given the number as literal text, so a language change does not put
     * its layout text back.
     */
    private fun setText(textView: TextView, number: Int) {
        if (textView is LanguageChangableView) {
            textView.setTextWithString(number.toString())
        } else {
            textView.text = number.toString()
        }
    }
}

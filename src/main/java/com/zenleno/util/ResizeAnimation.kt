/*
 * Animates a view's layout height linearly between two values by rewriting layoutParams.height on
 * each frame and requesting a new layout.
 */
package com.zenleno.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(view: View, targetHeight: Int, startHeight: Int) :
    Animation() {

    lateinit var view: View

    var targetHeight = targetHeight
    var startHeight = startHeight

    init {
        this.view = view
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // For example, start 0, target 200 and interpolatedTime 0.25 give 50 px; toInt truncates
        // any fraction.
        val newHeight =
            (startHeight + (targetHeight - startHeight) * interpolatedTime).toInt()
        view.layoutParams.height = newHeight
        view.requestLayout()
    }

}

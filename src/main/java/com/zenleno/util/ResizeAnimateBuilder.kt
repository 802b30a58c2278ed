/*
 * Expands a bottom view from zero height to its natural height with a 300 ms ResizeAnimation.
 * showBottomView collapses the view to 0 and makes it visible. It then waits for the next global
 * layout, measures the content height with the current width held fixed, and animates the height
 * up to that value.
 */
package com.zenleno.util

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation

class ResizeAnimateBuilder {

    companion object {
        const val ANIMATION_TIME = 300L
    }

    class Builder {
        private var topView: View? = null
        private var bottomView: View? = null
        /**
         * Holds the running animation and is reset to null when the animation ends; it is also
         * null before the first layout callback.
         */
        var resizeAnimation: ResizeAnimation? = null

        fun addTopView(topView: View): Builder {
            this.topView = topView
            return this
        }

        fun addBottomView(bottomView: View): Builder {
            this.bottomView = bottomView
            return this
        }

        fun showBottomView(){
            bottomView?.let {
                // Starting at 0 makes the first drawn frame collapsed; the layout pass that
                // follows fires the listener below.
                it.layoutParams.height = 0
                it.visibility = View.VISIBLE
                it.viewTreeObserver?.apply {
                        // Once laid out, grow the view from height 0 to its measured height
                        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Width is held at the laid-out width and height is unconstrained,
                                // so measuredHeight is the full content height at that width. For
                                // example, text that wraps to three lines at the current width
                                // yields the height of three lines.
                                it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                                val targetHeight = it.measuredHeight
                                resizeAnimation = ResizeAnimation(it, targetHeight, 0)
                                resizeAnimation?.duration = ANIMATION_TIME
                                resizeAnimation?.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationRepeat(animation: Animation?) {

                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        it.clearAnimation()
                                        resizeAnimation = null
                                        it.visibility = View.VISIBLE
                                    }

                                    override fun onAnimationStart(animation: Animation?) {

                                    }

                                })
                                it.startAnimation(resizeAnimation)
                                // Removed after the first callback so that later layouts,
                                // including those the animation itself requests, do not start it
                                // again.
                                it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                    }
            }
        }

        fun hideBottomView(){

        }

    }
}

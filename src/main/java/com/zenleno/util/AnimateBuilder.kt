/*
 * Slides views vertically by their own height using 300 ms translate animations set up through a
 * fluent builder. show() slides hideView down, makes it gone, then slides showView up into place
 * and makes the enableClick views clickable; with no hideView it goes straight to the show step.
 * showStartAnimation() slides showView in, and two seconds after that ends, showHiddenAnimation()
 * slides it back down and makes it gone. The setters must be called before any start method, since
 * each start method reads the stored views when it runs.
 */
package com.zenleno.util

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.zenleno.extension.toGone
import com.zenleno.extension.toVisible
import com.zenleno.extension.isVisible

class AnimateBuilder {

    companion object {
        const val ANIMATION_TIME = 300L
    }

    class Builder {
        private var hideView: View? = null
        private var showView: View? = null
        private var hideAnimation: TranslateAnimation? = null
        private var showAnimation: TranslateAnimation? = null
        /**
         * These views are made clickable when the show step begins; the single-view overload wraps
         * its argument in a one-element set.
         */
        private var enableClick: Set<View>? = null
        /**
         * Made non-clickable when each hide or show animation in this builder starts.
         */
        private var disableClick: View? = null

        /**
         * True from the start to the end of the slide-in in showStartAnimation, and for the whole
         * slide-out in showHiddenAnimation; a hide request made while it is true is ignored.
         */
        var isAnimating = false

        fun afterHide(view: View): AnimateBuilder.Builder {
            this.hideView = view
            return this
        }

        fun viewDisableClick(view: View): AnimateBuilder.Builder {
            this.disableClick = view
            return this
        }

        fun viewEnableClick(view: View): AnimateBuilder.Builder {
            this.enableClick = setOf(view)
            return this
        }

        fun viewEnableClick(view: Set<View>): AnimateBuilder.Builder {
            this.enableClick = view
            return this
        }

        fun afterShow(view: View): AnimateBuilder.Builder {
            this.showView = view
            return this
        }

        fun show() {
            // Y moves from 0 to 1 times the view's own height, so the view slides down by its full
            // height; for example, a 200 px view ends 200 px lower.
            hideAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1f
            )
            hideAnimation?.duration = ANIMATION_TIME

            // Reverse of the hide motion: the view starts one height below its layout position and
            // ends at it.
            showAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f
            )
            showAnimation?.duration = ANIMATION_TIME

            hideAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    hideView?.toGone()

                    startShowAnimation()
                }

                override fun onAnimationStart(animation: Animation?) {
                    disableClick?.isClickable = false
                }
            })

            // With no view to hide, the show step runs at once, so show() also covers a first
            // appearance.
            if (hideView != null) {
                hideView?.startAnimation(hideAnimation)
            } else {
                startShowAnimation()
            }
        }

        private fun startShowAnimation() {
            // The view is made visible before its animation starts so that it is drawn while
            // sliding in.
            showView?.toVisible()
            enableClick?.forEach {
                it.isClickable = true
            }
            showView?.startAnimation(showAnimation)
        }

        @Synchronized
        fun showStartAnimation(){
            showAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f
            )
            showAnimation?.duration = ANIMATION_TIME
            showAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {
                    disableClick?.isClickable = false
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isAnimating = false
                    // Hide the shown view again after a short pause
                    Handler()
                        .postDelayed({
                            showHiddenAnimation()
                        }, 2000)
                }
            })

            showView?.toVisible()
            showView?.startAnimation(showAnimation)

        }

        @Synchronized
        fun showHiddenAnimation(){
            // Skips when a slide is already running or the view is no longer visible, so a repeat
            // call or the delayed call after an earlier hide does nothing.
            if(!isAnimating && showView!!.isVisible()) {
                isAnimating = true
                hideAnimation = TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF,
                    0f,
                    TranslateAnimation.RELATIVE_TO_SELF,
                    0f,
                    TranslateAnimation.RELATIVE_TO_SELF,
                    0f,
                    TranslateAnimation.RELATIVE_TO_SELF,
                    1f
                )
                hideAnimation?.duration = ANIMATION_TIME
                hideAnimation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {
                        disableClick?.isClickable = false
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Made gone after the slide-out, so the view stops taking layout space and
                        // the next isVisible check fails.
                        showView?.toGone()
                        isAnimating = false
                    }
                })

                showView?.startAnimation(hideAnimation)
            }
        }

    }
}

/*
 * An EditText that remembers its compound drawables and, on each touch-down, reports the hit
 * drawable to a DrawableClickListener. setCompoundDrawables records the drawables that
 * onTouchEvent tests, checking bottom, top, left and then right, and the first hit decides.
 */
package com.zenleno.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent

class DrawableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {
    private var drawableLeft: Drawable? = null
    private var drawableRight: Drawable? = null
    private var drawableTop: Drawable? = null
    private var drawableBottom: Drawable? = null
    private var clickListener: DrawableClickListener? = null

    var actionX: Int = 0
    var actionY: Int = 0

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Only non-null arguments overwrite a stored drawable, so a drawable cleared by passing
        // null stays stored for hit tests.
        if (left != null) {
            drawableLeft = left
        }
        if (right != null) {
            drawableRight = right
        }
        if (top != null) {
            drawableTop = top
        }
        if (bottom != null) {
            drawableBottom = bottom
        }

        super.setCompoundDrawables(left, top, right, bottom)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            actionX = event.x.toInt()
            actionY = event.y.toInt()
            drawableBottom?.apply {
                if (bounds.contains(actionX, actionY)) {
                    clickListener?.onClick(DrawableClickListener.DrawablePosition.BOTTOM)

                    // A bottom or top hit still passes the event to super, so the field handles
                    // the touch as usual.
                    return super.onTouchEvent(event)
                }
            }
            drawableTop?.apply {
                if (bounds.contains(actionX, actionY)) {
                    clickListener?.onClick(DrawableClickListener.DrawablePosition.TOP)

                    return super.onTouchEvent(event)
                }
            }

            drawableLeft?.apply {
                val bounds: Rect = this.bounds
                val density: Float = resources.displayMetrics.density
                // Extra tap area of 13dp around the left drawable
                val extraTapArea: Int = (13 * density + 0.5).toInt()
                var x = actionX
                var y = actionY
                // If the raw point misses, both coordinates shift back by the extra area where the
                // result stays positive, and y is then lowered to x if x is smaller. At density 2
                // the area is 26, so a touch at (30, 10) gives x=4, keeps y=10, then sets y to 4,
                // and (4, 4) is tested.
                if (!bounds.contains(x, y)) {
                    val shiftedX = actionX - extraTapArea
                    val shiftedY = actionY - extraTapArea
                    x = if (shiftedX > 0) shiftedX else actionX
                    y = if (shiftedY > 0) shiftedY else actionY
                    if (x < y) {
                        y = x
                    }
                }
                if (bounds.contains(x, y) && clickListener != null) {
                    clickListener!!.onClick(DrawableClickListener.DrawablePosition.LEFT)
                    // A hit with a listener set is rewritten as ACTION_CANCEL and returns false,
                    // so super never sees the touch.
                    event.action = MotionEvent.ACTION_CANCEL
                    return false
                }
            }

            drawableRight?.apply {
                val bounds: Rect = this.bounds
                var x = actionX + 13
                var y = actionY - 13
                // width here is the view's width, so x becomes the distance from the nudged touch
                // to the right edge. For width 400 and a touch at (370, 30): x=383, offset=17,
                // y=17, and (17, 17) is tested. A non-positive offset gets 13 added, and a
                // non-positive y falls back to actionY.
                var offset = width - x
                if (offset <= 0) {
                    offset += 13
                }
                x = offset
                offset = y
                if (y <= 0) {
                    offset = actionY
                }
                y = offset
                if (bounds.contains(x, y) && clickListener != null) {
                    clickListener!!.onClick(DrawableClickListener.DrawablePosition.RIGHT)
                    event.action = MotionEvent.ACTION_CANCEL
                    return false
                }
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)

    }

    /**
     * Replaces any previous listener. With none set, left and right hits aren't consumed, and top
     * and bottom hits report nothing.
     */
    fun setDrawableClickListener(listener: DrawableClickListener) {
        clickListener = listener
    }

    interface DrawableClickListener {
        fun onClick(target: DrawablePosition)

        enum class DrawablePosition {
            TOP, BOTTOM, LEFT, RIGHT
        }

    }
}

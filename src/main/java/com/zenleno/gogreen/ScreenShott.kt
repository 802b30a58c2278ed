package com.zenleno.gogreen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Captures what a view draws into a bitmap, for sharing.
 */
class ScreenShott private constructor() {

    /**
     * The bitmap has the view's size. A view that has not been laid out yet, such as one made
     * visible just before the call, is measured and laid out at its wanted size first; a view
     * with no size at all gives a 1×1 bitmap.
     */
    fun takeScreenShotOfView(view: View): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(unspecified, unspecified)
            view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1),
            view.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        private val instance = ScreenShott()

        fun getInstance(): ScreenShott = instance
    }
}

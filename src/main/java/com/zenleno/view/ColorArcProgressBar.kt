/*
 * Draws a round gauge as two stroked arcs over one rectangle: a grey track and a gradient fill
 * whose sweep scales with progress. onSizeChanged fits the rectangle and gradient to the view's
 * size, and onDraw reads them.
 */
package com.zenleno.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.zenleno.R

/**
 * A round gauge: a grey arc open at the bottom, filled from its start by a coloured arc for the
 * progress (0 to 1).
 */
class ColorArcProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : View(context, attrs) {

    var progress = 0f
        set(value) {
            // Out-of-range values are clamped; 1.4 draws the full 270° fill. invalidate redraws
            // with the new sweep.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val strokeWidth = resources.displayMetrics.density * 10
    private val backgroundPaint = arcPaint().apply { color = ContextCompat.getColor(context, R.color.lite_grey) }
    private val progressPaint = arcPaint()
    private val arcRect = RectF()

    private fun arcPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@ColorArcProgressBar.strokeWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by one stroke width so the stroke stays inside the view. Example: 200×300 px at
        // density 2 gives stroke 20, size 180, rectangle 10,60 to 190,240.
        val size = minOf(w, h) - strokeWidth
        arcRect.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2)
        progressPaint.shader = SweepGradient(w / 2f, h / 2f,
            intArrayOf(Color.GREEN, Color.YELLOW, Color.RED, Color.GREEN), null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, backgroundPaint)
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress, false, progressPaint)
    }

    companion object {
        /**
         * Canvas angles run clockwise from 3 o'clock, so 135° is lower left. A 270° sweep ends at
         * lower right, leaving the 90° gap at the bottom.
         */
        private const val START_ANGLE = 135f
        private const val SWEEP_ANGLE = 270f
    }
}

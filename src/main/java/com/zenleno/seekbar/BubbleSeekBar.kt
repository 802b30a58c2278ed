package com.zenleno.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zenleno.R

/**
 * Read-only progress bar for the member-level points: a rounded track filled from the left up to
 * progress, with a round bubble riding at the end of the fill. It takes no touch input; the
 * dashboard and profile set progress, directly or through an animator.
 */
class BubbleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Percent filled, 0 to 100. Values outside are clamped, so 120 draws as full.
     */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, MAX_PROGRESS)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.lite_grey)
        strokeCap = Paint.Cap.ROUND
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.green)
        strokeCap = Paint.Cap.ROUND
    }
    private val bubbleFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val bubbleStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.green)
        style = Paint.Style.STROKE
    }

    companion object {
        private const val MAX_PROGRESS = 100f
        private const val DEFAULT_HEIGHT_DP = 20f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultHeight = (DEFAULT_HEIGHT_DP * density).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        if (contentHeight <= 0f || width <= 0) return

        // The bubble spans the full height; the track is a third of it, so the bubble overhangs it.
        val bubbleRadius = contentHeight / 2f
        val trackWidth = contentHeight / 3f
        val centerY = paddingTop + bubbleRadius
        // The track is inset by the bubble radius so the bubble stays inside the view at 0 and 100.
        val startX = paddingLeft + bubbleRadius
        val endX = width - paddingRight - bubbleRadius
        if (endX <= startX) return
        val progressX = startX + (endX - startX) * progress / MAX_PROGRESS

        trackPaint.strokeWidth = trackWidth
        progressPaint.strokeWidth = trackWidth
        bubbleStrokePaint.strokeWidth = trackWidth / 2f

        canvas.drawLine(startX, centerY, endX, centerY, trackPaint)
        if (progress > 0f) {
            canvas.drawLine(startX, centerY, progressX, centerY, progressPaint)
        }
        val innerRadius = bubbleRadius - bubbleStrokePaint.strokeWidth / 2f
        canvas.drawCircle(progressX, centerY, innerRadius, bubbleFillPaint)
        canvas.drawCircle(progressX, centerY, innerRadius, bubbleStrokePaint)
    }
}

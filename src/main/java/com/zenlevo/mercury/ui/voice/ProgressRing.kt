/*
 * Custom view that draws a thin circular track with a thicker arc over it, starting at the top and
 * sweeping clockwise in proportion to progress. Setting progress redraws the view only when the
 * value changes, and the binding adapter at the end lets layouts feed it. The three shorter
 * constructors switch the view to a software layer.
 */
package com.zenlevo.mercury.ui.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter
import com.zenlevo.mercury.R

class ProgressRing(context: Context, attrs: AttributeSet?, defStyle: Int,
                   defStyleRes: Int) : View(context, attrs, defStyle, defStyleRes)
{
    constructor(context: Context) : this(context, null, 0, 0) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0) {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** 0.0 to 1.0 */
    var progress: Float = 0f
        set(value) {
            // An equal value skips invalidate, so repeated bindings of the same progress cost no
            // redraw.
            if (field == value) return
            field = value
            invalidate()
        }

    private val trackThickness: Float
    private val progressThickness: Float
    private val trackColor: Int
    private val progressColor: Int
    private val trackPaint: Paint
    private val progressPaint: Paint

    init {
        // Fixed width, 1dp or 2dp.
        trackThickness = 1f * context.resources.displayMetrics.density
        progressThickness = 2f * context.resources.displayMetrics.density

        trackColor = context.resources.getColor(R.color.voice_record_track_color)
        progressColor = context.resources.getColor(R.color.voice_record_color_solid)

        trackPaint = Paint().apply {
            isAntiAlias = true
            color = trackColor
            strokeWidth = trackThickness
            style = Paint.Style.STROKE
        }

        progressPaint = Paint().apply {
            isAntiAlias = true
            color = progressColor
            strokeWidth = progressThickness
            style = Paint.Style.STROKE
        }
    }

    /**
     * The arc starts at 270 degrees, which is 12 o'clock, and sweeps 360 times progress; progress
     * 0.25 sweeps 90 degrees, to 3 o'clock.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the width minus half the track stroke, so the stroke stays inside the
        // view; a 100 px wide view at density 2 has a 2 px stroke and radius 49. Because only the
        // width is used, the circle lines up with the arc's oval only in a square view.
        canvas.drawCircle(
            canvas.width / 2f,
            canvas.height / 2f,
            canvas.width / 2f - trackThickness / 2f,
            trackPaint
        )
        // Gotta adjust the oval for the thickness.
        canvas.drawArc(
            0f + progressThickness / 2f,
            0f + progressThickness / 2f,
            canvas.width.toFloat() - progressThickness / 2f,
            canvas.height.toFloat() - progressThickness / 2f,
            270f,
            360f * progress,
            false,
            progressPaint
        )
    }
}

/**
 * Layouts bind yellowProgressRingProgress straight to progress, so the setter's equality check
 * also applies here.
 */
@BindingAdapter("yellowProgressRingProgress")
fun ProgressRing.binding_setProgress(p: Float) {
    progress = p
}

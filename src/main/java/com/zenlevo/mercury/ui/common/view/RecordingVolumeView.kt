/*
 * Draws a microphone icon in the centre of the view with a row of 15 bars on each side. More bars
 * light up as volume rises. Setting volume redraws the view, and the disabled icon is drawn while
 * the view is disabled.
 */
package com.zenlevo.mercury.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.zenlevo.mercury.R
import kotlin.math.min
import kotlin.math.roundToInt

class RecordingVolumeView:View {
    var volume:Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val segment = 15
    private val indicatorWidth = resources.getDimension(R.dimen.volume_indicator_width)
    private val microIndicator = resources.getDrawable(R.drawable.ic_record_mic)
    private val microDisableIndicator = resources.getDrawable(R.drawable.ic_volume_disable)
    private val darkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        darkPaint.color = Color.parseColor("#33FFFFFF")
        lightPaint.color = Color.parseColor("#FFB332")
    }

    constructor(context: Context):this(context, null)

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The icon is a square with sides equal to the height, centred horizontally, so microLeft
        // is the free space on each side; for example, width 300 and height 60 give 120.
        val microLeft = ((width - height)/2f).roundToInt()
        if (isEnabled) {
            microIndicator.setBounds(microLeft, 0, microLeft + height, height)
            microIndicator.draw(canvas)
        } else {
            microDisableIndicator.setBounds(microLeft, 0, microLeft + height, height)
            microDisableIndicator.draw(canvas)
        }

        val centerX = width/2f
        val top = height/3f
        val bottom = height/3f * 2f
        // Bars are spread across that free space: 120/15 gives a step of 8 px, and the first bar
        // sits height/2 + step/2 = 34 px from the centre, just past the icon's edge.
        val step = microLeft.toFloat()/segment
        val gap = height/2f + step/2f
        // number of lit segments on each side, derived from the volume above the baseline
        val volBaseline = 38f
        val volLimit = 42f
        val volStep = 45f/segment
        // With volStep 3, a volume of 50 gives min(42, 12)/3 = 4 lit bars per side. A volume of 80
        // is capped at 42/3 = 14. A volume of 38 or below gives zero or a negative count, so no
        // bar is lit.
        val displaySegment = (min(volLimit, volume - volBaseline)/volStep).roundToInt()
        repeat(segment) {
            val left = centerX - gap - step*it
            val right = centerX + gap + step*it
            // Bars are counted outward from the icon, and every bar with an index below
            // displaySegment is lit.
            if (it >= displaySegment) {
                canvas.drawRect(left - indicatorWidth, top, left + indicatorWidth, bottom, darkPaint)
                canvas.drawRect(right - indicatorWidth, top, right + indicatorWidth, bottom, darkPaint)
            } else {
                canvas.drawRect(left - indicatorWidth, top, left + indicatorWidth, bottom, lightPaint)
                canvas.drawRect(right - indicatorWidth, top, right + indicatorWidth, bottom, lightPaint)
            }
        }
    }
}

/*
 * Draws a vertical volume meter: a thin track centred horizontally and inset by an edge margin at
 * top and bottom, with a progress bar that fills upward from the bottom in proportion to current.
 * Assigning current triggers a redraw.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.zenlevo.mercurystyle.prompt.dipToPx
import com.zenlevo.mercury.R
import androidx.appcompat.content.res.AppCompatResources

class VolumeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val backgroundBounds = Rect()
    private val progressBounds = Rect()

    private val barHeight get() = height

    private val edge get() = context.dipToPx(5f)

    /**
     * Length of the track between the two edge margins.
     */
    private val realBarHeight get() = barHeight - edge * 2
    private val realBarWidth get() = context.dipToPx(4f)

    /**
     * Read as a fraction of the track, where 0 draws nothing and 1 fills it.
     */
    var current = 0.1
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val ratio = current
        val backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.volume_progress_background)
        backgroundDrawable?.bounds = backgroundBounds.apply {
            set((width / 2 - realBarWidth / 2), edge, (width + realBarWidth) / 2, barHeight - edge)
        }
        backgroundDrawable?.draw(canvas)

        val progressDrawable = AppCompatResources.getDrawable(context, R.drawable.volume_progress)
        progressDrawable?.bounds = progressBounds.apply {
            // For example, with height 100, edge 10 and current 0.5, realBarHeight is 80 and top
            // is 50, so the bar runs from y=50 to y=90, half the track.
            val top = edge + ratio * realBarHeight
            set((width / 2 - realBarWidth / 2), barHeight - top.toInt(), (width + realBarWidth) / 2, barHeight - edge)
        }
        progressDrawable?.draw(canvas)
    }
}

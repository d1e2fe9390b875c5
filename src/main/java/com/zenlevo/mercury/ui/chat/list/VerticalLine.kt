/*
 * Draws a connector shape: a vertical stroke down the horizontal middle of the view that turns
 * with a rounded corner toward the right edge, plus horizontal branches to the right edge spaced
 * by height divided by count.
 */
package com.zenlevo.mercury.ui.chat.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.mercury.R

/**
 * display a vertical line
 */
class VerticalLine : View {
    val paint: Paint
    val path: Path
    /**
     * Read only in onDraw, so a new value shows on the next draw; with 0 the branch loop draws
     * nothing.
     */
    var count = 0
    
    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context, attrs, defStyle, defStyleRes
    ) {

        paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.getDimension(R.dimen.invitation_ticket_border_width)
        paint.color = getColorCompat(R.color.vertical_line)
        paint.pathEffect = CornerPathEffect(20f)

        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val x = width / 2
        // Half a row: height 100 and count 2 give y 25, yStep 50 and endY 75, the middle of the
        // last row, so step 1 draws a branch at 25.
        val y = height/(count*2)
        val yStep = height/count
        val endY = y + 2 * y * (count - 1)
        path.reset()
        path.moveTo(x,0f)
        path.lineTo(x,endY)
        path.lineTo(width,endY)
        canvas.drawPath(path, paint)

        for(step in 1..count) {
            canvas.drawLine(x, endY - step * yStep, width, endY - step * yStep, paint)
        }
    }
}

/*
 * A custom view that turns on drawing and renders in a software layer. Its onDraw only defers to
 * View, so it paints nothing beyond the standard background.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class BackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs) {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Views marked as not drawing skip onDraw; clearing the flag makes onDraw run.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}

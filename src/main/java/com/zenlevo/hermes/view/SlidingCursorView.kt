package com.zenlevo.hermes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.floor

/**
 * The bar under a row of tabs that marks the page on screen. The focus index may lie between two
 * tabs while the pager scrolls; the bar then sits between them.
 */
class SlidingCursorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /** The tab list the cursor follows; set by setUpWith. */
    var tabList: RecyclerView? = null

    var focusIndex: Float = 0f
        private set

    private val cursorWidth = 16 * resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    fun setFocusIndex(index: Int) = setFocusIndex(index.toFloat())

    fun setFocusIndex(index: Float) {
        focusIndex = index
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val list = tabList ?: return
        // floor(x + 0.5) rounds to the nearest tab, so focus 1.4 gives 1 and 1.6 gives 2.
        val nearest = floor(focusIndex + 0.5f).toInt()
        val tab = list.findViewHolderForAdapterPosition(nearest)?.itemView ?: return
        val centre = list.left - left + tab.left + (focusIndex - (nearest - 0.5f)) * tab.width
        val radius = height / 2f
        canvas.drawRoundRect(centre - cursorWidth / 2, 0f, centre + cursorWidth / 2, height.toFloat(), radius, radius, paint)
    }
}

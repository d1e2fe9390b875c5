/*
 * Horizontal tab strip built on RecyclerView that paints a rounded highlight over its items.
 * setFocusIndex takes a fractional position, scrolls to the nearest whole item and redraws. draw
 * then places the highlight so it slides between neighbouring items as the fraction changes.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.utils.ShapedDrawables
import com.zenlevo.mercury.R
import kotlin.math.floor
import kotlin.math.roundToInt

class SlidingMediaTabLayout @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    init {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private val cursor =
        ShapedDrawables.getRoundedRect(
            context.resources.getDimension(R.dimen.media_tab_bar_radius),
            0f,
            0,
            resources.getColor(R.color.colorWhite12)
        )

    override fun draw(c: Canvas) {
        super.draw(c)

        // Rounds to the nearest item, with halves going up, so 1.5 gives 2. If that item's view is
        // not laid out, no highlight is drawn.
        val focusIndexInt = floor(getFocusIndex() + 0.5f).roundToInt()
        val first = findViewHolderForAdapterPosition(focusIndexInt)?.itemView

        first?.let {
            // This is the centre of the highlight. At focus 1.0 the item is 1 and the centre is
            // left + 0.5 width, its middle. At 1.6 the item is 2 and the centre sits 0.1 width
            // past its left edge.
            val left = it.left.toFloat() + (_focusIndex - (focusIndexInt - 0.5f)) * it.width

            cursor.bounds = Rect(
                (left - _cursorWidth / 2f).roundToInt(),
                it.top,
                (left + _cursorWidth / 2f).roundToInt(),
                it.bottom
            )

            cursor.draw(c)
        }
    }

    /**
     * Both values are set from dimension resources in the init block below.
     */
    private var _cursorHeight: Int
    private var _cursorWidth: Int

    init {
        with(context.resources) {
            _cursorHeight = getDimension(R.dimen.media_tab_bar_height).toInt()
            _cursorWidth = getDimension(R.dimen.media_tab_bar_width).toInt()
        }
    }

    var cursorHeight: Int
        get() = _cursorHeight
        set(value) {
            _cursorHeight = value
            invalidate()
        }

    private var _focusIndex: Float = 0F
    fun getFocusIndex(): Float {
        return _focusIndex
    }

    fun setFocusIndex(value: Float) {
        _focusIndex = value
        smoothScrollToPosition(floor(getFocusIndex() + 0.5f).roundToInt())
        invalidate()
    }
}

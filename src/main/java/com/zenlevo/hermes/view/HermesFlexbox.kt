/*
 * Caps FlexboxLayout's measured height at a styled number of lines. After the normal measure, the
 * height is clipped to that many rows of the first child's height, plus horizontal dividers
 * between the rows.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.util.AttributeSet
import com.zenlevo.hermes.R
import com.google.android.flexbox.FlexboxLayout

class HermesFlexbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle) {
    //region ATTRIBUTES
    private val _maxLines: Int

    //endregion

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HermesFlexbox)
        // The default of 0 leaves the height uncapped.
        _maxLines = array.getInt(R.styleable.HermesFlexbox_hfb_max_lines, 0)
        array.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (childCount > 0 && _maxLines > 0) {
            val maxHeight = getChildAt(0).measuredHeight
            val dividerHeight = dividerDrawableHorizontal?.intrinsicHeight ?: 0
            // With a first child 40 tall, 3 lines and a 2 px divider, the cap is 40 * 3 + 2 * 2 =
            // 124. A shorter measured height is kept.
            val maxLinesHeight = maxHeight * _maxLines + (_maxLines - 1) * dividerHeight
            if (measuredHeight > maxLinesHeight) {
                setMeasuredDimension(measuredWidth, maxLinesHeight)
            }
        }
    }
}

/*
 * Lays out four children in a single row and shrinks the name child so the row fits the parent's
 * width. onMeasure measures children 0 and 2 at their natural size and subtracts their widths and
 * margins from the width spec's size. It then gives child 3 exactly half of what remains and child
 * 1 at most that half. onMeasure records the tallest of the four in maxHeight, and onLayout later
 * uses it as the bottom edge of every child. At least four children are needed, because indices 0
 * to 3 are read without checks.
 */
package com.zenlevo.mercury.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import kotlin.math.max

class ScreeningRoomShrinkNameView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    /**
     * Written only by onMeasure and read by onLayout, so a layout pass relies on the last measure
     * pass for the row height.
     */
    var maxHeight: Int = 0

    /**
     * Returning MarginLayoutParams keeps the margins children declare in XML, so the margin checks
     * in measure and layout find them.
     */
    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(context, attrs)
    }

    /**
     * Places children by index from left to right, so the visual order is 0, 1, 2, 3; each child
     * is vertically stretched from 0 to maxHeight, whatever its own measured height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var xOffset: Int = 0

        val childCount = this.childCount

        for (i in 0 until childCount) {
            val child = this.getChildAt(i)

            // Left edge is the running offset plus this child's start margin; right edge adds its
            // measured width.
            child.layout(
                child.layoutParams.let { layoutParams ->
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        MarginLayoutParamsCompat.getMarginStart(layoutParams)
                    } else {
                        0
                    }
                } + xOffset,
                0,
                child.layoutParams.let { layoutParams ->
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        MarginLayoutParamsCompat.getMarginStart(layoutParams)
                    } else {
                        0
                    }
                } + xOffset + child.measuredWidth,
                maxHeight
            )

            // Advances past the child's start margin, width and end margin. For example, a 60px
            // child with 4px margins on both sides moves the next child 68px along.
            xOffset += child.measuredWidth + (child.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(layoutParams)
                } else {
                    0
                }
            }) + (child.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(layoutParams)
                } else {
                    0
                }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Reset before measuring so the row can shrink when the children get shorter.
        maxHeight = 0

        // Children 0 and 2 keep their natural width; children 3 and 1 share half of what is left each.
        val suggestedWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 400, child 0 is 60px wide with 4px margins on each side (68 in total),
        // and child 2 is 80px with no margins, leaving 400 - 68 - 80 = 252.
        val availableWidth = run {
            var availableWidth = suggestedWidth

            val firstView = this.getChildAt(0)

            measureChild(firstView, widthMeasureSpec, heightMeasureSpec)

            maxHeight = max(maxHeight, firstView.measuredHeight)

            availableWidth -= firstView.measuredWidth + (firstView.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(layoutParams)
                } else {
                    0
                }
            }) + (firstView.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(layoutParams)
                } else {
                    0
                }
            })

            val lastView = this.getChildAt(2)

            measureChild(lastView, widthMeasureSpec, heightMeasureSpec)

            maxHeight = max(maxHeight, lastView.measuredHeight)

            availableWidth -= lastView.measuredWidth + (lastView.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginStart(layoutParams)
                } else {
                    0
                }
            }) + (lastView.layoutParams.let { layoutParams ->
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(layoutParams)
                } else {
                    0
                }
            })

            availableWidth
        }

        val placeholderView = this.getChildAt(3)
        // Integer division drops an odd pixel: 253 gives 126 to each share.
        val halfAvailableWidth = availableWidth / 2

        // EXACTLY makes child 3 fill its half whatever its content, which reserves that space.
        measureChild(
            placeholderView,
            MeasureSpec.makeMeasureSpec(halfAvailableWidth, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )

        maxHeight = max(maxHeight, placeholderView.measuredHeight)

        val nameView = this.getChildAt(1)

        // AT_MOST lets the name child take less than its half, so a short name does not leave a
        // gap.
        measureChild(
            nameView,
            MeasureSpec.makeMeasureSpec(halfAvailableWidth, MeasureSpec.AT_MOST),
            heightMeasureSpec
        )

        maxHeight = max(maxHeight, nameView.measuredHeight)

        // Width is always the spec's size, whatever the spec mode; height is the tallest child.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight)
    }
}

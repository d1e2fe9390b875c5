/*
 * Places the visible children in one horizontal row. onMeasure first measures each child against
 * the width still free, then totals widths, margins and spacing, and then shares any leftover or
 * overflowing width among weighted children that have no dugout. onLayout then places the children
 * from left to right. In RTL it reverses their order, and when RTL or right gravity applies it
 * shifts the whole row toward the end. Each child's vertical position comes from its own gravity,
 * or else from the stack's. The direction value overrides the inherited layout direction, and any
 * RTL change triggers a new layout.
 */
package com.zenlevo.hermes.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.LayoutDirection
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenlevo.hermes.utils.getLayoutWeight
import com.zenlevo.hermes.utils.measureChildNoPadding
import kotlin.math.roundToInt

open class HStack @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : StackLayout(context, attrs, defStyle, defStyleRes) {


    // -2 means the direction is taken from the view's own layout direction
    var direction: Int = -2

    /**
     * Reads dugout only from StackLayout.LayoutParams and cuts the float down to an Int, so 12.7
     * becomes 12. Any other params type gives 0.
     */
    private fun View.childDugout(): Int {
        val params = this.layoutParams as? StackLayout.LayoutParams
        return (params?.dugout ?: 0.0f).toInt()
    }

    /**
     * Any value other than -2 is returned unchanged, so setting direction to LayoutDirection.RTL
     * forces right-to-left placement whatever the inherited direction is.
     */
    override fun getLayoutDirection(): Int {
        return if (direction == -2) {
            super.getLayoutDirection()
        } else {
            direction
        }
    }

    @SuppressLint("RtlHardcoded", "DrawAllocation")
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        val v = VisibleChildren(this)
        val isRtl = getLayoutDirection() == LayoutDirection.RTL
        // The row is pushed toward the end by the free space. For example, an inner width of 300
        // with children totalling 220 gives an offset of 80. If the children overflow, the offset
        // is 0. Center horizontal gravity gets no offset here.
        val totalLengthUsed = if (isRtl || (!isRtl && (_gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT)) {
            val length = v.childCount.let {
                var subLength = 0
                for (i in 0 until it) {
                    val c = v.getChildAt(i)
                    val margins = c.getLayoutMargins()
                    // Margins count only for children with positive width, to match onLayout,
                    // which places zero-width children without margins. Spacing still comes before
                    // every child after the first.
                    subLength += (if (c.measuredWidth > 0) margins.left + margins.right else 0) + c.measuredWidth + if (i > 0) _spacing else 0
                }
                subLength
            }
            (width - paddingLeft - paddingRight).let {
                if (length < it) {
                    it - length
                } else {
                    0
                }
            }
        } else {
            0
        }

        var x = totalLengthUsed + paddingLeft
        v.childCount.let {
            for (i in 0 until it) {
                // In RTL the last child is placed at the far left, so the visual order is
                // reversed.
                val c = if (isRtl) {
                    val index = it - i - 1
                    v.getChildAt(index)
                } else {
                    v.getChildAt(i)
                }
                if (i > 0) x += _spacing

                val params = c.layoutParams as? LinearLayout.LayoutParams
                // -1 is LinearLayout.LayoutParams' unset gravity, so those children fall back to
                // the stack's own gravity.
                val childGravity = params?.gravity ?: -1

                val gravity = if (childGravity == -1) _gravity else childGravity
                // For centering, take height 100, padding 10 and 10, and a child 40 tall with
                // margins 5 and 5. Then y = (80 - 50) / 2 + 10 = 25, and the child's top is 30.
                var y: Int = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.TOP -> paddingTop
                    Gravity.CENTER_VERTICAL, Gravity.CENTER -> {
                        (height - paddingTop - paddingBottom - (c.measuredHeight + c.getLayoutMargins().top + c.getLayoutMargins().bottom)) / 2 + paddingTop
                    }
                    Gravity.BOTTOM -> {
                        height - paddingBottom - (c.measuredHeight + c.getLayoutMargins().top + c.getLayoutMargins().bottom)
                    }
                    else -> paddingTop
                }

                // A zero-width child gets an empty slot at x with no margins and does not move x
                // forward. The next child still adds spacing.
                if (c.measuredWidth > 0) {
                    c.layout(
                        x + c.getLayoutMargins().left,
                        y + c.getLayoutMargins().top,
                        x + c.getLayoutMargins().left + c.measuredWidth,
                        y + c.getLayoutMargins().top + c.measuredHeight
                    )
                    x += c.getLayoutMargins().left + c.measuredWidth + c.getLayoutMargins().right
                } else {
                    c.layout(
                        x,
                        y + c.getLayoutMargins().top,
                        x + c.measuredWidth,
                        y + c.getLayoutMargins().top + c.measuredHeight
                    )
                }
            }
        }
    }

    @SuppressLint("DrawAllocation")
    public override fun onMeasure(w: Int, h: Int) {
        var widthMode = View.MeasureSpec.getMode(w)
        var heightMode = View.MeasureSpec.getMode(h)
        var widthSize = View.MeasureSpec.getSize(w)
        var heightSize = View.MeasureSpec.getSize(h)
        val v = VisibleChildren(this)
        // With a bounded width, children are measured in the order given by
        // getCompressionPrioritizedIndexesSmallToLarge. Each child is offered AT_MOST of whatever
        // the earlier children left, so earlier ones get first claim.
        if (widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.EXACTLY) {
            var remainingContractedWidth = widthSize - paddingLeft - paddingRight
            v.getCompressionPrioritizedIndexesSmallToLarge().forEach {
                val c = v.getChildAt(it)
                val childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    heightSize - paddingTop - paddingBottom - c.getLayoutMargins().top - c.getLayoutMargins().bottom,
                    heightMode
                )
                // Dugout is a floor on the offered width even when the space is used up. With 50
                // remaining, margins of 10 and 10, and a dugout of 40, the result is max(max(0,
                // 30), 40) = 40.
                val childWidth = maxOf(
                    maxOf(
                        0,
                        remainingContractedWidth - c.getLayoutMargins().left - c.getLayoutMargins().right
                    ),
                    c.childDugout()
                )
                c.measureChildNoPadding(
                    View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.AT_MOST),
                    childHeightMeasureSpec
                )
                // Spacing is subtracted for every child, including the first.
                remainingContractedWidth -= _spacing + c.measuredWidth + c.getLayoutMargins().left + c.getLayoutMargins().right
            }
        } else {
            // With UNSPECIFIED width, every child gets the parent's own width spec unchanged.
            v.childCount.let {
                for (i in 0 until it) {
                    val c = v.getChildAt(i)
                    val childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        heightSize - paddingTop - paddingBottom - c.getLayoutMargins().top - c.getLayoutMargins().bottom,
                        heightMode
                    )
                    c.measureChildNoPadding(w, childHeightMeasureSpec)
                }
            }

        }


        // Totals the final measured widths with margins plus spacing between children, and finds
        // the tallest child including its vertical margins.
        var length = 0
        var maxHeight = 0
        v.childCount.let {
            for (i in 0 until it) {
                val c = v.getChildAt(i)
                maxHeight =
                    maxOf(maxHeight, c.measuredHeight + c.getLayoutMargins().top + c.getLayoutMargins().bottom)
                length += c.measuredWidth + c.getLayoutMargins().left + c.getLayoutMargins().right + if (i > 0) _spacing else 0
            }
        }

        val desiredWidth = length + paddingLeft + paddingRight
        val desiredHeight = maxOf(minimumHeight, maxHeight + paddingTop + paddingBottom)

        val widthRemainder: Int
        // The stack shrinks to its content when AT_MOST has room to spare or the width is
        // UNSPECIFIED. Otherwise it keeps the given width and shares the difference, which is
        // negative when the content overflows.
        if ((widthMode == View.MeasureSpec.AT_MOST && desiredWidth < widthSize) || widthMode == View.MeasureSpec.UNSPECIFIED) {
            widthSize = desiredWidth
        } else {
            widthRemainder = widthSize - desiredWidth
            val childrenWithNoDugout = mutableListOf<Int>()
            v.childCount.let {
                var totalWeight = 0.0f
                for (i in 0 until it) {
                    val child = v.getChildAt(i)
                    val dugout = child.childDugout()
                    val weight = child.getLayoutWeight()
                    // Only weighted children without a dugout share the remainder. If no child
                    // qualifies, the loop below never runs.
                    if (weight > 0.0f && dugout == 0) {
                        childrenWithNoDugout.add(i)
                        totalWeight += weight
                    }
                }
                childrenWithNoDugout.forEach { i ->
                    val child = v.getChildAt(i)
                    val currentWidth = child.measuredWidth
                    // Take a remainder of 90 and weights 1 and 2, for a total of 3. A weight-2
                    // child at width 40 gets 2 * 90 / 3 + 40 = 100.
                    val addedWidth = (((child.getLayoutWeight() * widthRemainder) / totalWeight) + currentWidth).roundToInt()
                    // MATCH_PARENT children are forced to exactly their share, while the others
                    // are capped at it.
                    val childWidthMeasureSpec = when (child.layoutParams.width) {
                        ViewGroup.LayoutParams.MATCH_PARENT -> {
                            MeasureSpec.EXACTLY
                        }
                        else -> {
                            MeasureSpec.AT_MOST
                        }
                    }
                    child.measureChildNoPadding(
                        View.MeasureSpec.makeMeasureSpec(addedWidth, childWidthMeasureSpec),
                        View.MeasureSpec.makeMeasureSpec(heightSize - paddingTop - paddingBottom - child.getLayoutMargins().top - child.getLayoutMargins().bottom,heightMode))
                }
            }

        }

        // AT_MOST caps the desired height, EXACTLY keeps the given size, and UNSPECIFIED uses the
        // desired height, which already respects minimumHeight.
        heightSize =
            when (heightMode) {
                MeasureSpec.AT_MOST -> minOf(desiredHeight, heightSize)
                MeasureSpec.EXACTLY -> heightSize
                else -> desiredHeight
            }

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // Relays out so the reversed order and the end offset follow the new direction.
        requestLayout()
    }
}

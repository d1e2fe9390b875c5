/*
 * Lays out exactly three children as an action bar: a start bar, a centre bar and an end bar, with
 * children 0 and 2 trading places in right-to-left layouts. onMeasure gives the side bars first
 * claim on the width and the centre bar what remains, then widens stretched side bars when the
 * width is exact. onLayout pins the side bars to the edges and centres the middle bar when it
 * clears them. Setting stretched re-runs both passes.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.zenlevo.hermes.R
import com.zenlevo.hermes.utils.measureChildNoPadding
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ActionBarLayout : ViewGroup {

  /**
   * Gap in pixels kept between neighbouring bars, read from the abar_spacing attribute and
   * rounded; it is 0 when the attribute is absent.
   */
  private val spacing: Int

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

    var array = context.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout)
    spacing = array.getDimension(R.styleable.ActionBarLayout_abar_spacing, 0f).roundToInt()
    array.recycle()
  }

  /**
   * Measures one bar inside the given width and height after removing this layout's vertical
   * padding and the bar's own margins. A negative width left over from earlier bars is clamped to
   * 0.
   */
  private fun measureBarChild(child: View, width: Int, widthMode: Int, height: Int, heightMode: Int) {

    var margins = child.getLayoutMargins()
    var heightSpec = height - paddingTop - paddingBottom
    heightSpec -= margins.top + margins.bottom

    measureChildNoPadding(child,
      makeMeasureSpec(max(0, width - margins.left - margins.right), widthMode),
      makeMeasureSpec(heightSpec, heightMode),
    )
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    require(childCount == 3)

    val rtl = layoutDirection == LAYOUT_DIRECTION_RTL

    val startBarIndex = if (!rtl) 0 else 2
    val endBarIndex = if (!rtl) 2 else 0

    val startBar = getChildAt(startBarIndex)
    val centerBar = getChildAt(1)
    val endBar = getChildAt(endBarIndex)

    val width = r - l
    val height = b - t

    // Side bars sit flush at x 0 and at the right edge, centred vertically. The start bar must be
    // laid out before the centre bar because the fallback branch reads startBar.right.
    startBar.layout(
      0,
      (height - startBar.measuredHeight) / 2,
      startBar.measuredWidth,
      (height + startBar.measuredHeight) / 2,
    )

    endBar.layout(
      width - endBar.measuredWidth,
      (height - endBar.measuredHeight) / 2,
      width,
      (height + endBar.measuredHeight) / 2,
    )

    if (centerBar.measuredWidth <= 0) return

    // Centres the middle bar only if it fits between two gaps as wide as the wider side bar plus
    // spacing. For example, width 300, side bars 40 and 60 and spacing 8 give 300 - 120 - 16 =
    // 164, so a 100-wide centre bar lands at 100..200, while a 170-wide one falls to the else
    // branch at 48..218.
    if (width - 2 * max(startBar.measuredWidth, endBar.measuredWidth) - 2 * spacing > centerBar.measuredWidth) {

      centerBar.layout(
        (width - centerBar.measuredWidth) / 2,
        (height - centerBar.measuredHeight) / 2,
        (width + centerBar.measuredWidth) / 2,
        (height + centerBar.measuredHeight) / 2,
      )

    } else {

      centerBar.layout(
        startBar.right + spacing,
        (height - centerBar.measuredHeight) / 2,
        startBar.right + spacing + centerBar.measuredWidth,
        (height + centerBar.measuredHeight) / 2
      )
    }
  }

  /**
   * While disabled, every touch sequence is taken from the bars, so none of them receives input.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = !isEnabled

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

    val widthMode = getMode(widthMeasureSpec)
    val heightMode = getMode(heightMeasureSpec)
    var width = getSize(widthMeasureSpec)
    var height = getSize(heightMeasureSpec)

    require(childCount == 3)

    val rtl = layoutDirection == LAYOUT_DIRECTION_RTL

    val startBarIndex = if (!rtl) 0 else 2
    val endBarIndex = if (!rtl) 2 else 0

    val startBar = getChildAt(startBarIndex)
    val centerBar = getChildAt(1)
    val endBar = getChildAt(endBarIndex)

    // With a bounded width, bars are measured one after another against a shrinking budget that
    // charges each bar one spacing, so later bars get only what earlier ones left. A stretched end
    // bar is measured before the start bar, and the centre bar is always last.
    if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {

      var remainingWidth = width - paddingLeft - paddingRight

      for (bar in if ((_stretched and StretchedMask.END) != 0) listOf(endBar, startBar, centerBar) else listOf(startBar, endBar, centerBar)) {

        measureBarChild(bar, remainingWidth, MeasureSpec.AT_MOST, height, heightMode)

        val margins = bar.getLayoutMargins()
        val barRequiredSpace = bar.measuredWidth + spacing + margins.left + margins.right

        remainingWidth -= barRequiredSpace
      }

    } else {

      for (bar in children) {

        measureBarChild(bar, width, widthMode, height, heightMode)
      }
    }

    var childrenWidth = 0
    var childrenHeight = 0

    children.forEachIndexed { i, child ->

      val margins = child.getLayoutMargins()

      childrenHeight = max(
        childrenHeight,
        child.measuredHeight + margins.top + margins.bottom
      )

      // Spacing is counted only between children, so three bars add two gaps. For example, widths
      // 40, 100 and 60 with spacing 8 and no margins total 216.
      childrenWidth += child.measuredWidth + margins.left + margins.right + if (i > 0) spacing else 0
    }

    childrenWidth += paddingLeft + paddingRight
    childrenHeight += paddingTop + paddingBottom

    childrenHeight = max(minimumHeight, childrenHeight)

    // Stretched start/end bars share the leftover width in an exactly sized layout
    val computeStretchWeight = { child: View ->
      if (child == startBar && (_stretched and StretchedMask.START) != 0) 0.5f
      else if (child == endBar && (_stretched and StretchedMask.END) != 0) 0.5f
      else 0f
    }

    when (widthMode) {
      MeasureSpec.UNSPECIFIED -> width = childrenWidth
      MeasureSpec.AT_MOST -> width = min(childrenWidth, width)
      MeasureSpec.EXACTLY -> {

        // Leftover width goes only to stretched side bars, each weighted 0.5, so one stretched bar
        // takes all of it and two split it evenly. For example, width 300 and content 216 leave
        // 84, giving each of two stretched bars 42 more. With no stretched bar, nothing is
        // remeasured.
        if (childrenWidth < width) {
          val extra = width - childrenWidth
          var weightSum = 0f
          val indexes = ArrayList<Int>()

          for (i in 0 until childCount) {
            val child = getChildAt(i)
            val weight = computeStretchWeight(child)
            if (0f < weight) {
              indexes.add(i)
              weightSum += weight
            }
          }

          indexes.forEach { i ->

            val child = getChildAt(i)

            val w = computeStretchWeight(child) * extra / weightSum
            val childWidth = (w + child.measuredWidth).roundToInt()
            val margins = child.getLayoutMargins()

            // A MATCH_PARENT bar is forced to the widened size, while any other bar may take up to
            // it. The layout's own width stays the exact size either way.
            measureChildNoPadding(
              child,
              makeMeasureSpec(childWidth, if (child.layoutParams.width == LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST),
              makeMeasureSpec(height - paddingTop - paddingBottom - margins.top - margins.bottom, heightMode),
            )
          }
        }
      }
    }

    when (heightMode) {
      MeasureSpec.UNSPECIFIED -> height = childrenHeight
      MeasureSpec.AT_MOST -> height = min(childrenHeight, height)
      MeasureSpec.EXACTLY -> {}
    }

    setMeasuredDimension(width, height)
  }

  override fun generateDefaultLayoutParams(): LayoutParams =
    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

  override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
    LinearLayout.LayoutParams(context, attrs)

  override fun checkLayoutParams(p: LayoutParams?): Boolean {
    return p is LinearLayout.LayoutParams
  }

  /**
   * Bit set of StretchedMask flags. The setter requests layout because onMeasure reads these bits.
   */
  private var _stretched = 0

  var stretched: Int
    get() = _stretched
    set(value) {
      _stretched = value
      requestLayout()
    }

  /**
   * Flags combine with or; for example, START or END stretches both side bars.
   */
  object StretchedMask {
    const val START = 1 shl 0
    const val END = 1 shl 1
  }
}

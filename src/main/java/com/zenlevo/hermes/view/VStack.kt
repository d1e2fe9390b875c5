package com.zenlevo.hermes.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenlevo.hermes.utils.getLayoutWeight
import com.zenlevo.hermes.utils.measureChildNoPadding
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class VStack @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : StackLayout(context, attrs, defStyleAttr, defStyleRes) {

  @SuppressLint("RtlHardcoded", "DrawAllocation")
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    // Child coordinates are relative to this view, so only the width matters, not the l/r offsets.
    val width = r - l
    val children = VisibleChildren(this)
    val isLtr = layoutDirection == LAYOUT_DIRECTION_LTR

    var posY = paddingTop
    for (i in 0 until children.childCount) {
      val child = children.getChildAt(i)

      if (i > 0) {
        posY += _spacing
      }

      val layoutParams = child.layoutParams as? LinearLayout.LayoutParams
      // -1 means the child did not set a gravity of its own
      var gravity = layoutParams?.gravity ?: -1
      if (gravity == -1) {
        gravity = this._gravity
      }
      // START and END are resolved to LEFT or RIGHT by layout direction, so the position below
      // only has to handle absolute gravities.
      val absGravity = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
      gravity = if (absGravity == Gravity.START) {
        if (isLtr) Gravity.LEFT else Gravity.RIGHT
      } else if (absGravity == Gravity.END) {
        if (isLtr) Gravity.RIGHT else Gravity.LEFT
      } else {
        gravity
      }

      val margins = child.getLayoutMargins()
      val posX = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
        Gravity.LEFT -> {
          paddingLeft
        }

        Gravity.RIGHT -> {
          // Right-aligns the outer box. With width 300, paddingRight 10, a 100px child and 5px
          // side margins, posX is 180 and the child spans 185 to 285.
          width - paddingRight - (child.measuredWidth + margins.left + margins.right)
        }

        Gravity.CENTER_HORIZONTAL, Gravity.CENTER -> {
          (width - paddingLeft - paddingRight - (child.measuredWidth + margins.left + margins.right)) / 2 + paddingLeft
        }

        else -> {
          paddingLeft
        }
      }

      // A zero-height child is placed at posY without its top margin and does not advance posY,
      // though spacing is still added before it.
      if (child.measuredHeight > 0) {
        child.layout(posX + margins.left, posY + margins.top, posX + margins.left + child.measuredWidth, posY + margins.top + child.measuredHeight)
        posY += margins.top + child.measuredHeight + margins.bottom
      }
      else {
        child.layout(posX + margins.left, posY, posX + margins.left + child.measuredWidth, posY + child.measuredHeight)
      }
    }
  }

  @SuppressLint("DrawAllocation")
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val measureModeWidth = MeasureSpec.getMode(widthMeasureSpec)
    val measureModeHeight = MeasureSpec.getMode(heightMeasureSpec)
    val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
    val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
    val children = VisibleChildren(this)

    // Measure all children first. Measuring logic is hard as if measureMode is fixed or limited
    // then we need to calculate the remainder measurement area after some children of the stack have been measured.
    //
    // First handle vertical fixed or limited measure spec as the logic that follows for calculating the children heights is
    // sensitive to if the layout is going to be constrained to a fixed or limited height. If we don't handle this first
    // and layout is going to be fixed or height limited the child heights we calculate below could break layouts.
    //
    // For an example of the type of view layout we cant allow:
    // <VStack>
    //  <Button />
    //  <Button />
    //  <View layoutHeight="match_parent" />
    // </VStack>
    if (measureModeHeight == MeasureSpec.AT_MOST || measureModeHeight == MeasureSpec.EXACTLY) {
      // This can go negative once children overflow; the spec below clamps it to 0.
      var remainingHeight = sizeHeight - paddingTop - paddingBottom

      // Larger children will resize more than smaller views and resizing can compress some views to take up 0 space.
      // We want children to be measured in size order so that larger children are resized with the updated remaining height.
      for (i in children.getCompressionPrioritizedIndexesSmallToLarge()) {
        val child = children.getChildAt(i)
        val margins = child.getLayoutMargins()
        measureChildNoPadding(
          child,
          MeasureSpec.makeMeasureSpec(sizeWidth - this.paddingLeft - this.paddingRight - margins.left - margins.right, measureModeWidth),
          MeasureSpec.makeMeasureSpec(max(0, remainingHeight - margins.top - margins.bottom), MeasureSpec.AT_MOST)
        )

        val childOuterHeight = child.measuredHeight + margins.top + margins.bottom
        // Spacing is subtracted after every child, the last one included.
        remainingHeight -= (_spacing + childOuterHeight)
      }
    }
    else {
      // We are measuring without height constraints (height is not limited or preset in the measureSpec)
      // Perform the first child measurement pass. We can find the sum of all the heights of the children this way.
      for (i in 0 until children.childCount) {
        val child = children.getChildAt(i)
        val margins = child.getLayoutMargins()
        // Without a height limit the parent's spec is passed through unchanged.
        val mSpecHeight = heightMeasureSpec
        measureChildNoPadding(
          child,
          MeasureSpec.makeMeasureSpec(sizeWidth - this.paddingLeft - this.paddingRight - margins.left - margins.right, measureModeWidth),
          mSpecHeight
        )
      }
    }

    // Smartly calculate children total widths and heights
    var childrenTotalOuterWidth = 0
    var childrenTotalOuterHeight = 0
    for (i in 0 until children.childCount) {
      val child = children.getChildAt(i)
      val margins = child.getLayoutMargins()
      // Width is the widest outer child, while height is the sum of outer heights plus spacing
      // between children.
      childrenTotalOuterWidth = max(childrenTotalOuterWidth, child.measuredWidth + margins.left + margins.right)
      childrenTotalOuterHeight += child.measuredHeight + margins.top + margins.bottom

      if (i > 0) {
        childrenTotalOuterHeight += _spacing
      }
    }

    val childrenTotalWidth = this.paddingLeft + this.paddingRight + childrenTotalOuterWidth
    val childrenTotalHeight = this.paddingTop + this.paddingBottom + childrenTotalOuterHeight

    // The result size. The maximum width
    var measuredWidth = max(minimumWidth, childrenTotalWidth)
    when (measureModeWidth) {
      // If the measure spec width limits our final measured width to less than the width we need then don't give
      // more than the specified width back or our layout may break.
      MeasureSpec.AT_MOST -> {
        measuredWidth = min(measuredWidth, sizeWidth)
      }

      MeasureSpec.EXACTLY -> {
        // if the measureSpec width is exact then we must use that exact width
        measuredWidth = sizeWidth
      }
    }

    var measuredHeight = childrenTotalHeight
    when (measureModeHeight) {
      // If the measure spec enforces a certain max size than use that
      MeasureSpec.AT_MOST -> {
        measuredHeight = min(measuredHeight, sizeHeight)
      }

      MeasureSpec.EXACTLY -> {
        // We might have children that can resize, allow them to now take up the remaining height.
        val remainingHeight = sizeHeight - measuredHeight

        val viewsThatAreWeighted = ArrayList<Int>()
        var totalWeight = 0f

        // Calculate the sum of all the views layout weights
        for (i in 0 until children.childCount) {
          val child = children.getChildAt(i)
          val weight = child.getLayoutWeight()
          // Children with weight 0 or less are skipped, so when none are weighted the division
          // below never runs.
          if (weight > 0f) {
            viewsThatAreWeighted.add(i)
            totalWeight += weight
          }
        }

        for (viewIndex in viewsThatAreWeighted) {
          val child = children.getChildAt(viewIndex)
          val weight = child.getLayoutWeight()

          // height that should be added for this view
          val mHeightAdded = remainingHeight * weight / totalWeight

          // height after we add the additional required height for this view
          val childWeightedHeight = (child.measuredHeight + mHeightAdded).roundToInt()

          // if the layout params say match_parent then use that, otherwise we should try
          // and honor the max height if it is set
          val mSpecHeightWeighted = if (child.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            MeasureSpec.EXACTLY
          }
          else {
            MeasureSpec.AT_MOST
          }

          val margins = child.getLayoutMargins()
          measureChildNoPadding(
            child,
            MeasureSpec.makeMeasureSpec(sizeWidth - paddingLeft - paddingRight - margins.left - margins.right, measureModeWidth),
            MeasureSpec.makeMeasureSpec(childWeightedHeight, mSpecHeightWeighted)
          )
        }
        // An EXACTLY spec always wins over the children's total.
        measuredHeight = sizeHeight
      }

      else -> {
        measuredHeight = childrenTotalHeight
      }
    }

    setMeasuredDimension(measuredWidth, measuredHeight)
  }
}

package com.zenlevo.hermes.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Base of HStack and VStack: the spacing between children, the gravity of the stack, and
 * children's layout params with weight and gravity (as LinearLayout's) plus dugout and
 * compression priority.
 */
abstract class StackLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    protected var _spacing: Int = 0

    protected var _gravity: Int = Gravity.START or Gravity.TOP

    /** The gravity of the stack (as LinearLayout's); setting it lays the children out again. */
    var gravity: Int
        get() = _gravity
        set(value) {
            _gravity = value
            requestLayout()
        }

    class LayoutParams : LinearLayout.LayoutParams {
        var dugout: Float = 0f
        var compressionPriority: Float = 0f

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    /**
     * The space in pixels between neighbouring children; setting it lays the stack out again.
     */
    var spacing: Int
        get() = _spacing
        set(value) {
            _spacing = value
            requestLayout()
        }
}

/**
 * Returns all-zero margins when the layout params carry no margins.
 */
fun View.getLayoutMargins(): Rect {
    val params = layoutParams as? ViewGroup.MarginLayoutParams?
            ?: return Rect()
    return Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
}

package shape

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable

/**
 * Builds a GradientDrawable from [attributes]: shape, fill or top-to-bottom gradient, stroke
 * (optionally dashed) and a radius per corner, inset by the margins when any is set. Sizes are in pixels; unset corners stay square and an unset fill stays transparent.
 */
class ShapeBuilder {

    class Attributes {
        var shape: Int = GradientDrawable.RECTANGLE
        var solidColor: Int? = null
        var strokeColor: Int = 0
        var strokeWidth: Int = 0
        var dashWidth: Int = 0
        var dashGap: Int = 0
        var topLeftRadius: Int = 0
        var topRightRadius: Int = 0
        var bottomLeftRadius: Int = 0
        var bottomRightRadius: Int = 0
        var useGradient: Boolean = false
        var gradientStartColor: Int = 0
        var gradientEndColor: Int = 0
        var marginLeft: Int = 0
        var marginTop: Int = 0
        var marginRight: Int = 0
        var marginBottom: Int = 0
    }

    val attributes = Attributes()

    /**
     * Gives all four corners the same radius.
     */
    fun setCornerRadius(radius: Int) {
        attributes.topLeftRadius = radius
        attributes.topRightRadius = radius
        attributes.bottomLeftRadius = radius
        attributes.bottomRightRadius = radius
    }

    fun build(): Drawable = GradientDrawable().apply {
        shape = attributes.shape
        attributes.solidColor?.let { setColor(it) }
        if (attributes.useGradient) {
            colors = intArrayOf(attributes.gradientStartColor, attributes.gradientEndColor)
        }
        if (attributes.strokeWidth > 0) {
            setStroke(
                attributes.strokeWidth,
                attributes.strokeColor,
                attributes.dashWidth.toFloat(),
                attributes.dashGap.toFloat()
            )
        }
        val tl = attributes.topLeftRadius.toFloat()
        val tr = attributes.topRightRadius.toFloat()
        val br = attributes.bottomRightRadius.toFloat()
        val bl = attributes.bottomLeftRadius.toFloat()
        cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }.let { shape ->
        if (attributes.marginLeft != 0 || attributes.marginTop != 0 || attributes.marginRight != 0 || attributes.marginBottom != 0) {
            InsetDrawable(shape, attributes.marginLeft, attributes.marginTop, attributes.marginRight, attributes.marginBottom)
        } else {
            shape
        }
    }
}

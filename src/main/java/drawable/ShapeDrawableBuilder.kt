package drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable

/**
 * Builds a solid shape drawable (a GradientDrawable) from [params] and a corner radius, inset by
 * the margins when any is set.
 */
class ShapeDrawableBuilder {

    class Params {
        /** A GradientDrawable shape constant; 0 is RECTANGLE. */
        var shape: Int = GradientDrawable.RECTANGLE
        var fillColor: Int = 0
        var strokeColor: Int = 0
        /** Stroke width in pixels; 0 draws no stroke. */
        var strokeWidth: Int = 0
        var marginLeft: Int = 0
        var marginTop: Int = 0
        var marginRight: Int = 0
        var marginBottom: Int = 0
    }

    val params = Params()
    private var radius: Int = 0

    /** Corner radius in pixels. */
    fun cornerRadius(radiusPx: Int): ShapeDrawableBuilder {
        radius = radiusPx
        return this
    }

    fun build(): Drawable {
        val shape = GradientDrawable().apply {
            shape = params.shape
            setColor(params.fillColor)
            if (params.strokeWidth > 0) setStroke(params.strokeWidth, params.strokeColor)
            cornerRadius = radius.toFloat()
        }
        return if (params.marginLeft != 0 || params.marginTop != 0 || params.marginRight != 0 || params.marginBottom != 0) {
            InsetDrawable(shape, params.marginLeft, params.marginTop, params.marginRight, params.marginBottom)
        } else {
            shape
        }
    }
}

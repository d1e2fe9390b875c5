/*
 * Builds background Drawable instances with ShapeBuilder. Each factory makes a fresh builder, sets
 * the shape type and only the corner, fill, stroke or dash attributes it needs, then returns
 * build(). Any attribute a factory does not set keeps whatever ShapeBuilder starts with. Float
 * corners and widths pass through toInt(), which drops the fraction, so 6.7f becomes 6 and 0.9f
 * becomes 0.
 */
package com.zenlevo.mercury.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import shape.ShapeBuilder

class DrawableUtils {

    companion object {
        @JvmStatic
        fun simple(
                corner: Float,
                solidColor: Int): Drawable =

                ShapeBuilder().apply {
                    attributes.shape = GradientDrawable.RECTANGLE
                    // A single radius goes through setCornerRadius here, whereas cross,
                    // crossReversed and shoulder set two per-corner radii directly.
                    setCornerRadius(corner.toInt())
                    attributes.solidColor = solidColor
                }.build()

        /**
         * Like the two-argument simple, plus a stroke; a strokeWidth of 1.5f becomes a stroke
         * width of 1.
         */
        @JvmStatic
        fun simple(
                corner: Float,
                solid: Int,
                strokeColor: Int,
                strokeWidth: Float): Drawable =

                ShapeBuilder().apply {
                    attributes.shape = GradientDrawable.RECTANGLE
                    setCornerRadius(corner.toInt())
                    attributes.solidColor = solid
                    attributes.strokeColor = strokeColor
                    attributes.strokeWidth = strokeWidth.toInt()
                }.build()

        /**
         * No solidColor is set here, only the stroke.
         */
        @JvmStatic
        fun stroke(
                corner: Float,
                color: Int,
                width: Float): Drawable =

                ShapeBuilder().apply {
                    attributes.shape = GradientDrawable.RECTANGLE
                    setCornerRadius(corner.toInt())
                    attributes.strokeColor = color
                    attributes.strokeWidth = width.toInt()
                }.build()

        @JvmStatic
        fun rectangle(color: Int): Drawable =

                ShapeBuilder().apply {
                    // No corner radius is set for this plain rectangle.
                    attributes.shape = GradientDrawable.RECTANGLE
                    attributes.solidColor = color
                }.build()

        /**
         * Only the top-left and bottom-right corners get the [corner] value.
         */
        @JvmStatic
        fun cross(
                corner: Float,
                color: Int): Drawable = ShapeBuilder().apply {
                    attributes.shape = GradientDrawable.RECTANGLE
                    // Converted once and reused, so a corner of 8.9f gives 8 to both diagonal
                    // corners.
                    val radius = corner.toInt()
                    attributes.bottomRightRadius = radius
                    attributes.topLeftRadius = radius
                    attributes.solidColor = color
                }.build()

        /**
         * Only the top-right and bottom-left corners get the [corner] value.
         */
        @JvmStatic
        fun crossReversed(
                corner: Float,
                color: Int): Drawable =

                ShapeBuilder().apply {
                    attributes.shape = GradientDrawable.RECTANGLE
                    // Mirror of cross, with the same truncation on the opposite diagonal.
                    val radius = corner.toInt()
                    attributes.bottomLeftRadius = radius
                    attributes.topRightRadius = radius
                    attributes.solidColor = color
                }.build()

        fun bottomDotLine(
                strokeColor: Int,
                strokeWidth: Float): Drawable =

                ShapeBuilder().apply {
                    // A LINE shape is drawn only from its stroke, so no solid color is set.
                    attributes.shape = GradientDrawable.LINE
                    attributes.strokeWidth = strokeWidth.toInt()
                    attributes.strokeColor = strokeColor
                    // Dash and gap are fixed at 4.px each and do not scale with strokeWidth.
                    attributes.dashWidth = 4.px
                    attributes.dashGap = 4.px
                }.build()

        /**
         * Only the bottom-left and bottom-right corners get the [corner] value.
         */
        fun shoulder(
                corner: Float,
                color: Int): Drawable =

                ShapeBuilder().apply {
                    attributes.shape = GradientDrawable.RECTANGLE
                    // A corner of 10.4f gives both bottom corners 10, and the top corners are not
                    // set here.
                    val radius = corner.toInt()
                    attributes.bottomRightRadius = radius
                    attributes.bottomLeftRadius = radius
                    attributes.solidColor = color
                }.build()

        @JvmStatic
        fun corner(corner: Float): Drawable = ShapeBuilder().apply {
                    // Only the shape and radius are set, with no fill or stroke color.
                    attributes.shape = GradientDrawable.RECTANGLE
                    setCornerRadius(corner.toInt())
                }.build()

    }
}

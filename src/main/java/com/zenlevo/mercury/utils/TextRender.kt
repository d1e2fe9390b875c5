/*
 * Extension functions that color TextView text either by installing a LinearGradient shader on its
 * paint or by setting a solid text color. renderUserName picks between a given prime color,
 * currentColor, the yellow vertical gradient and a fallback white, clearing the shader before
 * solid colors, then applies a bold style or the caller's own.
 */
package com.zenlevo.mercury.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.widget.TextView
import com.zenlevo.hermes.utils.getIntColorJava
import com.zenlevo.hermes.utils.spToPx
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.boldStyle

fun TextView.renderHorizontalGradientEffect(colors: List<Int>, text :String) {
    val widthOfTheText = paint.measureText(text)
    // The gradient runs diagonally from the origin to (text width, 14sp in pixels), not to the
    // view's own height.
    val textHeight = spToPx(14f)
    val linearGradient = LinearGradient(
        0f,
        0f,
        widthOfTheText,
        textHeight.toFloat(),
        colors.map { context.getColor(it) }.toIntArray(),
        null,
        Shader.TileMode.CLAMP
    )
    paint.shader = linearGradient
}
fun TextView.renderRainbowEffect(startColorId: Int, endColorId: Int, xStart: Float, yStart: Float) {
    renderRainbowEffectFromColors(
        intArrayOf(
            context.getColor(startColorId),
            context.getColor(endColorId)
        ), xStart, yStart
    )
}

fun TextView.renderRainbowEffectFromColors(colors: IntArray, xStart: Float, yStart: Float) {
    // LinearGradient needs two or more colors, and below API N the call returns, so in both cases
    // the paint is left untouched.
    if (colors.size < 2) return
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
    val width = paint.measureText(text.toString())
    // Text 100px wide with xStart 10 gives a gradient from x 10 to 90.
    val shader = LinearGradient(
        xStart,
        yStart,
        width - xStart,
        textSize - yStart,
        colors,
        null,
        Shader.TileMode.CLAMP
    )
    paint.shader = shader


    setTextColor(colors.last())
}

fun TextView.renderUserName(isPrimeColor: Pair<Boolean, String?>, currentColor: String? = null, customStyle: (() -> Unit)? = null) {
    if (isPrimeColor.first) {
        if (currentColor != null) {
            setTextColor(Color.WHITE)
        }
        val primeColor = isPrimeColor.second
        // No prime color string means white text under the yellow gradient.
        if (primeColor.isNullOrEmpty()) {
            setTextColor(Color.WHITE)
            renderVerticalColorsEffect()
        } else {
            paint.shader = null
            setTextColor(getIntColorJava(primeColor))
        }
    } else {

        paint.shader = null

        // A null currentColor falls back to white.
        setTextColor(currentColor?.let { getIntColorJava(it) } ?: getIntColorJava("#FFFFFF"))
    }

    if (customStyle == null)
        boldStyle(isPrimeColor.first)
    else
        customStyle.invoke()
}

fun TextView.renderVerticalColorsEffect() {
    val startColor = context.getColor(R.color.text_fade_start_yellow)
    val midColor = context.getColor(R.color.text_fade_mid_yellow)
    val colors = intArrayOf(
        startColor,
        midColor,
        startColor
    )
    // REPEAT restarts the start-mid-start fade every line height, so each line gets it.
    val linearGradient = LinearGradient(
        0f,
        0f,
        0f,
        lineHeight.toFloat(),
        colors,
        null,
        Shader.TileMode.REPEAT
    )
    paint.shader = linearGradient
}

fun TextView.resetPaintShader(){
    paint.shader = null
}

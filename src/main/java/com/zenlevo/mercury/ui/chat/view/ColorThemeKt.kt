/*
 * Extension helpers that set text, image and background colors from a color value, either applying
 * it directly or, for the contrast variants, choosing black or white against it by isLightColor.
 * Image and background tints use SRC_IN, so the drawable keeps its own alpha shape while its color
 * is replaced.
 */
@file:JvmName("ColorThemeKt")

package com.zenlevo.mercury.ui.chat.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenlevo.mercurystyle.prompt.dipToPx
import com.zenlevo.hermes.utils.isLightColor

/**
 * Gives the same color for every state.
 */
fun Int.colorStateList(): ColorStateList = ColorStateList.valueOf(this)

fun TextView.tintText(hex : String?){
      setTextColor(BubbleTheme.safeParseColor(hex))
}

fun TextView.antiTintTextColor(hex: String?){
      val color = BubbleTheme.safeParseColor(hex)

      setTextColor(if (color.isLightColor)
            Color.BLACK else Color.WHITE)
}

fun TextView.binding_setTintText(hex : String?){
      val color = BubbleTheme.safeParseColor(hex)

      // A light color uses 80% black instead of Color.BLACK.
      setTextColor(if (color.isLightColor)
            BubbleTheme.ColorBlack80 else Color.WHITE)
}

fun ImageView.binding_setTintImage(hex : String?){
      imageTintMode =  PorterDuff.Mode.SRC_IN
      imageTintList = ColorStateList.valueOf(BubbleTheme.safeParseColor(hex))
}


fun ImageView.binding_setAntiTintImage(hex : String?){
      val color = BubbleTheme.safeParseColor(hex)
      imageTintMode =  PorterDuff.Mode.SRC_IN
      imageTintList = ColorStateList.valueOf(
            if(color.isLightColor)
                  Color.BLACK else Color.WHITE)
}

/**
 * A null padding leaves the current padding untouched; otherwise the one converted value goes on
 * all four sides.
 */
fun View.binding_setPaddingValue(paddingDp: Float?) {
      if(paddingDp !=null){
            val value = context.dipToPx(paddingDp)
            setPadding(value, value, value, value)
      }
}


fun View.binding_setTintBackground(hex : String?) {
      if(hex!=null) {
            backgroundTintMode=  PorterDuff.Mode.SRC_IN
            backgroundTintList = ColorStateList.valueOf(BubbleTheme.safeColorParse(hex))
      }
}

/**
 * hex only decides whether the tint is applied; the tint itself is always the constant below.
 */
fun View.binding_setZTintBackground(hex : String?) {
      if(hex!=null) {
            backgroundTintMode =  PorterDuff.Mode.SRC_IN
            backgroundTintList = ColorStateList.valueOf(Color.parseColor("#6E000000"))
      }
}

fun View.binding_setTintBackground(hex: Int?) {
      if (hex == null) return
      backgroundTintMode = PorterDuff.Mode.SRC_IN
      backgroundTintList = ColorStateList.valueOf(hex)
}


/**
 * Color.parseColor throws IllegalArgumentException on a string it cannot parse; null leaves the
 * color as is.
 */
fun TextView.stringColor(hex: String?) {
      if (hex != null) setTextColor(Color.parseColor(hex))
}

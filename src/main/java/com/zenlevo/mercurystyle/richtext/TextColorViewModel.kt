/*
 * Holds the font and highlight colors of a rich-text editor as hex-string LiveData. Choosing a
 * color writes the same hex string to three channels: the current value, the remembered last
 * choice, and an emitter whose observers apply it to text. The isTextStyleApplying flag records
 * whether any color is active. loadColorFromTextStyle syncs the current values from an existing
 * style without firing the emitters, the reset methods clear one color, and toggle switches
 * between clearing both and restoring the last choices. Every setter assigns LiveData.value, so
 * calls belong on the main thread.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.hermes.utils.getSolidColorPoundHexCode
import com.zenlevo.mercurymodel.MercuryTextStyle

class TextColorViewModel : ViewModel() {
    /**
     * The current colors reflect the text's present style, where null means that color is absent.
     */
    val currentFontColor = MutableLiveData<String?>()
    val currentHighlightColor = MutableLiveData<String?>()

    /**
     * The emitters carry colors to apply to the text, and null asks observers to remove that
     * color.
     */
    val fontColorEmitter = MutableLiveData<String?>()
    val highLightColorEmitter = MutableLiveData<String?>()

    /**
     * The last choices are what toggle restores and what lastFontColor and lastHighlightColor
     * read.
     */
    val lastChooseFontColor = MutableLiveData<String?>()
    val lastChooseHighlightColor = MutableLiveData<String?>()

    val isTextStyleApplying = MutableLiveData(false)

    fun clear() {
        currentFontColor.value = null
        currentHighlightColor.value = null
        fontColorEmitter.value = null
        highLightColorEmitter.value = null
        lastChooseFontColor.value = null
        lastChooseHighlightColor.value = null
        isTextStyleApplying.value = false
    }

    /**
     * When no font color has been chosen yet, this falls back to FONT_COLOR_STR.
     */
    val lastFontColor: Int
        get() = getIntColor(lastChooseFontColor.value ?: FONT_COLOR_STR)
    val lastHighlightColor: Int
        get() = getIntColor(lastChooseHighlightColor.value)

    /**
     * All three channels get the same hex string, and choosing a color always turns the flag on.
     */
    fun didChooseFontColor(@ColorInt color: Int) {
        currentFontColor.value = getSolidColorPoundHexCode(color)
        lastChooseFontColor.value = getSolidColorPoundHexCode(color)
        fontColorEmitter.value = getSolidColorPoundHexCode(color)
        isTextStyleApplying.value = true
    }

    fun didChooseHighlightColor(@ColorInt color: Int) {
        currentHighlightColor.value = getSolidColorPoundHexCode(color)
        lastChooseHighlightColor.value = getSolidColorPoundHexCode(color)
        highLightColorEmitter.value = getSolidColorPoundHexCode(color)

        isTextStyleApplying.value = true

    }

    fun loadColorFromTextStyle(textStyle: MercuryTextStyle) {
        // If both colors already match, nothing is written, so reloading the same style keeps the
        // flag as it was. For example, a white foreground with no background sets the flag to
        // false.
        if (currentFontColor.value != textStyle.foregroundColor || currentHighlightColor.value != textStyle.backgroundColor) {
            currentFontColor.value = textStyle.foregroundColor
            currentHighlightColor.value = textStyle.backgroundColor
            isTextStyleApplying.value = (textStyle.foregroundColor != null && textStyle.foregroundColor != getSolidColorPoundHexCode(
                    Color.WHITE)) || textStyle.backgroundColor != null
            //未反白、未带背景色视为普通文字
        } //if already loaded, then ignore
    }

    /**
     * With rememberCurrentValue true, the cleared color becomes the one toggle restores. With
     * false, toggle falls back to FONT_COLOR_STR. The flag drops only if no highlight remains.
     */
    fun resetFontColor(rememberCurrentValue: Boolean = true) {
        lastChooseFontColor.value = if (rememberCurrentValue) currentFontColor.value else null
        currentFontColor.value = null
        fontColorEmitter.value = null
        if (currentHighlightColor.value == null) {
            isTextStyleApplying.value = false
        }
    }

    /**
     * This mirrors resetFontColor: the flag turns off only when no font color remains.
     */
    fun resetHighlightColor(rememberCurrentValue: Boolean = true) {
        lastChooseHighlightColor.value =
                if (rememberCurrentValue) currentHighlightColor.value else null
        currentHighlightColor.value = null
        highLightColorEmitter.value = null
        if (currentFontColor.value == null) {
            isTextStyleApplying.value = false
        }
    }

    /**
     * This only fires the emitter. It leaves the current and last values and the flag untouched.
     */
    fun setTextColor(color: String?) {
        fontColorEmitter.value = color
    }

    fun toggle() {
        val applyingTextStyle = isTextStyleApplying.value == true
        if (applyingTextStyle) {
            resetFontColor()
            resetHighlightColor()
        } else {
            currentFontColor.value = lastChooseFontColor.value ?: FONT_COLOR_STR
            currentHighlightColor.value = lastChooseHighlightColor.value
            fontColorEmitter.value = lastChooseFontColor.value ?: FONT_COLOR_STR
            highLightColorEmitter.value = lastChooseHighlightColor.value
        }
        isTextStyleApplying.value = !applyingTextStyle
    }

    companion object {
        const val FONT_COLOR_STR = "#6CBE44"
    }
}

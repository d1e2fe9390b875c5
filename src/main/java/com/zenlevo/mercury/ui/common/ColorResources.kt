/*
 * Maps fixed lists of color resource ids and hex strings to color values for profiles, rich text,
 * highlights and circle themes. The lists stay private: callers get resolved ARGB ints from the
 * preset functions, a resource id from hashProfileColor, or a hex string from getInitColor, which
 * draws randomly from the resolved theme colors.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.zenlevo.hermes.utils.getSolidColorPoundHexCode
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import kotlin.math.abs
import timber.log.Timber

object ColorResources {

    /**
     * Nine entries, and hashProfileColor indexes this list by remainder, so its size sets the
     * modulus.
     */
    private val profileColors = listOf(
        R.color.profile_background_default_1,
        R.color.profile_background_default_2,
        R.color.profile_background_default_3,
        R.color.profile_background_default_4,
        R.color.profile_background_default_5,
        R.color.profile_background_default_6,
        R.color.profile_background_default_7,
        R.color.profile_background_default_8,
        R.color.profile_background_default_9
    )
    private val textColors = listOf(
        R.color.rich_text_default_text_color_1,
        R.color.rich_text_default_text_color_2,
        R.color.rich_text_default_text_color_3,
        R.color.rich_text_default_text_color_4,
        R.color.rich_text_default_text_color_5
    )
    private val highlightColors = listOf(
        R.color.rich_text_default_highlight_color_1,
        R.color.rich_text_default_highlight_color_2,
        R.color.rich_text_default_highlight_color_3,
        R.color.rich_text_default_highlight_color_4,
        R.color.rich_text_default_highlight_color_5
    )
    private val themeColor = listOf(
        R.color.circle_theme_color_1,
        R.color.circle_theme_color_2,
        R.color.circle_theme_color_3,
        R.color.circle_theme_color_4,
        R.color.circle_theme_color_5,
        R.color.circle_theme_color_6,
    )

    private const val FONT_COLOR_STR = "#6CBE44"

    private const val HIGHLIGHT_COLOR_STR = "#2F4030"
    const val BACKGROUND_COLOR_STR = "#111111"

    const val VOICE_BG = "#FF793E"

    fun defaultBackgroundColor(): Int = BubbleTheme.safeParseColor(BACKGROUND_COLOR_STR)


    fun defaultHighlightColor(): Int = BubbleTheme.safeParseColor(HIGHLIGHT_COLOR_STR)

    fun getInitColor(context: Context): String {
        // Picks a random index in 0 until the list size, so each of the six theme colors is
        // equally likely, then converts the resolved int with getSolidColorPoundHexCode.
        val color: Int = presetThemeColor(context)[(0 until presetThemeColor(context).size).random()]
        return color.getSolidColorPoundHexCode()
    }

    /**
     * Scales the parsed color's existing alpha rather than setting a new one: "#FF0000" has alpha
     * 255, so 0.8 gives 204, while "#80FF0000" gives 102. An unparseable string is logged and
     * yields null.
     */
    fun getTransparentColor(colorString: String, percentage: Float = .8f): Int? {

        return try {
            val color = Color.parseColor(colorString)
            val alpha = (Color.alpha(color) * percentage).toInt()

            Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }


    // Picks a stable profile background color resource for the given id.
    fun hashProfileColor(id: Long): Int {
        // id.toInt() keeps the low 32 bits, and abs turns a negative remainder positive: 12 and
        // -12 both give 3, which selects profile_background_default_4.
        return profileColors[abs(id.toInt() % profileColors.size)]
    }

    /**
     * Resolves against the context's theme through ResourcesCompat, unlike the three preset
     * functions below, which call Resources.getColor without a theme.
     */
    fun presetThemeColor(context: Context): List<Int> = themeColor.map {
        ResourcesCompat.getColor(context.resources, it, context.theme)
    }

    fun presetColors(context: Context): List<Int> = profileColors.map {
        context.resources.getColor(it)
    }

    fun presetHighlightColors(context: Context): List<Int> = highlightColors.map {
        context.resources.getColor(it)
    }

    fun presetTextColors(context: Context): List<Int> = textColors.map {
        context.resources.getColor(it)
    }

}

/*
 * Derives chat bubble colors and light or dark resource ids from a background hex string and an
 * optional ChatBubble. The companion parses hex strings into ARGB ints, each parser catching
 * failures and returning its own fallback, and alphaColor masks alpha. An instance parses its
 * background once into color and computes isLightStyle from it, and most getters pick a light or
 * dark constant or resource from that flag. When a ChatBubble is present, the text, reply and
 * divider colors come from the bubble's text color instead, parsed again on each access.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.res.ColorStateList
import android.graphics.Color
import com.zenlevo.hermes.utils.isLightColor
import com.zenlevo.mercury.R
import com.zenlevo.mercurymodel.ChatBubble
import com.zenlevo.mercurymodel.textColor
import kotlin.math.roundToInt
import kotlin.random.Random

class BubbleTheme(hex: String?, val bubbleResId: Int, val chatBubble: ChatBubble? = null) {
    companion object {
        const val ColorBlack = -0x1000000
        const val ColorBlack20 = 0x33000000
        const val ColorBlack40 = 0x66000000
        const val ColorBlack08 = 0x14000000
        const val ColorBlack16 = 0x28000000
        const val ColorBlack10 = 0x1A000000
        const val ColorBlack80 = -0x34000000
        const val ColorWhite80 = (0x33 * 0x1000000).inv()
        const val ColorBlack60 = -0x67000000
        const val ColorWhite60 = -0x66000001
        const val ColorBlack55 = -0x74000000
        const val ColorBlack50 = 0x80000000.toInt()
        const val ColorWhite16 = 0x28FFFFFF
        const val ColorBlack30 = 0x4D000000

        const val ColorWhite08 = 0x14FFFFFF
        const val ColorWhite = -1
        const val ColorWhite40 = 0x66FFFFFF
        const val DefaultColor = "#FFFFFF"
        /**
         * Returns -1, opaque white as an ARGB int, for null, empty or unparseable input; the
         * return inside try exits the whole function.
         */
        fun safeColorParse(hex: String?): Int {
            return try {
                if (hex.isNullOrEmpty()) {
                    return -1
                }
                Color.parseColor(hex)
            } catch (e: Exception) {
                -1
            }
        }

        // Keeps the RGB part and masks the existing alpha with the given fraction.
        fun alphaColor(hex: Int, alpha: Float): Int {
            // For alpha in 0..1 this gives 0..255; for example 0.9f gives 229.5, which rounds to
            // 230, and 0.06f gives 15.
            val alphaInt = (0xFF * alpha).roundToInt()
            // ANDing instead of replacing means an opaque input takes exactly alphaInt, while an
            // already translucent input can only lose alpha bits.
            return hex and ((alphaInt shl 24) or 0xFFFFFF)
        }

        /**
         * Falls back to 0, fully transparent, for null, empty or unparseable input, unlike the -1
         * fallbacks beside it.
         */
        fun safeParseColorWithDefaultPurple(hex: String?): Int {
            return try {
                if (hex.isNullOrEmpty()) {
                    0
                } else {
                    Color.parseColor(hex)
                }
            } catch (e: Exception) {
                0
            }
        }

        fun safeParseColor(hex: String?): Int {
            return try {
                if (hex.isNullOrEmpty()) {
                    return -1
                }
                // ORing in 0xFF shl 24 forces full opacity, so "#80FF0000" yields opaque red.
                Color.parseColor(hex) or (0xFF.toInt() shl 24)
            } catch (e: Exception) {
                -1
            }
        }

        /**
         * True only when Color.parseColor accepts the string; the parsed value is discarded.
         */
        fun checkColorValid(hex: String?): Boolean {
            return try {
                if (hex.isNullOrEmpty()) {
                    return false
                } else {
                    Color.parseColor(hex)
                    true
                }
            } catch (e: Exception) {
                false
            }
        }

        fun presetColors(): List<String> {
            return listOf("#1E9E97", "#407FC5", "#6F52C1", "#B939BD", "#F29B41")
        }

        fun presetColorInts(): List<Int> {
            return presetColors().map { Color.parseColor(it) }
        }

        fun randomPresetColor(): String {
            val colors = presetColors()
            return colors[Random.nextInt(colors.size)]
        }

        fun storyboardPresetColors(): List<String> {
            return listOf(
                "#FFFFFF", "#FFEC3D", "#3DFFF3", "#86FF3D", "#FFB966",
                "#ADFE7C", "#ECC9B0", "#FFBEBE", "#D1FFD3", "#EBD1FF",
                "#080929", "#506F7C", "#717171", "#399500", "#B47B39",
                "#2D35ED", "#09B9DF", "#9C1B1B", "#877900", "#FF5C00",
            )
        }
    }

    /**
     * Built by safeParseColor, so it is always opaque and is white when hex is missing or bad.
     */
    val color: Int = safeParseColor(hex)
    /**
     * Parses the bubble text color on every call, so a value Color.parseColor rejects throws here;
     * for an opaque text color, the 90 variant yields alpha 230 and the 8 variant yields 20.
     */
    private fun bubbleTextColorAlpha(alpha: Float): Int {
        return alphaColor(Color.parseColor(chatBubble.textColor()), alpha)
    }

    fun bubbleTextColor90(): Int {
        return bubbleTextColorAlpha(0.9f)
    }

    fun bubbleTextBgColor80(): Int {
        return bubbleTextColorAlpha(0.8f)
    }

    fun bubbleTextBgColor60(): Int {
        return bubbleTextColorAlpha(0.6f)
    }

    fun bubbleTextBgColor8(): Int {
        return bubbleTextColorAlpha(0.08f)
    }

    fun bubbleTextBgColor6(): Int {
        return bubbleTextColorAlpha(0.06f)
    }

    /**
     * Reads the textColor property, not textColor(), and falls back to DefaultColor when the
     * bubble is absent or the property is null or empty.
     */
    private fun safePrettyBubbleTextColor(): String {
        return chatBubble?.textColor?.takeIf { it.isNotEmpty() } ?: DefaultColor
    }

    fun safePrettyBubbleTextColorInt(): Int {
        return Color.parseColor(safePrettyBubbleTextColor())
    }

    private val isLightStyle = color.isLightColor

    // A bubble counts as light when its text color is dark.
    private val chatBubbleIsLight get() = !Color.parseColor(chatBubble.textColor()).isLightColor
    /**
     * Uses the bubble's text color when a bubble exists and the background otherwise; among these
     * getters only dividerLineColor reads it.
     */
    private val combinedIsLightStyle: Boolean
        get() {
            return (chatBubble != null && chatBubbleIsLight) || (chatBubble == null && isLightStyle)
        }
    val contentTextColor: Int
        get() {
            // The bubble color wins whenever textColor() returns a value; otherwise the choice
            // depends on the background's lightness.
            return chatBubble?.textColor()?.let { Color.parseColor(it) }
                ?: if (isLightStyle) ColorBlack80
                else ColorWhite
        }

    val replyTextColor: Int
        get() {
            // With a bubble, the text color at alpha 230 is used whatever the background.
            return if (chatBubble != null) {
                bubbleTextColor90()
            } else if (isLightStyle) ColorBlack60
            else ColorWhite60
        }

    /**
     * Ignores any ChatBubble, unlike contentTextColor.
     */
    val roleNameTextColor: Int
        get() {
            return if (isLightStyle) ColorBlack80
            else ColorWhite
        }

    val bubbleTintColor: ColorStateList
        get() {
            return ColorStateList.valueOf(color)
        }

    val replyTintColor: ColorStateList
        get() {
            return ColorStateList.valueOf(if (isLightStyle) ColorBlack60 else ColorWhite60)
        }

    val disableTextColor: Int
        get() {
            return if (isLightStyle) ColorBlack40 else ColorWhite40
        }

    val dividerLineColor: Int
        get() {
            return if (combinedIsLightStyle) ColorBlack16 else ColorWhite16
        }

    /**
     * This getter and the reply bubble and voice animation getters below choose their resource
     * from isLightStyle alone, ignoring any ChatBubble.
     */
    val reactionBubbleResId: Int
        get() {
            return if (isLightStyle) R.drawable.reaction_background_light else R.drawable.reaction_background_dark
        }

    val reactionTextResId: Int
        get() {
            return if (isLightStyle) R.color.reaction_text_light else R.color.reaction_text_dark
        }

    val reactionAddResId: Int
        get() {
            return if (isLightStyle) R.drawable.ic_reaction_add_light else R.drawable.ic_reaction_add_dark
        }


    val replyBubbleResId: Int
        get() {
            return if (isLightStyle) R.drawable.round_corner_black08_r4 else R.drawable.round_corner_white08_r4
        }


    val replyVoiceAnimResId: Int
        get() {
            return if (isLightStyle) R.raw.voice_black40 else R.raw.voice_white60
        }


    val replyBubbleResPair: Pair<Int, ColorStateList?>
        get() {
            // With a bubble, returns the white rounded drawable plus the text color at alpha 15 as
            // its tint; without one, returns the theme's reply drawable and a null tint.
            return if (chatBubble != null) {
                R.drawable.round_corner_white_r4 to bubbleTextBgColor6().colorStateList()
            } else {
                replyBubbleResId to null
            }
        }

    val voiceAnimResId: Int
        get() {
            return if (isLightStyle) R.raw.voice_black else R.raw.voice_white
        }

}

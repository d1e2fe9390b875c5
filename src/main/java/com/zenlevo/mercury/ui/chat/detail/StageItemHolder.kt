/*
 * Maps a stage size level to Float layout measurements for a stage item. The levels are the
 * StageSize constants 1, 2 and 3, but any other Int is accepted. Bigger levels give equal or
 * smaller values, and every unmatched Int, including 0, negatives and 4 and up, falls into its
 * function's else branch.
 */
package com.zenlevo.mercury.ui.chat.detail

/**
 * Example: DEFAULT (2) gives 74f, while 0 or 5 both take the else value 50f.
 */
fun Int.circleSize(): Float {
    return when (this) {
        StageSize.MINIMUM -> 100f
        StageSize.DEFAULT -> 74f
        StageSize.MAXIMUM -> 60f
        else -> 50f
    }
}

fun Int.iconSize(): Float {
    return when (this) {
        StageSize.MINIMUM -> 20f
        StageSize.DEFAULT -> 16f
        StageSize.MAXIMUM -> 14f
        else -> 12f
    }
}

fun Int.roleIconHandSize(): Float {
    return when (this) {
        StageSize.MINIMUM -> 34f
        StageSize.DEFAULT -> 26f
        else -> 20f
    }
}

/**
 * MINIMUM and DEFAULT share 6f, and MAXIMUM and every other level get 2f.
 */
fun Int.roleIndicatorMarginTop(): Float {
    return when (this) {
        StageSize.MINIMUM, StageSize.DEFAULT -> 6f
        else -> 2f
    }
}

fun Int.roleVoiceWaveMarginTop(): Float {
    return when (this) {
        StageSize.MINIMUM -> 18f
        StageSize.DEFAULT -> 14f
        else -> 8f
    }
}

fun Int.roleLiveStatusSize(): Float {
    return when (this) {
        StageSize.MINIMUM -> 26f
        StageSize.DEFAULT -> 22f
        else -> 18f
    }
}

fun Int.nameFontSize(): Float {
    return when (this) {
        StageSize.MINIMUM, StageSize.DEFAULT -> 15f
        StageSize.MAXIMUM -> 12f
        else -> 11f
    }
}

fun Int.roleNameHeight(): Float {
    return when (this) {
        StageSize.MINIMUM, StageSize.DEFAULT -> 25f
        else -> 18f
    }
}

fun Int.roleNameMaxWidth(): Float {
    return when (this) {
        StageSize.MINIMUM -> 145f
        StageSize.DEFAULT -> 125f
        StageSize.MAXIMUM -> 105f
        else -> 85f
    }
}

fun Int.roleContainerSize(): Float {
    return when (this) {
        StageSize.MINIMUM -> 100f
        StageSize.DEFAULT -> 80f
        StageSize.MAXIMUM -> 64f
        // Level 4 keeps the MAXIMUM value 64f. Only values below 1 or above 4 drop to 54f.
        4 -> 64f
        else -> 54f
    }
}

/**
 * Returns 2f for every receiver, so the level has no effect here.
 */
fun Int.roleIconHandMargin(): Float {
    return 2f
}

fun Int.roleFontSize(): Float {
    return when (this) {
        StageSize.MINIMUM -> 13f
        StageSize.DEFAULT -> 12f
        StageSize.MAXIMUM -> 11f
        else -> 10f
    }
}

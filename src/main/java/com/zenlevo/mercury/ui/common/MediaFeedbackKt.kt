/*
 * View extensions that fire long-press, keyboard-tap and clock-tick haptics, passing a flag that
 * ignores the global haptic setting.
 */
package com.zenlevo.mercury.ui.common

import android.view.HapticFeedbackConstants
import android.view.View

fun View.longPress() {
    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
}

fun View.keyboardTap() {
    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
}

fun View.clockTick() {
    performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
}

/*
 * Two on/off switches for push and widget, both off by default.
 */
package com.zenlevo.mercury.ui.onboarding

data class AuthForceConfig(
    val pushEnabled: Boolean = false,
    val widgetEnabled: Boolean = false
)

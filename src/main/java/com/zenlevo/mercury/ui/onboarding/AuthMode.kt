/*
 * Integer flags that tell a normal auth flow apart from a reset flow.
 */
package com.zenlevo.mercury.ui.onboarding

object AuthMode {
    const val NORMAL = 0
    const val RESET = 1
}

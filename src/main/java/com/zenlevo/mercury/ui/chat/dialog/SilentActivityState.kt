/*
 * Two integer state codes: normal is 0 and end is 1.
 */
package com.zenlevo.mercury.ui.chat.dialog

object SilentActivityState {
    const val state_normal = 0
    const val state_end = 1
}

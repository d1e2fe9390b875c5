/*
 * Integer mic hint codes, with NONE as 0 and the two SHOW values after it.
 */
package com.zenlevo.mercury.model

object ChatMicHint {
    const val NONE = 0
    const val SHOW_MIC_ON = 1
    const val SHOW_MIC_OFF = 2
}

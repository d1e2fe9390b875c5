/*
 * Integer codes for how a chat started, with 0 meaning unknown.
 */
package com.zenlevo.mercury.model

object ChatSource {
    const val ChatStartSourceUnknown = 0
    const val ChatStartSourceMatch = 1
    const val ChatStartSourceMatchText = 2
    const val ChatStartSourceMatchVoice = 3
    const val ChatStartSourceBottle = 4
}

/*
 * Key names for a push payload's cause, ids and deep-link path.
 */
package com.zenlevo.mercury.ui.push

object PushPayloadKey {
    const val PUSH_CAUSE = "cause"
    const val PUSH_ID = "pushId"
    const val EXP_ID = "expId"
    const val DEEP_LINK_PATH = "deepLinkPath"
}

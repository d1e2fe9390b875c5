/*
 * Active means a nonzero logged-in id plus a resumed process or live state.
 */
package com.zenlevo.mercury.ui.app

internal data class UserState(
    val isProcessResumed: Boolean,
    val loggedInUserId: Long,
    val isLive: Boolean,
) {
    val isActive = loggedInUserId != 0L && (isProcessResumed || isLive)
}

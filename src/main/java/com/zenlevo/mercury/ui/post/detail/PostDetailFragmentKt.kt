/*
 * Checks whether the user with the given id and the signed-in user are blocked in either
 * direction, and gives the matching reminder string, optionally as an info hud.
 */
@file:JvmName("PostDetailFragmentKt")

package com.zenlevo.mercury.ui.post.detail

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireBlockingManager
import com.zenlevo.mercury.ui.common.requireLoggedInUserId

/**
 * Returns true exactly when a block message was found; passing showToast = false does the same
 * check without showing anything.
 */
fun Fragment.operationCheckForBlock(liveId: Long?, showToast: Boolean = true): Boolean {
    val res = operationCheckForBlockString(liveId)
    return res?.let {
        if (showToast) infoHud(it)
        true
    } ?: false
}

/**
 * Gives a string resource id, or null when the id is null, is the signed-in user's own id, or no
 * block exists either way.
 */
fun Fragment.operationCheckForBlockString(liveId: Long?): Int? {
    val blockManager = requireBlockingManager()
    return blockManager.run {
        when {
            liveId == null -> null
            liveId == requireLoggedInUserId() -> null
            // This case is checked first, so if both users block each other the "blocked by this
            // user" text is the one shown.
            hasBlockedMe(liveId) -> R.string.kick_block_remind_blocked_by_this_user
            isBlockedByMe(liveId) -> R.string.kick_block_remind_block_this_user
            else -> null
        }
    }
}

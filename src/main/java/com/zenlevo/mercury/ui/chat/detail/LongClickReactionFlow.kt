/*
 * Opens the mini profile for the user behind a long-pressed reaction, or does nothing when the
 * result has no user.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.ui.chat.showMiniProfile

suspend fun longClickReactionFlow(fragment: ChatroomFragment, result: CommonReactionDetailFragment.Result) {
    if (result.user != null) {
        fragment.showMiniProfile(result.user, null, null)
    }
}

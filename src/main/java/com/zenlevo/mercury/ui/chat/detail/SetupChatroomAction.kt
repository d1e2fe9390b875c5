/*
 * Refreshes the fragment's live channel, calling the try variant when the item's first element is
 * non-null.
 */
package com.zenlevo.mercury.ui.chat.detail

import kotlinx.coroutines.CoroutineScope

class SetupChatroomAction(
    private val item: Pair<*, *>,
    private val fragment: ChatroomFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.run {
            // Only the first element matters. The second is never read here.
            if (item.first != null) {
                tryUpdateLiveChannel()
            } else {
                updateLiveChannel()
            }
        }
    }
}

/*
 * Deletes a play-list item through the fragment at once, without asking first.
 */
package com.zenlevo.mercury.ui.chat.detail

internal suspend fun deletePlayItemNow(
    fragment: ManagePlayListFragment,
    holder: PlayListItemHolder
) {
    fragment.deletePlayItem(holder)
}

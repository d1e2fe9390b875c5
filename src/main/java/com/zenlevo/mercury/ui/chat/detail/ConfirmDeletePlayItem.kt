/*
 * Asks the user, through a yes/no alert with delete and cancel buttons, whether to remove a
 * play-list item, and deletes it through the fragment only if they confirm.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.alertAreYouSure

internal suspend fun confirmDeletePlayItem(
    fragment: ManagePlayListFragment,
    holder: PlayListItemHolder
) {
    val do_remove =
        fragment.alertAreYouSure(
            R.string.apr22_impr_are_you_sure_to_delete_this_video,
            R.string.delete,
            R.string.cancel
        )
    if (do_remove) {
        fragment.deletePlayItem(holder)
    }
}

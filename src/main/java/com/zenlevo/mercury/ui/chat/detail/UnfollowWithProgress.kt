/*
 * Unfollows the user while the button shows progress, then broadcasts status 2 to favourite-change
 * listeners. Unlike the favourite helpers, this function both starts and stops the button's
 * progress state.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.ui.common.ON_FAVORITE_CHANGE2
import com.zenlevo.mercury.ui.common.createFavoriteBroadcastMap
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.user.detail.unFollowAndUpdateObjectPool
import com.zenlevo.mercurymodel.User

suspend fun Fragment.unfollowWithProgress(
    fragment: ChatNameCardFragment,
    user: User,
    progressImageButton: ProgressImageButton
) {
    try {
        progressImageButton.setProgressing(true)

        try {
            try {
                // The shared helper updates the object pool, so this function only broadcasts
                // afterwards. If the helper fails, the broadcast is skipped.
                fragment.unFollowAndUpdateObjectPool(user.uid, user)
                fragment.broadcaster.broadcast(
                    ON_FAVORITE_CHANGE2,
                    createFavoriteBroadcastMap(user.uid, 2)
                )
            } catch (ex: Exception) {
                fragment.handleError(ex)
            }
        } finally {
            progressImageButton.setProgressing(false)
        }
    } catch (ex: Exception) {
        // Also catches failures thrown by the initial setProgressing(true) call.
        this.handleError(ex)
    }
}

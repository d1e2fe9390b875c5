/*
 * Removes the user from the server's following favourites, then broadcasts status 1 and stores the
 * same status in the pooled user. The progress button is reset in a finally block.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.ui.common.ON_FAVORITE_CHANGE2
import com.zenlevo.mercury.ui.common.createFavoriteBroadcastMap
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercurymodel.User

suspend fun Fragment.removeFavouriteWithProgress(
    fragment: ChatNameCardFragment,
    user: User,
    progressImageButton: ProgressImageButton
) {
    try {
        try {
            try {
                fragment.requireClient().removeFromFollowingFavourites(user.uid)
                // Sent only after the removal call returns, so a failed request leaves listeners
                // unaware of any change.
                fragment.broadcaster.broadcast(ON_FAVORITE_CHANGE2,createFavoriteBroadcastMap(user.uid, 1))
                fragment.requireObjectPool().update(User::class, user.copy(
                    followStatus = 1
                ),false)
            } catch (ex: Exception) {
                fragment.handleError(ex)
            }
        } finally {
            // Only clears progress. This function never sets the button to progressing.
            progressImageButton.setProgressing(false)
        }
    } catch (ex: Exception) {
        // This outer catch catches failures from the inner handler or from the button call.
        this.handleError(ex)
    }
}

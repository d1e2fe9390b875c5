/*
 * Adds the user to the server's following favourites, then broadcasts status 3 and writes a copy
 * with that status into the shared object pool. The progress button is cleared at the end whether
 * the request succeeds or fails.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.view.ProgressImageButton
import com.zenlevo.mercury.ui.common.ON_FAVORITE_CHANGE2
import com.zenlevo.mercury.ui.common.createFavoriteBroadcastMap
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercurymodel.FavouriteFollowingRequest
import com.zenlevo.mercurymodel.User

suspend fun Fragment.addFavouriteWithProgress(
    fragment: ChatNameCardFragment,
    user: User,
    progressImageButton: ProgressImageButton
) {
    try {
        try {
            try {
                // This request runs first. If it throws, the broadcast and the pool update are
                // skipped, and the fragment's handler reports the error.
                fragment.requireClient().addToFollowingFavourites(
                    FavouriteFollowingRequest(listOf(user.uid))
                )
                fragment.broadcaster.broadcast(ON_FAVORITE_CHANGE2,createFavoriteBroadcastMap(user.uid,3))
                fragment.requireObjectPool().update(User::class, user.copy(
                    followStatus = 3
                ),false)
            } catch (ex: Exception) {
                fragment.handleError(ex)
            }
        } finally {
            progressImageButton.setProgressing(false)
        }
    } catch (ex: Exception) {
        // Catches anything thrown by the inner handler or by clearing progress, and reports it
        // through the receiver fragment.
        this.handleError(ex)
    }
}

/*
 * Helpers for a user profile screen. A user stream is re-checked against the blocking list
 * whenever either one changes, and a follow-status pair is mapped to an icon. A collection view
 * binding is switched between its filled and empty look. Unblocking asks for confirmation, then
 * calls the client and updates the local blocking manager in that order.
 */
package com.zenlevo.mercury.ui.user.detail

import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.filterNull
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ViewUserCollectionBinding
import com.zenlevo.mercury.model.UserCollection
import com.zenlevo.mercury.repository.BlockingManager
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireBlockingManager
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.binding_loadMedia
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

fun LiveData<User?>.combineBlockManagerFilterUserDetail(me: Long, blockManager: BlockingManager): LiveData<User> {
    val _this = this
    val result = MediatorLiveData<User?>()
    // Pairing the user with blockingListUpdated makes the check below run again when the blocking
    // list changes, not only when the user does.
    val combined = _this.combineLatest(blockManager.blockingListUpdated)

    // Users other than me who are blocked in either direction are replaced by their blocked copy
    fun handleChange(user: User?) {
        result.value =
            user?.let { if (me != it.uid && blockManager.hasBlockedMeOrIsBlockedByMe(it.uid)) it.copyForBlocked() else it }
    }
    // Fills result at once from any value combined already holds, before the source is registered.
    combined.value?.let { handleChange(it.first) }
    result.addSource(combined) { handleChange(it.first) }
    return result.filterNull()
}


@DrawableRes
fun User?.getUnfollowButtonIconResId(): Int? {
    // A null receiver fails each first test, so it falls to null; && makes the second test run
    // only on a non-null user. Example: statuses 1 and 3 give ic_favourite_each_other.
    return when {
        this?.followMeStatus == 2 && this.followedByMeStatusV2 == 1 -> R.drawable.ic_followed_blue  // A follows B but B does not follow A
        this?.followMeStatus == 1 && this.followedByMeStatusV2 == 1 -> R.drawable.ic_follow_each_other // A and B follow each other
        this?.followMeStatus == 2 && this.followedByMeStatusV2 == 3 -> R.drawable.ic_favourite // A favourites B but B does not favourite A

        this?.followMeStatus == 1 && this.followedByMeStatusV2 == 3-> R.drawable.ic_favourite_each_other // A and B favourite each other

        else -> null // neutral nothing
    }
}

fun ViewUserCollectionBinding.loadMedia(userCollection: UserCollection) {
    colleactContainer.setBackgroundResource(R.drawable.bg_treasures_has_nft)
    collectionImage.binding_loadMedia(userCollection.cover)
}
/**
 * Undoes loadMedia's background and image and also hides the edition and placeholder views.
 */
fun ViewUserCollectionBinding.reset() {
    colleactContainer.setBackgroundResource(R.drawable.bg_treasures_no_nft)
    layoutFakeNftEntity.root.visibility = View.GONE
    editionStatus.visibility = View.GONE
    collectionImage.setImageResource(0)
}

fun <NavFragmentT : NavFragment> NavFragmentT.unblockUser(
    userId: Long,
    onDone: NavFragmentT.() -> Unit
) {
    // Tied to the view lifecycle, so the dialog and the call stop when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        if (alertAreYouSure(
                R.string.kick_block_unblock_user_confirmation,
                R.string.action_unblock
            )
        ) {
            showSpinner().run {
                try {
                    // If this throws, the local blocking list is left as it was and onDone is
                    // skipped.
                    requireClient().unblockUser(userId)
                    requireBlockingManager().removeFromBlockedByMe(userId)
                    onDone()
                } catch (e: Exception) {
                    handleError(e)
                } finally {
                    // Closes the spinner whether the unblock succeeded or failed.
                    end()
                }
            }
        }
    }
}

/**
 * Takes the signed-in user id and blocking manager from repoDep.
 */
fun LiveData<User?>.combineBlockManagerFilterUserDetail(repoDep: RepoDep) =
    combineBlockManagerFilterUserDetail(repoDep.loggedInUserId, repoDep.blocking)

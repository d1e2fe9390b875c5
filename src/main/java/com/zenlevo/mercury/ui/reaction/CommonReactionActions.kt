/*
 * Lets a fragment add, remove and inspect sticker reactions on blogs, comments and NFTs, and
 * bounce the matching reaction in the visible list. Each change follows the same order: read the
 * current list from the object pool, write an edited copy back at once, then call the client, and
 * write the old list back and report the error if the call throws. The pure list helpers build
 * that edited copy, and getReactionList and updateLocalReactionList map an objectType to the
 * pooled model class. The list lookups scan only the rows that a LinearLayoutManager reports as
 * visible.
 */
package com.zenlevo.mercury.ui.reaction

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.BottomSheetOptions
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.promptNavBottomFragment
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Comment
import com.zenlevo.mercury.model.CommonReaction
import com.zenlevo.mercury.model.NFT
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.ui.chat.detail.CommonReactionDetailFragment
import com.zenlevo.mercury.ui.chat.detail.CommonReactionDetailFragmentArgs
import com.zenlevo.mercury.ui.chat.detail.StickerViewModel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercury.ui.common.longPress
import com.zenlevo.mercury.ui.common.openWebBridge
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireTelemeter
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlock
import com.zenlevo.mercurymodel.Sticker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared by the tap and like handlers; returns early, with no list change, no request and no
 * animation, when the target check reports true.
 */
private fun NavFragment.addCommonReaction(sticker: Sticker, reactTarget: ReactTarget) {
    if (operationCheckForReactTarget(reactTarget)) return

    // Looked up before the coroutine starts; the coroutine uses it only to skip a sticker the user
    // has already reacted with.
    val commonReaction =
        getReactionList(reactTarget.objectType, reactTarget.objectId).firstOrNull { it.stickerId == sticker.stickerId }
    val repoDep = repoDep
    viewLifecycleOwner.lifecycleScope.launch {
        // Returning here skips the list change and the request, but the bounce animation below
        // still runs because it is launched outside this coroutine.
        if (commonReaction?.reacted == true) {
            // if already reacted then return
            return@launch
        }
        // Read again inside the coroutine so the list that is rolled back on failure is the same
        // one the optimistic copy was built from.
        val originList = getReactionList(reactTarget.objectType, reactTarget.objectId)
        val optimisticList = originList.addReaction(sticker, reactTarget)
        updateLocalReactionList(repoDep, reactTarget.objectType, reactTarget.objectId, optimisticList)
        // network
        try {
            repoDep.client.addCommonReaction(
                CommonReaction(objectId = reactTarget.objectId, objectType = reactTarget.objectType, stickerId = sticker.stickerId)
            )
            // Only objectType 2 and 3 are logged; a comment reaction reports its parent's id and
            // type, not the comment's own, and types 26, 37 and 53 log nothing.
            when (reactTarget.objectType) {
                2 -> {
                    requireTelemeter().log("post_reacted") {
                        param("object_id", reactTarget.objectId)
                        param("object_type", reactTarget.objectType)
                    }
                }
                3 -> requireTelemeter().log("comment_reacted") {
                    param("object_id", reactTarget.parentId)
                    param("object_type", reactTarget.parentType)
                }
            }
        } catch (e: Exception) {
            // Restores the list read before the change, which also drops any pool update made to
            // that object while the request was running.
            updateLocalReactionList(repoDep, reactTarget.objectType, reactTarget.objectId, originList)
            handleError(e)
        }
    }


    // run animation
    view?.apply {
        (getTag(R.id.reaction_animation_job) as? Job)?.cancel()
        // The job is stored on the view's tag so a later tap can cancel a bounce that is still
        // waiting, leaving one pending animation per fragment view.
        setTag(
            R.id.reaction_animation_job,
            viewLifecycleOwner.lifecycleScope.launch {
                waitAndAnimateReaction(sticker.stickerId, reactTarget.objectType, reactTarget.objectId)

            }
        )
    }
}

/**
 * Edits a copy, keeping the sticker's position in the list. For an entry {count 3, reacted false},
 * the result is {count 4, reacted true, originReacted false}. justAddTimeMs and originReacted keep
 * any value they already have, so repeated edits still hold the first timestamp and the state
 * before the first edit.
 */
fun List<CommonReaction>.addReaction(sticker: Sticker, reactTarget: ReactTarget): List<CommonReaction> {
    val reactionList = toMutableList()
    val newReaction = reactionList.firstOrNull { it.stickerId == sticker.stickerId }
    if (newReaction != null) {
        val index = reactionList.indexOfFirst { it.stickerId == sticker.stickerId }
        reactionList.remove(newReaction)
        reactionList.add(
            index, newReaction.copy(
                reacted = true, count = newReaction.count + 1,
                justAddTimeMs = if (newReaction.justAddTimeMs != 0L) newReaction.justAddTimeMs else System.currentTimeMillis(),
                originReacted = newReaction.originReacted ?: newReaction.reacted ?: false
            )
        )
    } else {
        // A sticker not yet in the list is appended at the end with count 1; createdTime is in
        // seconds while justAddTimeMs is in milliseconds.
        reactionList.add(
            CommonReaction(
                createdTime = System.currentTimeMillis() / 1000L,
                objectId = reactTarget.objectId,
                objectType = reactTarget.objectType,
                stickerId = sticker.stickerId,
                sticker = sticker,
                reacted = true,
                count = 1,
                justAddTimeMs = System.currentTimeMillis(),
                originReacted = false
            )
        )
    }
    return reactionList
}

/**
 * Removes the first entry for the sticker whatever its count; the list is returned unchanged if
 * there is none.
 */
private fun List<CommonReaction>.deleteAllReaction(stickerId: Long): List<CommonReaction> {
    val reactionList = toMutableList()
    val deleteReaction = reactionList.firstOrNull { it.stickerId == stickerId }
    if (deleteReaction != null) {
        reactionList.remove(deleteReaction)
    }
    return reactionList
}

/**
 * Optimistically removes one reaction by the current user, then asks the client to delete it; the
 * pool is restored if the request throws.
 */
private fun NavFragment.deleteBlogReaction(
    sticker: Sticker,
    objectType: Int,
    objectId: Long
) {
    val repoDep = repoDep
    viewLifecycleOwner.lifecycleScope.launch {
        val originList = getReactionList(objectType, objectId)
        val optimisticList = originList.deleteReaction(sticker)
        updateLocalReactionList(repoDep, objectType, objectId, optimisticList)
        // network
        try {
            val client = repoDep.client
            client.deleteCommonReaction(
                objectId = objectId,
                objectType = objectType,
                stickerId = sticker.stickerId,
            )
        } catch (e: Exception) {
            updateLocalReactionList(repoDep, objectType, objectId, originList)
            handleError(e)
        }
    }
}

/**
 * An entry with count 1 is removed entirely. A higher count is put back at the same index with one
 * less and reacted cleared, so count 2 becomes count 1, not reacted.
 */
fun List<CommonReaction>.deleteReaction(sticker: Sticker): List<CommonReaction> {
    val reactionList = toMutableList()
    val deleteReaction = reactionList.firstOrNull { it.stickerId == sticker.stickerId }
    val index = reactionList.indexOfFirst { it.stickerId == sticker.stickerId }
    if (deleteReaction != null) {
        reactionList.remove(deleteReaction)
        if (deleteReaction.count > 1) {
            reactionList.add(
                index, deleteReaction.copy(
                    reacted = false,
                    count = deleteReaction.count - 1,
                    originReacted = deleteReaction.originReacted ?: deleteReaction.reacted ?: false
                )
            )
        }
    }
    return reactionList
}

/**
 * Works like deleteReaction, except that reacted is cleared only when the removed reaction belongs
 * to the logged-in user.
 */
private fun List<CommonReaction>.deleteUserReaction(stickerId: Long, userId: Long, loggedUserId: Long): List<CommonReaction> {
    val reactionList = toMutableList()
    val deleteReaction = reactionList.firstOrNull { it.stickerId == stickerId }
    val index = reactionList.indexOfFirst { it.stickerId == stickerId }
    if (deleteReaction != null) {
        reactionList.remove(deleteReaction)
        if (deleteReaction.count > 1) {
            if (userId == loggedUserId) {
                reactionList.add(
                    index, deleteReaction.copy(
                        reacted = false,
                        count = deleteReaction.count - 1,
                        originReacted = deleteReaction.originReacted ?: deleteReaction.reacted ?: false
                    )
                )
            } else {
                // Another user's reaction is removed: the count drops, but the current user's
                // reacted flag is kept.
                reactionList.add(
                    index, deleteReaction.copy(
                        count = deleteReaction.count - 1,
                        originReacted = deleteReaction.originReacted ?: deleteReaction.reacted ?: false
                    )
                )
            }
        }
    }
    return reactionList
}

/**
 * Suspends in the caller's scope instead of launching its own coroutine; failures are rolled back
 * and reported, not rethrown.
 */
suspend fun NavFragment.onDeleteAllReaction(stickerId: Long, objectType: Int, objectId: Long) {
    val repoDep = repoDep
    val originList = getReactionList(objectType, objectId)
    val optimisticList = originList.deleteAllReaction(stickerId)
    updateLocalReactionList(repoDep, objectType, objectId, optimisticList)

    // network
    try {
        val client = repoDep.client
        client.deleteAllReaction(objectId, objectType, stickerId)
    } catch (e: Exception) {
        updateLocalReactionList(repoDep, objectType, objectId, originList)
        handleError(e)
    }
}

/**
 * Returns true only when the request succeeds; on false the list has already been restored.
 */
suspend fun NavFragment.onDeleteOneReaction(stickerId: Long, objectType: Int, objectId: Long, userId: Long): Boolean {
    val repoDep = repoDep
    val originList = getReactionList(objectType, objectId)
    val optimisticList = originList.deleteUserReaction(stickerId, userId, requireLoggedInUserId())
    updateLocalReactionList(repoDep, objectType, objectId, optimisticList)

    // network
    try {
        val client = repoDep.client
        client.deleteUserReaction(objectId, objectType, stickerId, userId)
        return true
    } catch (e: Exception) {
        updateLocalReactionList(repoDep, objectType, objectId, originList)
        handleError(e)
        return false
    }
}

/**
 * Picks the user id to check from the target. Comments use uid, and the other listed types use
 * parentId. Unknown types are never blocked.
 */
fun NavFragment.operationCheckForReactTarget(reactTarget: ReactTarget): Boolean {
    val uid: Long? = when (reactTarget.objectType) {
        2 -> reactTarget.parentId //post
        3 -> reactTarget.uid //comment
        26 -> reactTarget.parentId
        37 -> reactTarget.parentId
        53 -> reactTarget.parentId //nft
        else -> null
    }
    if (uid != null && operationCheckForBlock(uid)) return true
    return false
}

/**
 * Haptic feedback plays even when sticker is null, in which case nothing else happens.
 */
fun NavFragment.onAddCommonReaction(sender: View, sticker: Sticker?, reactTarget: ReactTarget) {
    sender.keyboardTap()
    sticker?.let {
        addCommonReaction(it, reactTarget)
    }
}

fun NavFragment.onCommonLikeItemClick(sender: View, reactTarget: ReactTarget) {
    // Same flow as adding any sticker, using the fixed like sticker.
    addCommonReaction(StickerViewModel.LIKE_STICKER, reactTarget)
}

/**
 * Opens the reaction detail sheet at 60% of the preferred height. The sheet is skipped when the
 * target check fails or the sticker or its id is null.
 */
fun NavFragment.onCommonReactionLongClick(sender: View, sticker: Sticker?, reactTarget: ReactTarget) {
    sender.longPress()
    if (operationCheckForReactTarget(reactTarget)) return

    sticker?.stickerId?.let {
        promptNavBottomFragment(
            sender,
            CommonReactionDetailFragment::class, null,
            args = CommonReactionDetailFragmentArgs(
                objectId = reactTarget.objectId,
                objectType = reactTarget.objectType,
                stickerId = it,
                creatorId = reactTarget.parentId,
            ).toBundle(),
            options = BottomSheetOptions(preferredHeightProportion = 0.6f),
            resultToken = CommonReactionDetailFragment.RESULT_TYPE
        ) { reactionDetailFragment, result ->
            result.user?.let {
                // A user picked in the sheet is opened through the web bridge as user/<uid>, on
                // the sheet fragment.
                reactionDetailFragment.openWebBridge("user/${it.uid}")
            }
        }
    }
}

fun NavFragment.onCommonReactionAddItemClick(sender: View, reactTarget: ReactTarget) {

}

/**
 * A null sticker is ignored without feedback.
 */
fun NavFragment.onDeleteCommonReaction(sender: View, sticker: Sticker?, reactTarget: ReactTarget) {
    sticker?.let {
        deleteBlogReaction(sticker, reactTarget.objectType, reactTarget.objectId)
    }
}


/**
 * Types 2, 26 and 37 are stored as Blog, 3 as Comment and 53 as NFT. An unknown type, a missing
 * pooled object or a null list all give an empty list.
 */
fun NavFragment.getReactionList(objectType: Int, objectId: Long): List<CommonReaction> {
    return when (objectType) {
        2, 26, 37 -> {
            requireObjectPool()[Blog::class, objectId].value?.reactionCountList
        }
        3 -> {
            requireObjectPool()[Comment::class, objectId].value?.reactionCountList
        }
        53 -> {
            (requireObjectPool()[NFT::class, objectId].value)?.reactionCountList
        }
        else -> null
    } ?: emptyList()
}

/**
 * Writes a copy of the pooled object with the new list. When the object is not in the pool or the
 * type is unknown, it does nothing, so rollbacks are silently skipped for objects evicted
 * meanwhile.
 */
fun updateLocalReactionList(dep: RepoDep, objectType: Int, objectId: Long, newList: List<CommonReaction>) {
    when (objectType) {
        2, 26, 37 -> {
            dep.objectPool.let { objectPool ->
                objectPool[Blog::class, objectId].value?.let {
                    objectPool.update(it.copy(reactionCountList = newList))
                }
            }
        }
        3 -> {
            dep.objectPool.let { objectPool ->
                objectPool[Comment::class, objectId].value?.let {
                    objectPool.update(it.copy(reactionCountList = newList))
                }
            }
        }
        53 -> {
            // votesCount moves by the change in the summed counts. With old counts summing to 5,
            // new ones to 6 and votesCount 10, it becomes 11; a rollback subtracts the same
            // difference again.
            dep.objectPool.let { objectPool ->
                objectPool[NFT::class, objectId].value?.let { nft ->
                    objectPool.update(
                        nft.copy(
                            reactionCountList = newList,
                            votesCount = nft.votesCount +
                                (newList.sumOf { it.count } - nft.reactionCountList.orEmpty().sumOf { it.count })
                        )
                    )
                }
            }
        }
    }
}

/**
 * Waits 100 ms and then bounces the sticker in the matching visible row. Nothing happens if the
 * row is off screen or does not implement ReactionFlowViewContainer.
 */
suspend fun NavFragment.waitAndAnimateReaction(stickerId: Long, objectType: Int, objectId: Long) {
    try {
        delay(100L)
        val viewHolder = reactionViewHolder(objectType, objectId) as? ReactionFlowViewContainer
        viewHolder?.reactionFlowView?.bounceForStickerId(stickerId)
    } catch (e: Exception) {
        // Cancelling the job from a later tap makes delay throw CancellationException, which this
        // catch logs as a warning instead of rethrowing.
        Timber.w(e)
    }
}

/**
 * Returns null when the fragment has no view or the view has no R.id.list_view. The overload it
 * calls takes objectId before objectType.
 */
fun NavFragment.reactionViewHolder(objectType: Int, objectId: Long): RecyclerView.ViewHolder? {
    return view?.findViewById<RecyclerView>(R.id.list_view)?.let { recyclerView -> reactionViewHolder(recyclerView, objectId, objectType) }
}

fun reactionViewHolder(listView: RecyclerView, objectId: Long, objectType: Int): RecyclerView.ViewHolder? {
    (listView.layoutManager as? LinearLayoutManager)?.let { it ->
        for (i in it.findFirstVisibleItemPosition() until it.findLastVisibleItemPosition() + 1) {
            // A visible position can still have no bound holder, which gives null and fails the
            // type check.
            val viewHolder = listView.findViewHolderForAdapterPosition(i)
            if (viewHolder is ReactableViewHolder &&
                viewHolder.reactableObjectId == objectId && viewHolder.reactableObjectType == objectType
            ) {
                return viewHolder
            }
        }
    }
    return null
}

/**
 * Same visible-row scan as reactionViewHolder, but it returns the item holder bound to the
 * matching row.
 */
fun <I : ListItemHolder> NavFragment.reactionItemHolder(objectType: Int, objectId: Long): I? {
    view?.findViewById<RecyclerView>(R.id.list_view)?.let { recyclerView ->
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { it ->
            for (i in it.findFirstVisibleItemPosition() until it.findLastVisibleItemPosition() + 1) {
                val viewHolder = (recyclerView.findViewHolderForAdapterPosition(i) as? ReactableViewHolder) ?: continue
                if (viewHolder.reactableObjectId == objectId && viewHolder.reactableObjectType == objectType) {
                    @Suppress("UNCHECKED_CAST")
                    return (viewHolder as? ListItemViewHolder<*>)?.itemHolder as? I
                }
            }
        }
    }
    return null
}

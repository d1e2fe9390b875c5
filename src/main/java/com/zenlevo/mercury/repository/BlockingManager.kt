/*
 * Keeps two lists of user ids held in LiveData: users the current user has blocked and users
 * blocking the current user. It uses them to decide whether model objects should be hidden. The
 * lists are refreshed from client.getBlocking() on a GlobalScope coroutine, either right away
 * through forceUpdate or through tryUpdateIfNeeded once the last successful fetch is old enough.
 * resetLastUpdateTime makes the next tryUpdateIfNeeded fetch again. Local add and remove calls
 * edit blockedByMe directly, and every list change fires blockingListUpdated; the query methods
 * read the lists' current values.
 */
package com.zenlevo.mercury.repository

import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zenlevo.hermes.action.Event
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.mercury.model.Blocking
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Circle
import com.zenlevo.mercurymodel.ModelObject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class BlockingManager constructor(val client: API,
                                  val userId: Long) {
    private val blockedByMe = MutableLiveData<List<Long>>(listOf())
    private val blockingMe = MutableLiveData<List<Long>>(listOf())
    private var isUpdating = AtomicBoolean(false)
    /**
     * Zero means no successful fetch yet; it is set only after getBlocking and updateBlocking both
     * succeed.
     */
    private var lastUpdateTime = 0L
    private val _blockingListUpdatedEvent = MutableLiveData<Event<Unit>>()
    val blockingListUpdated: LiveData<Event<Unit>> =
        _blockingListUpdatedEvent.asLiveData()

    @Synchronized
    private fun needsUpdate(): Boolean {
        // A user id of 0 never triggers a fetch, even when lastUpdateTime is 0.
        if (userId == 0L)
            return false
        return if (lastUpdateTime == 0L) {
            true
        } else {
            val currentTime = System.currentTimeMillis()
            // Integer division drops partial minutes: 5 min 59 s gives 5, which is not > 5, so a
            // refetch waits until six full minutes have passed.
            val diffInMins = ((currentTime - lastUpdateTime) / 1000) / 60
            if (diffInMins > 5) {
                true
            } else {
                false
            }
        }
    }

    private fun update(): Job = GlobalScope.launch {
        // Sets the flag atomically, returning early when a fetch is already running. The finally
        // block clears the flag even after a failure.
        if(!isUpdating.compareAndSet(false, true)) return@launch

        try {
            val blocking = client.getBlocking()
            Timber.d("janedoe kick block $blocking")
            updateBlocking(blocking)
            // This runs after updateBlocking, so a failed fetch leaves the old timestamp and
            // tryUpdateIfNeeded retries on its next call.
            lastUpdateTime = System.currentTimeMillis()
        } catch (e: Exception) {
            Timber.e("update blockingManager failed $e")
        } finally {
            isUpdating.set(false)

        }
    }

    @Synchronized
    fun addToBlockedByMe(userId: Long) {
        // Setting value directly requires the main thread, and the list changes at once. An id
        // that is already present is prepended again, not deduplicated.
        blockedByMe.value = listOf(userId) + (blockedByMe.value ?: listOf())
        _blockingListUpdatedEvent.postValue(Event(Unit))
    }

    /**
     * Skips the age check, but the isUpdating flag in update still drops the call while a fetch is
     * running.
     */
    fun forceUpdate() {
        update()
    }

    @Synchronized
    fun hasBlockedMe(userId: Long): Boolean {
        // A null list counts as "not found", so the result is false.
        val found = blockingMe.value?.contains(userId) ?: false
        return found
    }

    @Synchronized
    fun hasBlockedMeOrIsBlockedByMe(userId: Long): Boolean {
        return (blockedByMe.value?.contains(userId) ?: false) ||
                (blockingMe.value?.contains(userId) ?: false)
    }

    @Synchronized
    fun isBlockedByMe(userId: Long): Boolean {
        return (blockedByMe.value?.contains(userId) ?: false)
    }

    /**
     * Recomputes for the given user whenever either list emits. A null list in the pair counts as
     * not containing the id.
     */
    fun isBlockedMeOrIsBlockedByMe(userId: Long): LiveData<Boolean> =
        blockedByMe.combineLatest(blockingMe).map { (blockedByMeList, blockingMeList) ->
            blockedByMeList?.contains(userId) ?: false || blockingMeList?.contains(
                userId
            ) ?: false
        }

    @Synchronized
    fun removeFromBlockedByMe(userId: Long) {
        val list = blockedByMe.value ?: listOf()
        // Removing one element drops only its first occurrence, so a duplicated id stays listed.
        blockedByMe.value = list - userId
        _blockingListUpdatedEvent.postValue(Event(Unit))
    }

    @Synchronized
    fun resetLastUpdateTime() {
        lastUpdateTime = 0
    }

    @Synchronized
    fun shouldHideInManageList(obj: ModelObject): Boolean {
        return when (obj) {
            is Circle -> {
                return obj.isObjectDisabledOrDeleted
            }
            is Chat -> {
                obj.isObjectDisabledOrDeleted
            }
            else -> {
                hasBlockedMeOrIsBlockedByMe(obj.uid) ||
                        obj.isObjectDisabledOrDeleted
            }
        }
    }

    @Synchronized
    fun shouldHideInPublicList(obj: ModelObject): Boolean {
        return when (obj) {
            is Circle -> {
                return (obj as Circle).isObjectOrContentDisabledOrDeleted
            }
            is Chat -> {
                obj.isObjectDisabledOrDeleted
            }
            is Blog -> {
                obj.isSuppressed ||
                        obj.isObjectOrContentDisabledOrDeleted || hasBlockedMeOrIsBlockedByMe(obj.uid)
            }
            else -> {
                obj.isObjectDisabledOrDeleted || hasBlockedMeOrIsBlockedByMe(obj.uid)
            }
        }
    }

    fun tryUpdateIfNeeded() {
        if (needsUpdate())
            update()
    }

    @Synchronized
    fun updateBlocking(blocking: Blocking) {
        // postValue applies on the main thread later, so a query made right after this call can
        // still see the previous lists.
        blockedByMe.postValue(blocking.blockedByMeList ?: listOf())
        blockingMe.postValue(blocking.blockMeList ?: listOf())
        _blockingListUpdatedEvent.postValue(Event(Unit))
    }

    companion object {
        /**
         * isBlockedMeOrIsBlockedByMe's map over the two lists, as the lambda stand-in
         * RepositoryTelemetryDispatcher calls it.
         */
        @JvmStatic
        fun applyBlockState(userId: Long, lists: Pair<List<Long>?, List<Long>?>): Boolean =
            lists.first?.contains(userId) ?: false || lists.second?.contains(userId) ?: false
    }
}

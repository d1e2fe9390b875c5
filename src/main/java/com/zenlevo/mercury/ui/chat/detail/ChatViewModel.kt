/*
 * Loads one chat thread by id, writes it and its related users and announcement blog into the
 * shared object pool, and exposes load state, vote status and the vibration preference as
 * LiveData. Refresh runs once at construction and again on demand inside viewModelScope. It
 * fetches the chat and updates the pool, fetches vote status for type 3, then marks the load done.
 * After that it logs attendance for privileged users and pushes small notes into the RTM store's
 * flow. The chat LiveData is read back from the pool, so both small-note methods depend on refresh
 * having filled it first.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.hermes.utils.TimeZoneUtils
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercury.model.Blog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.SmallNote
import com.zenlevo.mercury.model.VoteStatus
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.rtc.RtmViewModelStore
import com.zenlevo.mercury.ui.app.isVibrateEnabled
import com.zenlevo.mercury.ui.common.ContainerObject
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatViewModel(
    private val client: API,
    private val threadId: Long,
    private val loggedInUserId: Long,
    private val objectPool: ObjectPool,
    private val rtmVMStore: RtmViewModelStore,
    prefStore: PrefStore
) : ViewModel(), Refreshable {

    private val _refreshState = MutableLiveData<DeprecatedLoadState>()
    override val refreshState = _refreshState.asLiveData()

    /**
     * Observes the same pool key that refresh writes, so observers see each fetched chat without a
     * separate setter.
     */
    val chat: LiveData<Chat> = objectPool.get(Chat::class, threadId, null)
    private val _voteStatus = MutableLiveData<VoteStatus?>()
    val voteStatus = _voteStatus.asLiveData()
    val isVibrationEnabled = prefStore.isVibrateEnabled()

    /**
     * Not read inside this class; callers set and check it.
     */
    var lowVolumeShown = false

    /**
     * Starts the first load as soon as the ViewModel exists, so screens need not call refresh
     * themselves.
     */
    init {
        refresh()
    }

    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        viewModelScope.launch {
            _refreshState.value = DeprecatedLoadState.LOADING(hint)
            try {
                val m = client.getChat(threadId)

                objectPool.update(Chat::class, m, true)


                m.membersSummary?.forEach {
                    // Only the host's member entry takes its follow status from currentMemberInfo's adminFollowStatus.
                    // Other members are stored unchanged.
                    if (it.uid == m.hostUid) {
                        objectPool.update(
                            User::class, it.copy(
                                followedByMeStatusV2 = m.currentMemberInfo?.adminFollowStatus
                            ), false
                        )
                    } else {
                        objectPool.update(User::class, it, false)
                    }
                }

                m.host?.let {
                    objectPool.update(User::class, it, false)
                }
                m.prominentAnnouncement?.let { objectPool.update(Blog::class, it, false) }

                // Only type 3 chats fetch vote status; for other types voteStatus keeps whatever
                // it held before.
                if (m.type == 3) {
                    val voteStatus = client.getVoteStatus(threadId, TimeZoneUtils.getTimezoneOffsetInMinutes())
                    _voteStatus.value = voteStatus
                }
                // Marked loaded before the attendance log and small-note emits, so a later
                // exception from showSmallNote or emitAll still replaces this with ERROR.
                _refreshState.value = DeprecatedLoadState.LOADED(true)

                // Attendance is logged only for a chat that isn't deleted, is type 2 or 3, and
                // where the logged-in user passes isUserPrivilege.
                if (!m.isObjectDeleted && (m.type == 3 || m.type == 2) && m.isUserPrivilege(loggedInUserId)) {
                    try {
                        client.managerAttendLog(ContainerObject(threadId, 1))
                    } catch (e: Exception) {
                        // Attendance logging is best-effort; failures are ignored.
                    }
                }
                // Reads chat.value from the pool, so it relies on the update above having reached
                // that LiveData.
                showSmallNote()

                val smallNotes = m.smallNoteList
                if (!smallNotes.isNullOrEmpty()){
                    Timber.d("⬆️small note发送all")
                    // Sorted by createdTime ascending, so collectors receive the oldest note
                    // first, one emit per note.
                    rtmVMStore.smallNoteFlow.emitAll(smallNotes.sortedBy {
                        it.createdTime
                    }.asFlow())
                }

            } catch (e: Exception) {
                // Steps finished before the failure, such as pool updates, stay in place; only the
                // state reports the error.
                _refreshState.value = DeprecatedLoadState.ERROR(e)
            }

        }
    }

    /**
     * Returns without emitting when the chat has not loaded yet; otherwise it emits one note only
     * for a member with status 1, chat state 2 and no privilege.
     */
    suspend fun emitTakeOverManagerIfNeed() {
        val chat = chat.value ?: return
        Timber.d("showSmallNoteWTF 发送 ${chat.currentMemberInfo?.chatMemberStatusV2}")
        if (chat.currentMemberInfo?.chatMemberStatusV2 == 1 && chat.state() == 2 && !chat.isUserPrivilege(loggedInUserId)) {
            //发送小纸条
            val smallNote = SmallNote(
                1069720588,
                loggedInUserId,
                chat.threadId,
                1,
                100
            )
            rtmVMStore.smallNoteFlow.emit(smallNote)
        }
    }

    /**
     * Runs at the end of every successful refresh and applies the same checks and note as
     * emitTakeOverManagerIfNeed.
     */
    suspend fun showSmallNote() {
        val chat = chat.value ?: return
        Timber.d("showSmallNoteWTF 发送 ${chat.currentMemberInfo?.chatMemberStatusV2}")
        if (chat.currentMemberInfo?.chatMemberStatusV2 == 1 && chat.state() == 2 && !chat.isUserPrivilege(loggedInUserId)) {
            //发送小纸条
            val smallNote = SmallNote(
                1069720588,
                loggedInUserId,
                chat.threadId,
                1,
                100
            )
            rtmVMStore.smallNoteFlow.emit(smallNote)
        }
    }
}

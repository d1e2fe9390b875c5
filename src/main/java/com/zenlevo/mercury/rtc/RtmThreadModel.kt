/*
 * Holds the live state of one chat thread and keeps it in step with incoming control messages.
 * Private MutableLiveData fields are written by onReceiveControlSignal and by the setter methods,
 * and are exposed as read-only LiveData. One-shot notifications go out as Event-wrapped LiveData,
 * and stream start requests go out through startPlayingFlow. The query methods read the current
 * values to work out the sender's role and mic state. liveChannelSpec combines activity type, mic
 * mode, talking members and stream item into one channel description. Most writes use setValue,
 * which LiveData only allows on the main thread, so callers must stay on it.
 */
package com.zenlevo.mercury.rtc

import androidx.lifecycle.map
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.action.Event
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.truncate
import com.zenlevo.mercury.model.ActivityLog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.LocalNowPlayingInfo
import com.zenlevo.mercury.model.MoviePlay
import com.zenlevo.mercury.model.PlayVideoLog
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmActivityType
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.StreamException
import com.zenlevo.mercury.model.ThreadLog
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * senderId is the local user's uid. It is compared against talking members, role players and
 * message uids throughout to tell the sender's own state apart from other users'.
 */
class RtmThreadModel(
    val threadId: Long,
    val senderId: Long,
    val chat: LiveData<Chat?>,
) {
    var currentActivityLog: ActivityLog? = null
    var currentThreadLog: ThreadLog? = null

    var currentPlayVideoLog: PlayVideoLog? = null

    var currentActivityId: Long? = null

    var currentLastActiveTime: Long? = null

    var lastVotedTime: Long = 0L

    private var lastConfirmVoiceTimestamp = 0L

    /**
     * Activity type starts at 0, the same value onLeaveChatroom resets to. With 0,
     * isLiveTalkingActive returns false and liveChannelSpec maps to null.
     */
    private val _activityType = MutableLiveData<Int?>(0)
    private val _rolePlayMode = MutableLiveData<Int?>(0)

    private val _liveAudienceStatus = MutableLiveData<LiveAudienceStatus>(LiveAudienceStatus.Normal)

    private val _liveTalkingMembers = MutableLiveData<List<TalkingMember>?>(null)
    private val _freeTalkApplyCount = MutableLiveData<Int?>(null)
    private val _rolePlayApplyCount = MutableLiveData<Int?>(null)
    private val _currentRoles = MutableLiveData<List<Role>?>(null)
    private val _currentRoleInUse = MutableLiveData<Long?>(null)

    private val _currentStreamItem = MutableLiveData<StreamSpec?>(null)
    private val _currentPlayingInfo = MutableLiveData<LocalNowPlayingInfo?>(null)
    private val _currentMoviePlay = MutableLiveData<MoviePlay?>(null)
    private val _currentSkipTimeLeft = MutableLiveData<Int?>(null)
    /**
     * Tracks who is typing. It is fed by the typing signals in onReceiveControlSignal and read
     * through typingStatus.
     */
    private val typingUserModel = TypingUserModel()

    /**
     * The flow has no replay and a one-slot buffer, so tryEmit succeeds only while that slot is
     * free. A value emitted with no collector is not kept for later subscribers.
     */
    val startPlayingFlow = MutableSharedFlow<StreamSpec?>(0, 1)

    val controlMessagePool = mutableSetOf<Long>()

    val senderVoted = MutableLiveData<Long?>()

    val qiVotedCount = MutableLiveData<Long?>(0)

    val voteQiResourceHolder = VoteQiResourceHolder()

    private var _countDownOfClose = MutableLiveData<Int?>(0)

    val onlineMembersCount = MutableLiveData<Int?>(0)
    val onlineMembers = MutableLiveData<List<User>?>(emptyList())

    val matchConversationStart = MutableLiveData<Event<Long?>>()
    val matchConversationEnd = MutableLiveData<Event<Long?>>()
    val matchConversationAccepted = MutableLiveData<Event<Long?>>()
    val matchBecameFriends = MutableLiveData<Event<Long?>>()
    val matchRate = MutableLiveData<Float?>()

    val inviteToFreeTalk = MutableLiveData<Event<User?>>()
    val inviteToRolePlay = MutableLiveData<Event<User?>>()

    val currentRoleRemoved = MutableLiveData<Event<Role?>>()
    val currentRoleUpdated = MutableLiveData<Event<Role?>>()
    val currentRoleUntaken = MutableLiveData<Event<Boolean>>()
    val currentRolePlayModeUpdated = MutableLiveData<Event<Int?>>()
    val acceptToRolePlay = MutableLiveData<Event<Pair<Long, Role>>>()
    val kickoutFromChat = MutableLiveData<Event<Unit>>()
    val remoteSettingsMicMode = MutableLiveData<Event<Int>>()
    val remoteAcceptConfirmed = MutableLiveData<Event<Unit>>()

    val currentEngineVendor = MutableLiveData<Int?>()

    /**
     * Prepends the role, so it comes before every existing role. No check is made for a role with
     * the same roleId already in the list.
     */
    fun addCurrentRole(role: Role) {
        val roles = listOf(role) + (_currentRoles.value ?: emptyList())
        _currentRoles.value = roles
    }

    // 是否为主播
    fun currentLiveStreamRole(userId: Long): LiveStreamRole {
        // In voice-chat or screening activities a user presents when they are among the talking
        // members. In role play they present when they hold any role. Every other activity type
        // treats everyone as audience.
        return if (isVoiceChat() || isScreeningRoom()) {
            _liveTalkingMembers.value?.find { it.user.uid == userId }?.let {
                LiveStreamRole.Presenter
            } ?: LiveStreamRole.Audience
        } else if (isRolePlay()) {
            _currentRoles.value?.find { it.playerUid == userId }?.let {
                LiveStreamRole.Presenter
            } ?: LiveStreamRole.Audience
        } else {
            LiveStreamRole.Audience
        }
    }

    /**
     * Gives the first active role among the sender's roles. It is null outside role play or when
     * none of them is active.
     */
    val currentActiveRole: Role? get() {
        return currentSenderRoles.firstOrNull { it.isActive }
    }

    /**
     * Filters the full role list by the sender's uid, but only while the activity type is one of
     * the two role-play constants.
     */
    val currentSenderRoles: List<Role> get() {
        return if (isRolePlay()) {
            _currentRoles.value?.filter { it.playerUid == senderId } ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Returns the first talking member whose uid differs from the given one. It returns null when
     * the list is null, empty, or holds only that uid.
     */
    fun getDiffTalkingMember(uid: Long): TalkingMember? {
        return _liveTalkingMembers.value?.firstOrNull { it.user.uid != uid }
    }

    fun getEngineVendor(): Int {
        // Falls back to 3 until a type-90 signal has set a vendor.
        return currentEngineVendor.value ?: 3
    }

    fun getRole(roleId: Long): Role? {
        // Looks the role up by roleId in the exposed currentRoles, which reads the same value as
        // _currentRoles.
        return currentRoles.value?.firstOrNull { it.roleId == roleId }
    }

    fun incQiVotedCount() {
        // A null count is treated as 0, so the first call sets 1.
        qiVotedCount.value = (qiVotedCount.value ?: 0L) + 1
    }

    fun incSenderVotedCount() {
        // senderVoted starts null rather than 0. The null-to-0 fallback makes the first increment
        // give 1.
        senderVoted.value = (senderVoted.value ?: 0L) + 1
    }

    fun isActivityPlayer(): Boolean {
        // For activity types 2 and 4 the sender counts as a player when holding any role. For
        // every other type, including 0, it depends on membership in the talking list.
        return if (
            _activityType.value == 2 ||
            _activityType.value == 4
        ) {
            _currentRoles.value?.any {
                it.playerUid == senderId
            } ?: false
        } else {
            _liveTalkingMembers.value?.any {
                it.user.uid == senderId
            } ?: false
        }
    }

    fun isLiveTalkingActive(): Boolean {
        // For type 1 the result depends only on members being present, and for type 2 only on mic
        // mode 2. Type 4 needs both, types 3 and 5 are always active, and any other value is
        // inactive.
        return when (_activityType.value) {
            1 -> {
                _liveTalkingMembers.value?.isNotEmpty() == true
            }
            2 -> {
                _rolePlayMode.value == 2
            }
            4 -> {
                _liveTalkingMembers.value?.isNotEmpty() == true &&
                        _rolePlayMode.value == 2
            }

            3,
            5 -> true
            else -> false
        }
    }

    fun isOnMic(): Boolean {
        // isOnMic is a mapped LiveData, and such a mapping only recomputes while it has an active
        // observer. Without an observer its value can lag behind the talking list, and a null
        // value reads as false.
        return isOnMic.value == true
    }

    fun isRolePlay(): Boolean {
        val activityType = this.activityType.value
        // Compares against the named RtmActivityType constants rather than literal numbers, unlike
        // the other activity checks in this class.
        return activityType == RtmActivityType.ROLE_PLAY ||
                activityType == RtmActivityType.ROLE_PLAY_V2
    }

    fun isScreeningRoom(): Boolean {
        return activityType.value == 5
    }

    fun isTalkingMemberMuted(uid: Long): Boolean {
        // Returns false when the uid is not among the talking members or the list is null.
        return _liveTalkingMembers.value
            ?.firstOrNull { it.user.uid == uid }
            ?.isMute ?: false
    }

    fun isVoiceChat(): Boolean {
        return activityType.value == 1 ||
                activityType.value == 3
    }

    /**
     * lastConfirmVoiceTimestamp starts at 0, so the first check is true. After
     * updateConfirmHeadsUp at time t, a check at t+1500 ms is false and one at t+1501 ms is true.
     */
    fun needConfirmHeadsUp() = System.currentTimeMillis() - lastConfirmVoiceTimestamp > 1500

    /**
     * Only activity type, talking members and stream item are reset here. Roles, mic mode, apply
     * counts and playing info keep their values.
     */
    fun onLeaveChatroom() {
        _activityType.value = 0
        _liveTalkingMembers.value = emptyList()
        _currentStreamItem.value = null
    }

    // Applies a control message to the thread state; returns whether the message was consumed here.
    fun onReceiveControlSignal(message: RtmMessage): Boolean {
        // Stays false for types 1, 124, 126 and 48, and for any type the code does not match. It
        // also stays false for 13/14 and 129 when the uid is not the sender's.
        var handled = false
        when (message.type) {
            90 -> {
                handled = true
                // A missing activity type counts as 0. The id, close countdown and last-active
                // time are overwritten on every type-90 message, whether or not the type changed.
                val newActivityType = message.threadActivityType ?: 0
                currentActivityId = message.threadActivityId
                _countDownOfClose.value = message.ref?.countDownOfClose ?: 0
                currentLastActiveTime = message.ref?.activityLastActiveTime
                if (_activityType.value != newActivityType) {
                    // This check runs before _activityType is reassigned, so it tests the previous
                    // activity type. Roles are cleared only when leaving a role-play activity.
                    if (isRolePlay()) {
                        _currentRoles.value = emptyList()
                    }
                    _activityType.value = newActivityType
                    // The vendor and the apply-count reset are applied only on a type change. A
                    // repeat of the same type keeps the vendor already stored.
                    currentEngineVendor.value = message.ref?.engineVendor ?: 3
                    resetApplyCount()
                } else {
                    // With an unchanged type, a mic-mode change is announced only when the sender
                    // holds roles. A null mode is sent as 0.
                    if (_rolePlayMode.value != message.rolePlayMode &&
                        currentSenderRoles.isNotEmpty()
                    ) {
                        currentRolePlayModeUpdated.value = Event(
                            message.rolePlayMode ?: 0
                        )
                    }
                }
                // Mic mode is stored only for ROLE_PLAY messages and may be stored as null.
                // Messages of other activity types, including ROLE_PLAY_V2, leave the stored mode
                // as it was.
                if (message.threadActivityType == RtmActivityType.ROLE_PLAY) {
                    _rolePlayMode.value = message.rolePlayMode
                }
            }
            210 -> {
                handled = true
                // Sets mic mode 2 and sends event value 1, while type 211 pairs mode 1 with event
                // value 2. This matches setRolePlayMicEnable, where enabled gives mode 2.
                _rolePlayMode.value = 2
                remoteSettingsMicMode.value = Event(1)
            }
            211 -> {
                handled = true
                _rolePlayMode.value = 1
                remoteSettingsMicMode.value = Event(2)
            }
            36 -> {
                handled = true
                // A missing count counts as 0. When the count falls to 0 while the sender is
                // PendingAccept, the status goes back to Normal; other statuses are left as they
                // are.
                val applyCount = message.applyCount ?: 0
                _freeTalkApplyCount.value = applyCount
                if (
                    applyCount == 0 &&
                    _liveAudienceStatus.value == LiveAudienceStatus.PendingAccept
                ) {
                    _liveAudienceStatus.value = LiveAudienceStatus.Normal
                }
            }
            34 -> {
                handled = true
                _liveAudienceStatus.value = LiveAudienceStatus.PendingConfirm
                remoteAcceptConfirmed.value = Event(Unit)
            }
            35 -> {
                handled = true
                // Replaces the whole talking list. A missing list becomes an empty list, not null.
                _liveTalkingMembers.value = message.memberList ?: emptyList()
            }
            30 -> {
                handled = true
                // Collects the uids of the incoming members so their old entries can be dropped
                // before the new ones are appended.
                val diffUids = (
                        message.memberList
                            ?.map { it.user.uid }
                            ?: emptyList<TalkingMember>().map { 0L }
                ).toSet()
                val memberList = message.memberList ?: emptyList()
                // Updated members move to the end of the list. For example, existing [A, B] merged
                // with incoming [B', C] gives [A, B', C].
                _liveTalkingMembers.value =
                    _liveTalkingMembers.value
                        .orEmpty()
                        .filterNot { diffUids.contains(it.user.uid) } + memberList
            }

            31 -> {
                handled = true
                // If the talking list is null it stays null. Otherwise only entries with the
                // message uid are removed.
                _liveTalkingMembers.value =
                    _liveTalkingMembers.value
                        ?.filterNot { it.user.uid == message.uid }
            }
            60 -> {
                handled = true
                // The sender's own typing is ignored. The shown name prefers the role name over
                // the nickname and is passed through truncate(10); if both names are null, nothing
                // is recorded.
                if (message.author != null && message.author.uid != senderId) {
                    (message.role?.name ?: message.author.nickname)
                        ?.truncate(10)
                        ?.let {
                            // Kind 1 is recorded here, while type 231 records kind 2 for the same
                            // author.
                            typingUserModel.updateTypingUser(it, message.author.uid, 1)
                        }
                }
            }
            231 -> {
                handled = true
                if (message.author != null && message.author.uid != senderId) {
                    (message.role?.name ?: message.author.nickname)
                        ?.truncate(10)
                        ?.let {
                            typingUserModel.updateTypingUser(it, message.author.uid, 2)
                        }
                }
            }
            1 -> {
                // Clears the author's typing entry, also when the author is null. The message is
                // still reported as unhandled.
                val uid = message.author?.uid
                typingUserModel.clearTypingUser(uid)
            }
            37 -> {
                handled = true
                // Fires currentRoleRemoved with the old role only when the sender held a role
                // before and the new list has none for them.
                val senderRole = _currentRoles.value?.firstOrNull { it.playerUid == senderId }
                if (senderRole != null) {
                    val newSenderRole = message.roleList?.firstOrNull { it.playerUid == senderId }
                    if (newSenderRole == null) {
                        currentRoleRemoved.value = Event(senderRole)
                    }
                }
                // Assigned roles (playerUid not 0) sort ahead of unassigned ones. sortedBy is
                // stable, so each group keeps the server's order.
                _currentRoles.value = message.roleList?.sortedBy {
                    if (it.playerUid != 0L) 0 else 1
                } ?: emptyList()
                // The in-use role is the sender's active role from the new list, or 0 when there
                // is none.
                _currentRoleInUse.value = message.roleList?.firstOrNull {
                    it.isActive && it.playerUid == senderId
                }?.roleId ?: 0
            }
            42 -> {
                handled = true
                if (message.uid == senderId) {
                    // Only the sender's own message matters. A missing content status defaults to
                    // 1, so the event carries true unless the status is exactly 9.
                    val missingContent = message.extensions?.roleContentStatus ?: 1
                    currentRoleUntaken.value = Event(
                        missingContent != 9
                    )
                }
            }
            38 -> {
                handled = true
                val myRole = message.role
                if (myRole != null) {
                    val currentRole = _currentRoles.value?.firstOrNull {
                        it.playerUid == senderId && it.roleId == myRole.roleId
                    }
                    // The update event needs the sender to have held this roleId already and still
                    // hold it in the message. updateRole and the in-use recompute run for any
                    // role.
                    if (currentRole != null && myRole.playerUid == senderId) {
                        currentRoleUpdated.value = Event(message.role)
                    }
                    updateRole(myRole)
                    _currentRoleInUse.value = _currentRoles.value?.firstOrNull {
                        it.playerUid == senderId && it.isActive
                    }?.roleId ?: 0
                }
            }
            203 -> {
                handled = true
                val role = message.role
                if (role != null) {
                    val inUseRoleId = role.roleId
                    val playerUid = role.playerUid
                    // Roles are changed in place. Among the player's roles only the one matching
                    // the message roleId stays active, and roles of other players are untouched. A
                    // null list stays null.
                    _currentRoles.value = _currentRoles.value?.onEach {
                        if (it.playerUid == playerUid) {
                            it.isActive = inUseRoleId == it.roleId
                        }
                    }
                    if (playerUid == senderId) {
                        _currentRoleInUse.value = inUseRoleId
                    }
                }
            }
            39 -> {
                handled = true
                // A missing count is stored as null here, unlike type 36, which stores 0.
                _rolePlayApplyCount.value = message.applyCount
            }
            32 -> {
                handled = true
                inviteToFreeTalk.value = Event(message.author)
            }
            20 -> {
                handled = true
                inviteToRolePlay.value = Event(message.author)
            }
            41 -> {
                handled = true
                // The event fires only when the message carries a role. It pairs the message id
                // with that role.
                message.role?.let {
                    acceptToRolePlay.value = Event(
                        message.messageId to it
                    )
                }
            }
            14,
            13 -> {
                // Types 14 and 13 kick out only when they name the sender. Otherwise they are left
                // unhandled.
                if (message.uid == senderId) {
                    handled = true
                    kickoutFromChat.value = Event(Unit)
                }
            }
            43 -> {
                handled = true
                onlineMembersCount.value = message.onlineMemberCount
                // The author is added only when no member with the same uid is listed. distinct()
                // then drops any entries that are equal.
                message.author?.let { joinedUser ->
                    if (onlineMembers.value?.find { it.uid == joinedUser.uid } == null) {
                        onlineMembers.value = (onlineMembers.value ?: mutableListOf())
                            .toMutableList()
                            .apply {
                                add(joinedUser)
                            }
                            .distinct()
                    }
                }
            }
            212 -> {
                handled = true
                if (isVoiceChat() || isScreeningRoom()) {
                    // The member object is changed in place and the same list is set again,
                    // because setValue dispatches to observers even when the value is unchanged.
                    _liveTalkingMembers.value = _liveTalkingMembers.value?.also {
                        it.firstOrNull { message.uid == it.user.uid }?.isMute = true
                    }
                } else if (isRolePlay()) {
                    // In role play the mute flag is set on every role whose player uid matches.
                    // The list is then sorted again so assigned roles stay first.
                    _currentRoles.value = _currentRoles.value?.onEach {
                        if (message.uid == it.player?.uid) {
                            it.isMute = true
                        }
                    }?.sortedBy {
                        if (it.playerUid != 0L) 0 else 1
                    }
                }
            }
            213 -> {
                handled = true
                if (isVoiceChat() || isScreeningRoom()) {
                    // Undoes type 212 along the same two paths: the talking member in
                    // voice/screening, or the matching roles in role play.
                    _liveTalkingMembers.value = _liveTalkingMembers.value?.also {
                        it.firstOrNull { message.uid == it.user.uid }?.isMute = false
                    }
                } else if (isRolePlay()) {
                    _currentRoles.value = _currentRoles.value?.onEach {
                        if (message.uid == it.player?.uid) {
                            it.isMute = false
                        }
                    }?.sortedBy {
                        if (it.playerUid != 0L) 0 else 1
                    }
                }
            }
            207 -> {
                handled = true
                // Resets every match output at once. Each event carries null, so observers must
                // accept a null payload.
                matchRate.value = null
                matchConversationStart.value = Event(null)
                matchConversationEnd.value = Event(null)
                matchConversationAccepted.value = Event(null)
                matchBecameFriends.value = Event(null)
            }
            124 -> {
                matchRate.value = message.extensions?.matchRate
            }
            126 -> {
                // The end time is taken from the local clock, not from the message.
                matchConversationEnd.value = Event(System.currentTimeMillis())
            }
            223 -> {
                handled = true
                matchConversationStart.value = Event(message.ref?.matchBothJoinedTime)
            }
            49 -> {
                handled = true
                matchBecameFriends.value = Event(message.uid)
            }
            48 -> {
                matchConversationAccepted.value = Event(message.uid)
            }
            129 -> {
                // Reported as handled only when the message names the sender.
                handled = message.uid == senderId
            }
            130 -> {
                handled = true
            }

            217 -> {
                handled = true
                val playItem = message.ref?.playItem
                val streamId = message.ref?.auxStreamId
                val rtcUid = message.ref?.auxUid?.toString()
                // A stream item needs a play item and at least one of a stream id or RTC uid.
                // Without them the item is cleared and nothing is emitted.
                if (playItem != null && (streamId != null || rtcUid != null)) {
                    val streamSpec = StreamSpec(
                        playItem.uid,
                        streamId,
                        rtcUid,
                        playItem,
                        chat.value?.type == ChatType.PUBLIC,
                    )
                    _currentStreamItem.value = streamSpec
                    if (playItem.isObjectDisabledOrDeleted) {
                        // For a disabled or deleted item, playback is cancelled with null. A
                        // zeroed MoviePlay and playing info carrying StreamException(3) are
                        // published instead.
                        startPlayingFlow.tryEmit(null)
                        _currentMoviePlay.value = MoviePlay(
                            playItem.itemId,
                            0L,
                            0L
                        )
                        _currentPlayingInfo.value = LocalNowPlayingInfo(
                            playItem.itemId,
                            error = StreamException(3)
                        )
                    } else {
                        // Playback starts locally only for the item's owner. Every other user gets
                        // a null emission.
                        startPlayingFlow.tryEmit(
                            if (playItem.uid == senderId) { streamSpec } else null
                        )
                    }
                } else {
                    _currentStreamItem.value = null
                }
            }

            221 -> {
                handled = true
                val playItem = message.ref?.playItem
                val streamId = message.ref?.auxStreamId
                val rtcUid = message.ref?.auxUid?.toString()
                if (playItem != null && (streamId != null || rtcUid != null)) {
                    // Builds the same StreamSpec as type 217 but emits nothing on
                    // startPlayingFlow, so only observers of currentStreamItem react.
                    _currentStreamItem.value = StreamSpec(
                        playItem.uid,
                        streamId,
                        rtcUid,
                        playItem,
                        chat.value?.type == ChatType.PUBLIC,
                    )
                } else {
                    _currentStreamItem.value = null
                }
            }

            218 -> {
                handled = true
                _currentStreamItem.value  = null
            }

            222 -> {
                handled = true
                // The sender's own reports are skipped. Others are applied only when their itemId
                // matches the current stream item, so reports for an older item are dropped.
                if (message.uid != senderId) {
                    val playingInfo = message.ref?.nowPlayingInfo
                    if (playingInfo != null && _currentStreamItem.value?.playItem?.itemId == playingInfo.itemId) {
                        _currentPlayingInfo.value = playingInfo.copyToLocalInfo()
                    }
                }
            }

            224 -> {
                handled = true
                _currentSkipTimeLeft.value = message.ref?.skipSecLeft
            }

            else -> {
                // Remaining player signals (200..255) are consumed here, except 232.
                if (message.type != 232 && message.type in 200..255) {
                    handled = true
                }
            }
        }
        // A true result tells the caller that the message was applied to this model.
        return handled
    }

    fun removeCurrentRole(role: Role) {
        // The removed role goes back to the front of the list as an unassigned copy. Any other
        // entry with the same roleId is dropped.
        val currentRole = role.copy(
            playerUid = 0L,
            player = null,
            isActive = false
        )
        val newRoles = _currentRoles.value
            ?.filter { it.roleId != role.roleId }
            ?: emptyList()
        _currentRoles.value = listOf(currentRole) + newRoles
        // The in-use id is reset only when the removed role was the active one.
        if (role.isActive) {
            _currentRoleInUse.value = 0L
        }
    }

    fun resetApplyCount() {
        _freeTalkApplyCount.value = 0
        _rolePlayApplyCount.value = 0
    }

    fun setCurrentRoleInUse(inUseRoleId: Long) {
        // Flags are changed in place on the sender's roles, and no new list is set. currentRoles
        // observers get no dispatch from this call; only currentRoleInUse does. Outside role play
        // no role flags change.
        currentSenderRoles.onEach {
            it.isActive = (it.roleId == inUseRoleId)
        }
        _currentRoleInUse.value = inUseRoleId
    }

    fun setLiveAudienceStatus(status: LiveAudienceStatus) {
        // Unlike the other setters, this one posts the value, so it may be called off the main
        // thread. Observers see the change later on the main thread.
        _liveAudienceStatus.postValue(status)
    }

    fun setRolePlayMicEnable(enabled: Boolean) {
        // The values match the mic-mode signals: enabled gives mode 2, as type 210 does, and
        // disabled gives mode 1, as type 211 does.
        _rolePlayMode.value = if (enabled) 2 else 1
    }

    fun updateConfirmHeadsUp() {
        lastConfirmVoiceTimestamp = System.currentTimeMillis()
    }

    fun updateMoviePlay(moviePlay: MoviePlay?) {
        _currentMoviePlay.value = moviePlay
    }

    fun updatePlayingInfo(playingInfo: LocalNowPlayingInfo?) {
        _currentPlayingInfo.value = playingInfo
    }

    fun updateRole(newRole: Role) {
        // Any role with the same roleId is replaced and the new role is appended. The list is then
        // sorted so assigned roles come first and keep their relative order.
        val oldRoles = _currentRoles.value?.filter { it.roleId != newRole.roleId } ?: emptyList()
        _currentRoles.value = (oldRoles + listOf(newRole)).sortedBy {
            if (it.playerUid != 0L) 0 else 1
        }
        // An assigned, active new role deactivates the same player's other roles. These are
        // changed in place after the new list is set, so the cleared flags only show on later
        // reads or dispatches.
        if (newRole.playerUid != 0L && newRole.isActive) {
            oldRoles.onEach {
                if (it.playerUid == newRole.playerUid) {
                    it.isActive = false
                }
            }
        }
    }

    companion object {
        const val countDownThreshold = 10
    }

    // 获取当前频道信息（流媒体）
    val liveChannelSpec: LiveData<ChannelSpec?>

    // 当前频道活动状态
    val activityType = _activityType.asLiveData()

    // 角色扮演麦克风模式
    val rolePlayMode = _rolePlayMode.asLiveData()

    val currentRoles = _currentRoles.asLiveData()

    val currentStreamItem: LiveData<StreamSpec?> = _currentStreamItem.asLiveData()

    // 当前视频播放信息
    val currentPlayingInfo: LiveData<LocalNowPlayingInfo?> = _currentPlayingInfo.asLiveData()

    // 当前视频播放信息
    val currentMoviePlay = _currentMoviePlay.asLiveData()

    // 当前使用中的角色ID
    val currentRoleInUse = _currentRoleInUse.asLiveData()

    // 直播参与者
    val liveTalkingMembers: LiveData<List<TalkingMember>?> = _liveTalkingMembers.asLiveData()

    // 自由说活动发送申请排麦数量
    val freeTalkApplyCount = _freeTalkApplyCount.asLiveData()

    // 自由说活动收到接麦状态
    val liveAudienceStatus = _liveAudienceStatus.asLiveData()

    // 角色扮演活动发送申请排麦数量
    val rolePlayApplyCount = _rolePlayApplyCount.asLiveData()

    val typingStatus = typingUserModel.currentTypingStatus.asLiveData()

    val currentSkipTimeLeft = _currentSkipTimeLeft.asLiveData()

    val countDownOfClose = _countDownOfClose.asLiveData()

    /**
     * True only when the sender's uid is in the talking list. A null list maps to false.
     */
    val isOnMic: LiveData<Boolean> = _liveTalkingMembers.map { talkingMembers ->
        talkingMembers?.any { it.user.uid == senderId } == true
    }

    init {
        // The init block runs after the properties above it are initialized, so the four sources
        // it combines already exist. liveChannelSpec is assigned here rather than at its
        // declaration for this reason.
        liveChannelSpec = (
            activityType.combineLatest(rolePlayMode, liveTalkingMembers, currentStreamItem)
        ).map { tuple4 ->
            val usePublishingStream = tuple4.third?.mapNotNull { it.mainStreamId } ?: emptyList()
            val type = tuple4.first ?: 0
            val members = tuple4.third
            when (type) {
                // Type 1 describes a channel whenever anyone is on the list. The mic flag is 1
                // when the sender is listed, and the mute state comes from the sender's own entry.
                1 -> {
                    if (!members.isNullOrEmpty()) {
                        ChannelSpec(
                            threadId,
                            type,
                            getEngineVendor(),
                            if (members.any { it.user.uid == senderId }) 1 else 0,
                            members.firstOrNull { it.user.uid == senderId }?.isMute == true,
                            usePublishingStream
                        )
                    } else {
                        null
                    }
                }
                2, 4 -> {
                    // Types 2 and 4 also need the current rolePlayMode value to be 2, read
                    // directly from the LiveData.
                    if (rolePlayMode.value == 2 && !members.isNullOrEmpty()) {
                        ChannelSpec(
                            threadId,
                            type,
                            getEngineVendor(),
                            if (members.any { it.user.uid == senderId }) 1 else 0,
                            members.firstOrNull { it.user.uid == senderId }?.isMute == true,
                            usePublishingStream
                        )
                    } else {
                        null
                    }
                }
                3 -> {
                    // Type 3 gives a channel only for listed senders. The flag is fixed at 1 and
                    // mute at false, whatever the member's isMute is.
                    if (members?.any { it.user.uid == senderId } == true) {
                        ChannelSpec(threadId, type, getEngineVendor(), 1, false, usePublishingStream)
                    } else {
                        null
                    }
                }
                5 -> {
                    val streamSpec = tuple4.forth
                    // The screening type also describes a channel when only a stream item exists.
                    // This channel is the only one that carries the StreamSpec.
                    if (!members.isNullOrEmpty() || streamSpec != null) {
                        val senderMuted = members?.firstOrNull { it.user.uid == senderId }?.isMute == true
                        // Flag 1: sender is on mic; flag 16: sender owns the current stream.
                        val onMicFlag = if (members?.any { it.user.uid == senderId } == true) 1 else 0
                        // The flags are combined with a bitwise or. A sender on mic who owns the
                        // stream gets 17, a stream owner who is not on mic gets 16, and a listener
                        // with neither gets 0.
                        val streamOwnerFlag = if (streamSpec != null && streamSpec.uid == senderId) 16 else 0
                        ChannelSpec(
                            threadId,
                            type,
                            getEngineVendor(),
                            onMicFlag or streamOwnerFlag,
                            senderMuted,
                            usePublishingStream,
                            streamSpec
                        )
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
    }
}

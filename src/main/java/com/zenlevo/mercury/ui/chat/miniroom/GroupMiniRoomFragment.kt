/*
 * Shows a compact live-room view for one chat thread and keeps it in sync with the thread's voice
 * or role-play activity. The chat comes from the object pool as LiveData, and the icon and
 * disabled flag are derived from it according to the chat type. A loop on the view lifecycle
 * refreshes the loudest-speaker indicator every second from the RTM thread model and the RTC
 * client. An observer joins or leaves the RTC channel as the channel spec and intentToQuit change.
 * quit() and a kick-out event both set intentToQuit to true, and that observer then leaves the
 * channel.
 */
package com.zenlevo.mercury.ui.chat.miniroom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentGroupMiniRoomBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.isRolePlay
import com.zenlevo.mercury.model.isVoiceChat
import com.zenlevo.mercury.rtc.LiveAudienceStatus
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.loadMediaAsTakedRole
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupMiniRoomFragment : MiniRoomFragment(R.layout.fragment_group_mini_room) {

    private val binding by viewBinding(FragmentGroupMiniRoomBinding::bind)

    /**
     * Resolved lazily on first use, which is onViewCreated, and kept for the fragment's life, so
     * the same LiveData instance is bound on every view recreation.
     */
    private val miniChat: LiveData<Chat> by lazy {
        requireObjectPool().get(Chat::class, threadId, null)
    }

    private val rtmThreadModel by lazy {
        requireRtmVMStore().requireRtmThreadModel(safeArgs.threadId)
    }

    /**
     * Custom getters resolve the client and user id again on each access instead of caching them.
     */
    private val rtcClient get() = requireRtcClient()
    private val senderId get() = requireLoggedInUserId()

    /**
     * Starts false, and no code here sets it back to false. Once it is true, the combined observer
     * below always takes the leave branch.
     */
    private val intentToQuit = MutableLiveData(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chat = miniChat
        // Type 1 shows the other user's icon. Type 2 uses the chat's own icon and falls back to
        // the host's icon from membersSummary when that is null. Every other type uses the chat
        // icon.
        binding.chatIcon = miniChat.map { chat ->
            when (chat.type) {
                1 -> {
                    val receiver = chat.getDifferentUser(requireLoggedInUserId())
                    receiver?.displayIcon
                }
                2 -> {
                    if (chat.displayIcon == null) {
                        val host = chat.membersSummary?.firstOrNull {
                            it.uid == chat.hostUid
                        }
                        host?.displayIcon
                    } else {
                        chat.displayIcon
                    }
                }
                3 -> chat.displayIcon
                else -> chat.displayIcon
            }
        }
        // Mirrors the icon choice: only a type 1 partner or a type 2 host shown in place of a
        // missing chat icon can mark the chat disabled. A null user gives false.
        binding.isDisabled = miniChat.map { chat ->
            when (chat.type) {
                1 -> {
                    val receiver = chat.getDifferentUser(requireLoggedInUserId())
                    receiver?.isObjectDisabledOrDeleted == true
                }
                2 -> {
                    if (chat.displayIcon == null) {
                        val host = chat.membersSummary?.firstOrNull {
                            it.uid == chat.hostUid
                        }
                        host?.isObjectOrContentDisabled == true
                    } else false
                }
                else -> false
            }
        }

        // Refresh the speaker indicator once per second
        viewLifecycleOwner.lifecycleScope.launch {
            // The loop ends when the view lifecycle scope is cancelled, because delay is a
            // cancellation point.
            while (true) {
                val activityType = rtmThreadModel.activityType.value ?: 0
                val talkingMembers = rtmThreadModel.liveTalkingMembers.value
                // Reset on every tick, so isEnd is true only while the activity is neither voice
                // chat nor role play.
                binding.isEnd = false
                binding.type = activityType
                if (activityType.isVoiceChat()) {
                    val maxMember = rtcClient.checkMaxVolumeMember(talkingMembers ?: emptyList(), senderId)
                    if (maxMember != null) {
                        binding.isSpeaking = true
                        // For a disabled speaker only the overlay is shown, and iconVoice keeps
                        // the image it had.
                        if (maxMember.user.isObjectOrContentDisabled) {
                            binding.disabledIcon.visibility = View.VISIBLE
                        } else {
                            binding.disabledIcon.visibility = View.GONE
                            binding.iconVoice.loadMediaAsCircle(maxMember.user.icon)
                        }
                    } else {
                        binding.isSpeaking = false
                        binding.disabledIcon.visibility = View.GONE
                        Glide.with(requireContext())
                            .load(R.raw.ic_voice_chat)
                            .into(binding.iconVoice)
                    }
                } else if (activityType.isRolePlay()) {
                    val maxMember = rtcClient.checkMaxVolumeMember(talkingMembers ?: emptyList(), senderId)
                    if (maxMember != null) {
                        binding.isSpeaking = true
                        // Picks the active role played by the loudest member. With no match, a
                        // null icon is passed to the loader.
                        val role = rtmThreadModel.currentRoles.value?.find {
                            it.isActive && it.playerUid == maxMember.user.uid
                        }
                        binding.iconVoice.loadMediaAsTakedRole(role?.icon)
                    } else {
                        binding.isSpeaking = false
                        Glide.with(requireContext())
                            .load(R.raw.ic_voice_roleplay)
                            .into(binding.iconRolePlay)
                    }
                } else {
                    binding.isEnd = true
                }
                delay(1000)
            }
        }

        binding.closeRoomButton.setOnClickListener { clicked ->
            val nearBy = clicked.findFragment<Fragment>()
            // Walks up from the fragment that owns the button through its parent fragments. It
            // uses the first ActionReceiver it finds, falls back to the activity, and ignores the
            // click if neither is a receiver.
            val receiver = generateSequence(nearBy) {
                it.parentFragment
            }.mapNotNull {
                it as? MiniRoomFragment.ActionReceiver
            }.firstOrNull()
                ?: nearBy.activity as? MiniRoomFragment.ActionReceiver
                ?: return@setOnClickListener
            receiver.onMiniRoomClose()
        }

        with(requireRtmVMStore()) {
            val rtmModel = requireRtmThreadModel(threadId)
            rtmModel.liveChannelSpec.combineLatest(intentToQuit).observe(viewLifecycleOwner) { (spec, shouldQuit) ->
                if (spec != null && shouldQuit != true) {
                    // Joins only if the RTC client already holds a channel spec. The state check
                    // excludes DESTROYED, the only state below INITIALIZED.
                    if (rtcClient.channelSpec.value != null && lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                        // If the view lifecycle owner is gone, no join is launched. Join failures
                        // go to handleError rather than crashing the scope.
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                            try {
                                rtcClient.checkPermissionAndJoinChannel(this@GroupMiniRoomFragment, spec, threadId)
                            } catch (e: Exception) {
                                handleError(e)
                            }
                        }
                    }
                } else {
                    rtcClient.leaveChannel(threadId)
                    logQuitActivity(threadId)
                }
            }
            // getContentIfNotHandled lets each kick-out event trigger the quit only once, even
            // when the observer is re-attached.
            rtmModel.kickoutFromChat.observe(viewLifecycleOwner) {
                it?.getContentIfNotHandled()?.let {
                    intentToQuit.value = true
                }
            }
        }
    }

    /**
     * Quits the thread in order. It first logs the quit, then withdraws any pending free-talk
     * apply, then steps down as presenter when needed, and finally unsubscribes. Setting
     * intentToQuit last makes the observer leave the RTC channel.
     */
    override suspend fun quit() {
        val client = requireClient()
        val rtmClient = requireRtmClient()
        val userId = requireLoggedInUserId()

        with(requireRtmVMStore()) {
            logQuitThread(threadId)
            val model = requireRtmThreadModel(threadId)
            // Any audience status other than Normal is treated as a pending apply. The apply is
            // cancelled and the status is reset, so the model ends in Normal.
            if (model.liveAudienceStatus.value == LiveAudienceStatus.Normal) {
                /* do nothing */
            } else {
                client.cancelFreeTalkApply(threadId)
                model.setLiveAudienceStatus(LiveAudienceStatus.Normal)
            }
            // Steps down as presenter when the activity type is 1, or when the thread is role play
            // in mode 2. Other cases skip this call.
            if (model.activityType.value == 1) {
                client.quitAsPresenter(threadId, userId)
            } else {
                if (model.isRolePlay() && model.rolePlayMode.value == 2) {
                    client.quitAsPresenter(threadId, userId)
                }
            }
            rtmClient.unsubscribeThread(threadId)
            intentToQuit.value = true
        }
    }
}

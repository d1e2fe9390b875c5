/*
 * Shows a two-person voice call screen for one chat thread, with the other member's icon on the
 * start side and the logged-in user's icon on the end side. Observers redraw the icons, the call
 * state and the presenter-mute badge, while a loop tied to the view lifecycle polls the RTC client
 * once per second for mute and speaking state. The close button asks for confirmation and then
 * sends a control message chosen by how many members are talking. The model accessors below are
 * getters, so each read looks its model up again by thread id.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LayoutChatroomVoiceCallBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireRtcClient
import com.zenlevo.mercury.ui.common.requireRtmVMStore
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.showSpinner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceCallFragment : Fragment(R.layout.layout_chatroom_voice_call) {

    /**
     * Falls back to an empty Bundle when the fragment has no arguments.
     */
    private val safeArgs by ThreadSafeArgsLazy(VoiceCallFragmentArgs::class) { arguments ?: Bundle() }
    private val binding by viewBinding(LayoutChatroomVoiceCallBinding::bind)
    private val rtmVMStore get() = requireRtmVMStore()
    private val chat get() = rtmVMStore.requireChatViewModel(safeArgs.threadId)
    private val rtcClient get() = requireRtcClient()
    private val rtmThreadModel get() = rtmVMStore.requireRtmThreadModel(safeArgs.threadId)
    private val senderId get() = requireLoggedInUserId()

    /**
     * If membersSummary is null, both icons are loaded with null.
     */
    private fun renderMemberIcons(chat: Chat) {
        binding.startIcon.loadMediaAsCircle(chat.membersSummary?.firstOrNull { it.uid != senderId }?.displayIcon)
        binding.endIcon.loadMediaAsCircle(chat.membersSummary?.firstOrNull { it.uid == senderId }?.displayIcon)
    }

    /**
     * A null list leaves the views unchanged, and so does any size other than 1 or 2, such as 0 or
     * 3.
     */
    private fun renderCallState(members: List<TalkingMember>?) {
        if (members == null) {
            return
        }
        // The side whose member is talking stays opaque and the other side is dimmed to 0.4; if
        // only the logged-in user is talking, the start icon gets 0.4 and the end icon gets 1.
        if (members.size == 1) {
            binding.statusIndicator.setImageResource(R.drawable.icon_voice_white)
            (binding.callingAnim.drawable as AnimationDrawable).start()
            if (members.first().user?.uid == senderId) {
                binding.startIcon.alpha = 0.4f
                binding.endIcon.alpha = 1f
            } else {
                binding.startIcon.alpha = 1f
                binding.endIcon.alpha = 0.4f
            }
        } else if (members.size == 2) {
            binding.statusIndicator.setImageResource(R.drawable.icon_voice_green)
            (binding.callingAnim.drawable as AnimationDrawable).stop()
            binding.startIcon.alpha = 1f
            binding.endIcon.alpha = 1f
        }
    }

    /**
     * Reads the current value directly rather than observing it; a null list counts as empty, so
     * any count other than two hides all four badges.
     */
    private fun renderVoiceStatus() {
        val members = rtmThreadModel.liveTalkingMembers.value ?: listOf()
        if (members.size == 2) {
            binding.endMuted.setVisibleOrGone(rtcClient.localMuteByPresenter.value == true)
            // The speaking badge stays hidden while the presenter mute is on, even if
            // isLocalSpeaking returns true.
            binding.endSpeaking.setVisibleOrGone(rtcClient.localMuteByPresenter.value != true && rtcClient.isLocalSpeaking())
            binding.endAnimation.setSpeakingAnim(rtcClient.isLocalSpeaking())
            // If no member has a different uid, the start-side views keep whatever state they had.
            val remoteMember = members.firstOrNull { it.user.uid != senderId }
            if (remoteMember != null) {
                binding.startMuted.setVisibleOrGone(rtcClient.isRemoteVoiceMuted(remoteMember))
                binding.startSpeaking.setVisibleOrGone(rtcClient.isRemoteSpeaking(remoteMember))
                binding.startAnimation.setSpeakingAnim((rtcClient.isRemoteSpeaking(remoteMember)))
            }
        } else {
            binding.startMuted.setVisibleOrGone(false)
            binding.startSpeaking.setVisibleOrGone(false)
            binding.endMuted.setVisibleOrGone(false)
            binding.endSpeaking.setVisibleOrGone(false)
        }
    }

    /**
     * Runs in the view lifecycle scope, so the dialog and the send are cancelled when the view is
     * destroyed.
     */
    private fun shouldEndVoiceCall() = viewLifecycleOwner.lifecycleScope.launch {
        if (!alertAreYouSure(R.string.chat_end_voice_call_confirmation, R.string.yes, R.string.no)) return@launch
        // only act while the thread's activity type is 3
        if (rtmThreadModel.activityType.value != 3) return@launch
        // A null member list counts as zero here, so nothing is sent.
        if ((rtmThreadModel.liveTalkingMembers.value?.size ?: 0) <= 0) return@launch
        val progressHandle = showSpinner()
        try {
            // The size is read again after the dialog, so the choice reflects the state at
            // confirmation: exactly two members gives RtmMessage(26), and any other count, such as
            // one, gives RtmMessage(28).
            val message = if (rtmThreadModel.liveTalkingMembers.value?.size == 2) {
                RtmMessage(26)
            } else {
                RtmMessage(28)
            }
            requireClient().sendControl(safeArgs.threadId, message)
        } catch (e: Exception) {
            handleError(e)
        } finally {
            // The spinner is ended whether the send succeeds or throws.
            progressHandle.end()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeVoiceCall.setOnClickListener {
            shouldEndVoiceCall()
        }
        chat.observe(viewLifecycleOwner) {
            renderMemberIcons(it ?: return@observe)
        }
        rtmThreadModel.liveTalkingMembers.observe(viewLifecycleOwner) {
            renderCallState(it)
        }
        rtcClient.localMuteByPresenter.observe(viewLifecycleOwner) {
            // Updates the badge at once when the flag changes; the poll loop later overrides it
            // and hides it whenever the talking list is not exactly two.
            binding.endMuted.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The loop ends only when the view lifecycle scope is cancelled, which delay observes.
            while (true) {
                renderVoiceStatus()
                delay(1000)
            }
        }
    }
}

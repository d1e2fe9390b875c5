package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Rect
import android.util.Size
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.rtc.StreamState
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.TimeUtil
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.min

// This excerpt is one part of the ScreeningRoomFragment class. It handles the member list
// building, the invite prompt, the playback progress and video size, and the click,
// lifecycle and canvas overrides. The members below are declared in other parts and used here:
//   private fun acceptInvite()
//   private val binding: FragmentScreeningRoomBinding
//   val safeArgs: ScreeningRoomFragmentArgs
class ScreeningRoomFragment : RtcFragment(), IRtcCanvasProvider {

    // Lists the recent visitors below a section header, unless the chat is of type 1.
    private fun updateRecentVisitors(adapter: ManualListAdapter, it: Pair<Chat?, ListPayload<User>?>) {
        val list = ArrayList<Any>()
        val chat = it.first
        // A null chat still lists visitors; only chats of type 1 are skipped.
        if (chat == null || chat.type != 1) {
            val payload = it.second
            if (payload != null && !payload.list.isNullOrEmpty()) {
                list.add(DividerLineHolder())
                val title = getString(R.string.recent_visitors)
                val padding = Rect(dipToPx(-10f), dipToPx(6f), 0, dipToPx(6f))
                list.add(TableSectionHeaderHolder(title, padding = padding))
                list.addAll(payload.list?.map { user ->
                    val member = TalkingMember(user, false, null, null)
                    val level = chat?.getUserLevelCompatByRepoDep(user.uid, getRepoDep())
                    FreeTalkItemHolder(user, level, true, 0, true, MutableLiveData(false), MutableLiveData(false), member)
                } ?: emptyList())
            }
        }
        // Always sent, so an empty list clears rows from an earlier update.
        adapter.updateItemHolders(list.toList())
    }

    // Lists all members of the chat below a section header; nothing is updated while the chat is unknown.
    private fun updateAllMembers(adapter: ManualListAdapter, it: Pair<Chat?, ListPayload<User>?>) {
        // An unknown chat leaves the current rows untouched, unlike updateRecentVisitors.
        val chat = it.first ?: return
        val list = ArrayList<Any>()
        if (chat.type != 1) {
            val payload = it.second
            if (payload != null && !payload.list.isNullOrEmpty()) {
                list.add(DividerLineHolder())
                val title = getString(
                    chat.specialStringForParty(
                        R.string.all_members_in_live_chat,
                        R.string.party_on_all_members_in_this_party
                    )
                )
                val padding = Rect(dipToPx(-10f), dipToPx(6f), 0, dipToPx(6f))
                list.add(TableSectionHeaderHolder(title, padding = padding))
                list.addAll(payload.list?.map { user ->
                    val member = TalkingMember(user, false, null, null)
                    val level: Int? = chat.getUserLevelCompatByRepoDep(user.uid, getRepoDep())
                    FreeTalkItemHolder(user, level, true, 0, true, MutableLiveData(false), MutableLiveData(false), member)
                } ?: emptyList())
            }
        }
        adapter.updateItemHolders(list.toList())
    }

    private fun shouldJoinLiveTalk(host: User?) {
        // Shows "-" when the host is unknown.
        val desp = getString(R.string.screening_room_invite_screening_room, host?.nickname ?: "-")
        promptVoiceChatInviteDialog(host, desp) { agree ->
            if (agree) {
                acceptInvite()
            }
        }
    }

    private fun tickToCheck(startTimestamp: Long?, updateAt: Long?): Job = viewLifecycleOwner.lifecycleScope.launch {
        val timeMillis = System.currentTimeMillis()
        // Only logged; the loop measures progress from offset instead.
        val processElapsed = timeMillis - (startTimestamp ?: timeMillis)
        // Position of the stream at updateAt. Without updateAt this is now minus start, and
        // elapsed then stays at that value.
        val offset = (updateAt ?: timeMillis) - (startTimestamp ?: timeMillis)
        Timber.i("ElapsedAndOffset $processElapsed $offset")
        var pause = false
        val state = rtcClient.channelSpec.value?.streamSpec?.state
        // Capped at 24,000,000 ms (400 minutes), which also applies when the stream reports no
        // duration and Long.MAX_VALUE is used.
        val duration = minOf(rtcClient.channelSpec.value?.streamSpec?.duration ?: Long.MAX_VALUE, 24000000L)
        // Nothing runs for a missing start time or a waiting stream; the values above are only
        // computed and logged.
        if (startTimestamp == null || state == StreamState.wait) return@launch
        // Acts only when the state changes, so the media is paused or resumed once per switch. The
        // state starts unpaused, so a first call with false does nothing.
        suspend fun pause(isPause: Boolean) {
            if (isPause == pause) return
            pause = isPause
            when (isPause) {
                true -> {
                    binding.playButton.visibleOrGone = true
                    binding.videoChangeButton.visibleOrGone = false
                    rtcClient.pauseMedia()
                }
                else -> {
                    binding.playButton.visibleOrGone = false
                    binding.videoChangeButton.visibleOrGone = true
                    rtcClient.resumeMedia()
                }
            }
        }
        var elapsed: Long
        do {
            val updateTimestamp = updateAt ?: System.currentTimeMillis()
            // Never exceeds duration, so the progress bar never passes its end.
            elapsed = min(offset + System.currentTimeMillis() - updateTimestamp, duration)
            if (elapsed < duration)
                // Waits until the next whole 100 ms of elapsed time; for example, elapsed 1234
                // waits 66 ms and ticks again near 1300.
                delay(100L - elapsed % 100L)
            pause(!rtcClient.isRemoteVideoStreamOff.value)
            updateProgress(elapsed, duration)
            val localVideoStreamOff = rtcClient.isLocalVideoStreamOff.value
            if (psc && !localVideoStreamOff && elapsed < duration) {
                delay(100L)
            }
        } while ((!pause || localVideoStreamOff || psc) && elapsed < duration)
        // Only a run that reached the duration finishes the media; a loop that left on pause does
        // not.
        if (elapsed >= duration) {
            val spec = rtcClient.channelSpec.value?.streamSpec
            rtcClient.finishMediaByRemote()
            showLongToast(R.string.finish_screening_room, "${spec?.owner?.nickname}")
        }
    }

    private fun updateProgress(elapsed: Long, duration: Long) {
        binding.videoProgress.text = TimeUtil.formatDuration(elapsed, requireContext())
        // Progress in ten-thousandths of the duration, e.g. 1500 of 6000 ms gives 2500; a zero
        // duration gives 0 instead of dividing by it.
        val relativeProgress = if (duration == 0L) 0 else (elapsed.toFloat() / duration * 10000).toInt()
        binding.progressSeek.progress = relativeProgress
        binding.progressIndicator.progress = relativeProgress
    }

    private fun updateTalkingMemberStatus(list: List<LiveTalkingMemberHolder>) {

        list.forEach {
            // The local user is matched by senderId and only gets speaking and connection state;
            // mute flags are set for remote members only.
            if (it.member.user.uid == senderId) {
                it.isSpeaking.value = rtcClient.isLocalSpeaking()
                it.connectionStatus.value = rtcClient.getLocalConnectionStatus()
            } else {
                it.muteByAdmin.value = it.member.isMute
                it.muteByPresenter.value = rtcClient.isRemoteVoiceMuted(it.member)
                it.isSpeaking.value = rtcClient.isRemoteSpeaking(it.member)
                it.connectionStatus.value = rtcClient.getRemoteVoiceStatus(it.member)
            }
        }
    }

    private fun videoSize(): Size? {
        val spec = rtcClient.channelSpec.value
        // Candidates count only when both width and height are positive. The order is play item,
        // then the size reported by the client, then the thumbnail; null if none qualifies.
        val streamSpecSize = spec?.streamSpec?.playItem?.let { it.takeIf { it.width > 0 && it.height > 0 }?.let { Size(it.width, it.height) } }
        val clientReportedSize = rtcClient.videoSize.takeIf { it.width > 0 && it.height > 0 }
        val mediaSize = spec?.streamSpec?.playItem?.let { it.thumbnail }?.takeIf { it.width > 0 && it.height > 0 }.let { it?.run { Size(width, height) } }
        return streamSpecSize ?: clientReportedSize ?: mediaSize
    }

    fun didClickMember(view: View, itemHolder: LiveTalkingMemberHolder) {
        // The user is put in the object pool before the name card opens with that uid.
        requireObjectPool().update(User::class, itemHolder.member.user, false)
        NavBottomSheetDialogFragment.create(
            ChatNameCardFragment::class,
            ChatNameCardFragmentArgs(safeArgs.threadId, itemHolder.member.user.uid).toBundle(),
            isDraggable = false,
        ).show(this)
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on only while resumed; onPause clears the flag again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDetach() {
        super.onDetach()
        chatroomVM.restoreStageSize()
    }

    override val threadId: Long
        get() = safeArgs.threadId
    override val canvasView: View?
        get() = if (view == null) null else binding.surfaceView

    fun onUserItemClick(view: View, itemHolder: FreeTalkItemHolder) {
        requireObjectPool().update(User::class, itemHolder.member.user, false)
        NavBottomSheetDialogFragment.create(
            ChatNameCardFragment::class,
            ChatNameCardFragmentArgs(safeArgs.threadId, itemHolder.member.user.uid).toBundle(),
            isDraggable = false,
        ).show(this)
    }
}

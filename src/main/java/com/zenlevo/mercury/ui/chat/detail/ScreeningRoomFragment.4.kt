package com.zenlevo.mercury.ui.chat.detail

import C3GoYXeYmjp6Ye4JX.zChlVuVXNyFKQF
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LubV51iEXnB1fmyXDSOMf
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.rtc.IRtcCanvasProvider
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.CommonTextHolder
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner
import kotlinx.coroutines.launch

class ScreeningRoomFragment : RtcFragment(), IRtcCanvasProvider {

    private fun onQuitAsVoiceChatPresenterClick(fragment: ScreeningRoomFragment, view: View) {
        fragment.didClickQuitAsVoiceChatPresenter(view)
    }

    internal fun sendVideoControl(itemId: Long, message: Int) {
        // The spinner is ended in finally, so it closes on both success and error. The coroutine
        // is tied to the view lifecycle.
        val delay = showSpinner()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val client = requireClient()
                client.sendControl(safeArgs.threadId, RtmMessage(
                    type = message,
                    ref = RtmMessage.Ref(activityId = itemId)
                ))
            } catch (e: Exception) {
                handleError(e)
            } finally {
                delay.end()
            }
        }
    }

    private fun onFullScreenButtonClick(fragment: ScreeningRoomFragment, view: View) {
        fragment.didClickFullScreenButton(view)
    }

    private fun setupMemberList() {
        val presenterListAdapter = ManualListAdapter(viewLifecycleOwner)
        val streamerListAdapter = ManualListAdapter(viewLifecycleOwner)
        val memberListAdapter = ManualListAdapter(viewLifecycleOwner)
        val adapter = LubV51iEXnB1fmyXDSOMf(presenterListAdapter, memberListAdapter, streamerListAdapter)

        binding.listView.apply {
            this.adapter = adapter
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Text rows fill the whole line, every other item takes one cell.
                override fun getSpanSize(position: Int): Int {
                    var offset = position
                    // offset turns the global position into an index inside each adapter in turn,
                    // in the order the adapters are passed above. For example, with 3 presenter
                    // and 2 member items, position 4 is member item 1.
                    for (listAdapter in arrayOf(presenterListAdapter, memberListAdapter, streamerListAdapter)) {
                        val count = listAdapter.itemCount
                        if (offset < count) {
                            // getOrNull falls back to one cell when the holder list is shorter
                            // than itemCount. The 4 equals the grid's span count.
                            return if (listAdapter.currentItemHolders.getOrNull(offset) is CommonTextHolder) 4 else 1
                        }
                        offset -= count
                    }
                    // Positions beyond all three adapters take a single cell.
                    return 1
                }
            }
            layoutManager = gridLayoutManager
        }

        zChlVuVXNyFKQF.RZyvsJMmJHckH7GyRR(rtmThreadModel.liveTalkingMembers)
            .safeObserver(viewLifecycleOwner) { members ->
                if (members.isNullOrEmpty()) {
                    presenterListAdapter.updateItemHolders(
                        listOf(CommonTextHolder(getString(R.string.no_speaker_yet), 90.0f))
                    )
                    return@safeObserver
                }

                val hostId = chat?.hostUid
                // This is false only for chat type 1. A null chat counts as true.
                val includingPresent = chat?.let { it.type != 1 } ?: true

                val holders = members
                    .sortedBy { member ->
                        // Host first, then the local user, then everyone else.
                        when (member.user.uid) {
                            // If the host is also the local user, the host branch wins and the
                            // rank is 0. sortedBy is stable, so members with equal rank keep their
                            // incoming order.
                            hostId -> 0
                            senderId -> 1
                            else -> 2
                        }
                    }
                    .map { member ->
                        val user = member.user
                        val level = chat?.let {
                            getUserLevelCompatByRepoDep(it, user.uid, getRepoDep(this))
                        }
                        // The local user's holder shares rtcClient's own mute LiveData, so admin
                        // or presenter mutes show up live. Remote members get a one-time snapshot
                        // of isMute, and presenter mute is always false.
                        if (user.uid == (this.senderId)) {
                            FreeTalkItemHolder(
                                user,
                                level,
                                includingPresent,
                                0,
                                true,
                                rtcClient.localMuteByAdmin,
                                rtcClient.localMuteByPresenter,
                                member
                            ).apply {
                                ownerId.value = member.user.uid
                                agoraId.value = member.agoraUid
                            }
                        } else {
                            FreeTalkItemHolder(
                                user,
                                level,
                                includingPresent,
                                0,
                                true,
                                MutableLiveData(member.isMute),
                                MutableLiveData(false),
                                member
                            ).apply {
                                ownerId.value = member.user.uid
                                agoraId.value = member.agoraUid
                            }
                        }
                    }

                presenterListAdapter.updateItemHolders(holders)
                // This runs after the holders are replaced, so the new holders get speaking and
                // connection status right away.
                renderItemLiveStatus()
            }

        zChlVuVXNyFKQF.RZyvsJMmJHckH7GyRR(combineLatest(chatViewModel.chat, latestVisitorViewModel.result))
            .safeObserver(viewLifecycleOwner) { (chat, latestVisitorResultHolder) ->
                val items = latestVisitorResultHolder?.items
                // A missing chat or an empty result clears the list so that old visitors are not
                // left on screen.
                if (chat == null || items.isNullOrEmpty()) {
                    memberListAdapter.updateItemHolders(emptyList())
                    return@safeObserver
                }
                memberListAdapter.updateItemHolders(items.map { user ->
                    StreamerHolder(
                        user,
                        getUserLevelCompatByRepoDep(chat, user.uid, getRepoDep(this))
                    )
                })
            }

        zChlVuVXNyFKQF.RZyvsJMmJHckH7GyRR(combineLatest(chatViewModel.chat, membersPreviewViewModel.result))
            .debounce(200)
            .safeObserver(viewLifecycleOwner) { (chat, membersPreviewResultHolder) ->
                val items = membersPreviewResultHolder?.items

                if (chat == null || items.isNullOrEmpty()) {
                    streamerListAdapter.updateItemHolders(emptyList())
                    return@safeObserver
                }

                streamerListAdapter.updateItemHolders(items.map { user ->
                    val includingPresent = chat.type != 1
                    // Streamer rows carry no member and no mute LiveData.
                    FreeTalkItemHolder(
                        user,
                        getUserLevelCompatByRepoDep(chat, user.uid, getRepoDep(this)),
                        includingPresent,
                        0,
                        false,
                        null,
                        null,
                        null
                    )
                })
            }
    }

    private fun renderItemLiveStatus() {
        val firstAdapter = (binding.listView.adapter as? LubV51iEXnB1fmyXDSOMf)
            ?.jegNbgqIjU9vyF8iZ6ebwOvHv()
            ?.firstOrNull() as? ManualListAdapter
        // If the list has no adapter of the expected type, nothing is refreshed.
        val itemHolders = firstAdapter?.currentItemHolders ?: emptyList()

        itemHolders
            .filterIsInstance<KeepRefreshable>()
            .forEach { holder ->
                val uid = holder.ownerId.value
                // ownerId is converted with toLong() so that it can be compared with senderId.
                if (uid != null && this.senderId == uid.toLong()) {
                    holder.isSpeaking.value = rtcClient.isLocalSpeaking()
                    holder.agoraStatus.value = rtcClient.getLocalConnectionStatus()
                } else {
                    holder.mutedBySelf.value = rtcClient.isRemoteVoiceMuted(holder.member)
                    holder.isSpeaking.value = rtcClient.isRemoteSpeaking(holder.member)
                    // Either kind of mute forces status 1 without asking rtcClient. mutedBySelf is
                    // assigned just above, so this reads the fresh value.
                    holder.agoraStatus.value =
                        if (holder.mutedByHost.value == true || holder.mutedBySelf.value == true) 1 else rtcClient.getRemoteVoiceStatus(
                            holder.member
                        )
                }
            }
    }
}

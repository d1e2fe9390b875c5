package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setVisibleOrInvisible
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.isVoiceChat
import com.zenlevo.mercury.ui.common.requireLoggedInUser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StageFragment : RtcFragment(R.layout.fragment_stage) {

    override val sender by lazy { requireLoggedInUser() }

    private fun renderItemLiveStatus() {
        // role play
        val rpRolePageAdapter = (binding.voiceModePage.adapter as? RolePageAdapter)
        val rpRoleHolders = rpRolePageAdapter?.flatItems ?: listOf()
        val rpRoleRefreshableItems = rpRoleHolders.filterIsInstance<KeepRefreshable>()

        // voice chat
        val contentAdapter = ((binding.listView.adapter as? ConcatAdapter)?.adapters?.first() as? ManualListAdapter)?.currentItemHolders ?: listOf()
        val vcRoleRefreshableItems = contentAdapter.filterIsInstance<KeepRefreshable>()
        // Role-play holders with no player are dropped, so an empty seat never gets a live status
        // update.
        val refreshableItems = (vcRoleRefreshableItems + rpRoleRefreshableItems).filterNot { it is RolePlayItemHolder && it.role.player == null }
        refreshableItems.forEach { item ->
            val owner = item.ownerId.value
            // Types 1 and 3 always show live status. Type 2 shows it only for an active item in
            // role-play mode 2. Type 4 also needs the owner to be among the live talking members.
            val needForceOn = when (safeArgs.activityType) {
                1, 3 -> true
                2 -> {
                    val rolePlayModel = rtmThreadModel.rolePlayMode.value
                    rolePlayModel == 2 && item.isActive.value == true
                }

                4 -> {
                    val rolePlayMode = rtmThreadModel.rolePlayMode.value
                    rolePlayMode == 2 && item.isActive.value == true &&
                            (rtmThreadModel.liveTalkingMembers.value?.any { it.user.uid == owner } == true)
                }

                else -> false
            }
            if (needForceOn) {
                if (senderId != owner) {
                    item.mutedBySelf.value = rtcClient.isRemoteVoiceMuted(item.member)
                    item.isSpeaking.value = rtcClient.isRemoteSpeaking(item.member)
                    // A remote item muted by the host or by this user gets status 1 whatever the
                    // remote voice status is.
                    if (item.mutedByHost.value == true || item.mutedBySelf.value == true) {
                        item.agoraStatus.value = 1
                    } else {
                        item.agoraStatus.value = rtcClient.getRemoteVoiceStatus(item.member)
                    }
                } else {
                    item.isSpeaking.value = rtcClient.isLocalSpeaking()
                    item.agoraStatus.value = rtcClient.localConnectionStatus
                }
            } else item.run {
                if (senderId != owner) {
                    mutedByHost.value = false
                    mutedBySelf.value = false
                }
                isSpeaking.value = false
                agoraStatus.value = 1
            }
        }

    }

    private fun rolePlayItemHolder(role: Role, scale: Int): RolePlayItemHolder {
        // The local player's holder shares rtcClient's local mute LiveData. Remote players get new
        // LiveData seeded from role.isMute and the current remote mute state.
        return if (role.playerUid == senderId) RolePlayItemHolder(
            role,
            senderId,
            scale,
            rtcClient.localMuteByAdmin,
            rtcClient.localMuteByPresenter,
            role.liveMember
        ).apply {
            ownerId.value = role.playerUid
            agoraId.value = role.agoraUid
            isActive.value = role.isActive
        }
        else RolePlayItemHolder(
            role,
            senderId,
            scale,
            MutableLiveData(role.isMute),
            MutableLiveData(rtcClient.isRemoteVoiceMuted(role.liveMember)),
            role.liveMember
        ).apply {
            ownerId.value = role.playerUid
            agoraId.value = role.agoraUid
            isActive.value = role.isActive
        }
    }

    private fun setupContent() {
        val rolePageAdapter = RolePageAdapter(viewLifecycleOwner)
        val contentAdapter = ManualListAdapter(viewLifecycleOwner)
        val adminAdapter = ManualListAdapter(viewLifecycleOwner)
        val audienceAdapter = ManualListAdapter(viewLifecycleOwner)

        binding.apply {
            voiceModePage.adapter = rolePageAdapter
            pageIndicator.setViewPager2(voiceModePage)

            listView.adapter = ConcatAdapter(
                *arrayOf(
                    contentAdapter,
                    adminAdapter,
                    audienceAdapter
                )
            )
            listView.layoutManager = GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // the empty stage placeholder spans the whole row
                        val holder = (contentAdapter.currentItemHolders.orEmpty() +
                                adminAdapter.currentItemHolders.orEmpty() +
                                audienceAdapter.currentItemHolders.orEmpty()).getOrNull(position)
                        return if (holder is EmptyStageHolder) 4 else 1
                    }
                }
            }
        }

        val isPrivilege = chat?.type == 1 || chat?.isUserPrivilege(senderId) == true

        val showReconnectGuide = isVoiceChat(safeArgs.activityType).not()

        val emptyHolderList = listOf(EmptyStageHolder(showReconnectGuide, isPrivilege, true))

        // The placeholder shows until the first member or role list arrives.
        contentAdapter.updateItemHolders(emptyHolderList)
        // A single page, so the page indicator is hidden.
        rolePageAdapter.updateRolePages(listOf(emptyHolderList), false, 1)
        binding.pageIndicator.setVisibleOrInvisible(false)

        if (isVoiceChat(safeArgs.activityType)) {
            rtmThreadModel.liveTalkingMembers.distinctUntilChanged().safeObserver(viewLifecycleOwner) {
                StageListAction(
                    contentAdapter, rolePageAdapter
                ).invoke(it)
            }
        } else {
            rtmThreadModel.currentRoles.safeObserver(viewLifecycleOwner) {
                StageListAction(
                    contentAdapter, rolePageAdapter
                ).invoke(it)
            }
        }

        combineLatest(chatViewModel.chat, latestVisitorViewModel.result).distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) {
                StageInvoker(adminAdapter).invoke(it)
            }
        combineLatest(chatViewModel.chat, membersPreviewViewModel.result).distinctUntilChanged()
            .safeObserver(viewLifecycleOwner) {
                StageInvoker(audienceAdapter).invoke(it)
            }

        // refresh the live status of the stage every second
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                // The first refresh happens one second after setup, not right away.
                delay(1000)
                renderItemLiveStatus()
            }
        }

    }
}

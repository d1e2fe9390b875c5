package com.zenlevo.mercury.ui.chat.detail

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.show
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.repository.repoDep
import com.zenlevo.mercury.rtc.TalkingMember
import com.zenlevo.mercury.ui.chat.getUserLevelCompatByRepoDep
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.launch

class StageFragment : RtcFragment() {

    override val activityType: Int
        get() = safeArgs.activityType

    override val threadId: Long
        get() = safeArgs.threadId

    override fun onDetach() {
        super.onDetach()
        // Runs on every detach, after the superclass, so the stage size is restored whenever this
        // fragment leaves.
        chatroomVM.restoreStageSize()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onRoleItemClick(view: View, holder: RolePlayItemHolder) {
        showRoleDetail(holder.role)
    }

    fun onUserItemClick(view: View, holder: FreeTalkItemHolder) {
        didClickLiveMember(view, holder.user)
    }

    fun onSetUpClick(view: View) {
        navPushFragment(
            view,
            R.id.navigation_all_roles,
            AllRolesFragmentArgs(
                threadId = safeArgs.threadId
            ).toBundle()
        )
    }

    private fun shouldConfirmRoleUpdate(role: Role) = viewLifecycleOwner.lifecycleScope.launch {
        if (alertYesOrCancel(this@StageFragment, R.string.party_role_updated, R.string.party_role_details)) {
            // Walk up to the enclosing ChatroomFragment
            var parent = parentFragment
            // Stops at the nearest ChatroomFragment ancestor; with none, parent ends null and no
            // sheet is shown.
            while (parent != null && parent !is ChatroomFragment) {
                parent = parent.parentFragment
            }
            (parent as ChatroomFragment?)?.let {
                NavBottomSheetDialogFragment.create(
                    RoleDetailListFragment::class,
                    RoleDetailListFragmentArgs(
                        threadId = safeArgs.threadId,
                        roleId = role.roleId,
                        fastCreate = false
                    ).toBundle(),
                    0.8f
                ).show(it)
            }
        }
    }

    private fun shouldJoinLiveTalk(inviter: User?) {
        // "-" stands in when the inviter or its nickname is null.
        val hostUserName = inviter?.nickname ?: "-"
        promptVoiceChatInviteDialog(
            this,
            inviter,
            getString(R.string.chat_invite_voice_chat, hostUserName)
        ) {
            // Only acceptance joins; declining takes no action.
            if (it) {
                acceptInvite()
            }
        }
    }

    private fun shouldJoinRolePlay(inviter: User?) {
        val hostUserName = inviter?.nickname ?: "-"
        promptVoiceChatInviteDialog(
            this,
            inviter,
            getString(R.string.chat_invite_role_play, hostUserName)
        ) { accepted ->
            if (accepted) {
                // Walk up to the enclosing ChatroomFragment
                var parent = parentFragment
                // Same ancestor walk; declining the invite skips it and nothing opens.
                while (parent != null && parent !is ChatroomFragment) {
                    parent = parent.parentFragment
                }
                (parent as ChatroomFragment?)?.let {
                    // roleId 0 with fastCreate true opens the sheet without a chosen role.
                    NavBottomSheetDialogFragment.create(
                        RoleDetailListFragment::class,
                        RoleDetailListFragmentArgs(
                            threadId = safeArgs.threadId,
                            roleId = 0L,
                            fastCreate = true
                        ).toBundle(),
                        0.8f
                    ).show(it)
                }
            }
        }
    }

    private fun showRoleDetail(role: Role) {
        // Walk up to the enclosing ChatroomFragment
        var parent = parentFragment
        while (parent != null && parent !is ChatroomFragment) {
            parent = parent.parentFragment
        }
        (parent as ChatroomFragment?)?.showRoleDetailList(role, true)
    }

    private fun showRoleViewPager() {
        // A chat that blocks the user never reaches the role sheet.
        if (checkWhetherBlockedByChat(chat)) {
            return
        }
        // Walk up to the enclosing ChatroomFragment
        var parent = parentFragment
        while (parent != null && parent !is ChatroomFragment) {
            parent = parent.parentFragment
        }
        (parent as ChatroomFragment?)?.let {
            // roleId 0 with chooseMode true opens the sheet for picking a role.
            NavBottomSheetDialogFragment.create(
                RoleDetailListFragment::class,
                RoleDetailListFragmentArgs(
                    threadId = safeArgs.threadId,
                    roleId = 0L,
                    fastCreate = false,
                    chooseMode = true,
                    chooseRole = getString(R.string.party_role_choose)
                ).toBundle(),
                0.8f
            ).show(it)
        }

    }

    private fun takeRoleWhenApproved(role: Role, messageId: Long) {
        // Returns early while MercuryAlert.currentAlertId equals the hash of this role's name, so
        // an approval prompt for the same role name is not stacked on another.
        if (MercuryAlert.currentAlertId == role.name.hashCode()) return

        // Recording the message id before prompting means each approval control message prompts at
        // most once, even if it is delivered again.
        if (!rtmThreadModel.controlMessagePool.contains(messageId)) {
            rtmThreadModel.controlMessagePool.add(messageId)
            viewLifecycleOwner.lifecycleScope.launch {
                // Declining sends a cancel for the approved role; in that path the message id
                // stays in the pool whether or not the call fails.
                if (!alertYesOrCancel(this@StageFragment, getString(R.string.chat_read_only_role_apply_request_has_been_approved, role.name), R.string.continue_str, R.string.cancel)) {
                    try {
                        requireClient().cancelRolePlaySuccessConfirm(safeArgs.threadId, role.roleId)
                    } catch (e: Exception) {
                        handleError(e)
                    }
                } else {
                    try {
                        requireClient().takeRole(safeArgs.threadId, role.roleId)
                    } catch (e: Exception) {
                        handleError(e)
                        // With API code 6007 the id is kept, so a repeat of this message is
                        // ignored; any other failure removes it so a redelivered message can
                        // prompt again.
                        if (e is APIException && e.code == 6007) {
                            return@launch
                        } else {
                            rtmThreadModel.controlMessagePool.remove(messageId)
                        }
                    }
                }
            }
        }
    }

    private fun talkMemberHolders(chatItem: Pair<*, *>, chat: Chat, title: String): MutableList<ListItemHolder> {
        val result = mutableListOf<ListItemHolder>()
        // A null first element gives a null list, which yields an empty result.
        updateUserTalkMemberHolders(chat, (chatItem.first as ListPayload?)?.list, result, title)

        return result
    }

    private fun updateUserTalkMemberHolders(
        chat: Chat,
        userList: List<User>?,
        result: MutableList<ListItemHolder>,
        title: String
    ) {

        // Chats of type 1 and null or empty user lists add nothing, leaving result unchanged.
        if (chat.type != 1 && !userList.isNullOrEmpty()) {
            result.add(DividerLineHolder())
            result.add(
                TableSectionHeaderHolder(
                    title,
                    labelInset = Rect(
                        dipToPx(-10f),
                        dipToPx(6f),
                        0,
                        dipToPx(6f)
                    )
                )
            )

            // Member rows are collected apart and appended after the divider and header, in
            // userList order.
            val holders = mutableListOf<ListItemHolder>()
            userList.forEach { user ->
                val talkingMember = TalkingMember(user, false, null, null)
                val userLevel = chat.getUserLevelCompatByRepoDep(user.uid, repoDep)
                holders.add(
                    FreeTalkItemHolder(
                        user,
                        userLevel,
                        true,
                        0,
                        true,
                        MutableLiveData(false),
                        MutableLiveData(false),
                        talkingMember
                    )
                )
            }
            result.addAll(holders)
        }
    }
}

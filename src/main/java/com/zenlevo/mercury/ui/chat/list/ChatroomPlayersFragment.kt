/*
 * Shows a chat thread's players as two paged tabs, a waiting list and all players, and puts an
 * Invite button in the action bar. The chat comes from the object pool by the thread id in the
 * arguments. The button's action is rebuilt from the latest chat each time the chat changes.
 * Depending on membership, user level, chat type and the invite setting, it opens an invite
 * screen, shows a notice, shares, or offers to join through the top-level joinChatRoom helper.
 */
package com.zenlevo.mercury.ui.chat.list

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.PagedFragmentItem
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy
import com.zenlevo.hermes.utils.getIntColor
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.ui.chat.getUserLevelCompat
import com.zenlevo.mercury.ui.chat.detail.InviteMembersFragmentArgs
import com.zenlevo.mercury.ui.common.alertNotice
import com.zenlevo.mercury.ui.common.alertYesOrCancel
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.utils.CommonViewPagerFragment
import com.zenlevo.mercury.utils.navitem.ActionBarSolidButtonItem
import com.zenlevo.mercury.utils.setUpRefreshLayout
import com.zenlevo.mercury.utils.updateBackground
import com.zenlevo.mercury.utils.updateBackgroundColor
import kotlinx.coroutines.launch
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.circle.joinContainer
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.view.showSpinner

class ChatroomPlayersFragment : CommonViewPagerFragment() {
    /**
     * Falls back to an empty Bundle when no arguments are set; create() is the path that supplies
     * threadId and activityType.
     */
    private val safeArgs: ChatroomPlayersFragmentArgs by ThreadSafeArgsLazy(ChatroomPlayersFragmentArgs::class) {
        arguments ?: Bundle()
    }

    /**
     * Resolved on first use, in onViewCreated, so a logged-in user must exist by then.
     */
    private val senderId by lazy { requireLoggedInUserId() }

    /**
     * Each read asks the pool again for the observable entry of this thread; its value can be null
     * until the chat is loaded.
     */
    private val chat
        get() = requireObjectPool().get(Chat::class, safeArgs.threadId, null)

    /**
     * List order sets tab order, so the waiting list is the first page; both pages get the same
     * threadId and activityType.
     */
    override fun getPagedFragmentItems() =
            listOf(
                PagedFragmentItem(
                    builder = { ChatroomWaitingListFragment.create(safeArgs.threadId, safeArgs.activityType) },
                    title = getString(R.string.waiting_list)
                ),
                PagedFragmentItem(
                    builder = { ChatroomAllPlayersFragment.create(safeArgs.threadId, safeArgs.activityType) },
                    title = getString(R.string.all_players)
                )
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shoulder.isVisible = false

        // Defaults to level 1 when the chat has not loaded yet; the click handler below reuses
        // this value rather than recomputing it.
        val userLevel = chat.value?.let { getUserLevelCompat(it, senderId) } ?: 1

        // A content-disabled chat dims only for level-1 users, so at level 10 it still shows its
        // own background; a disabled or deleted chat dims for everyone.
        if (chat.value?.isObjectDisabled == true || (chat.value?.isContentDisabled == true && userLevel == 1) ||
            chat.value?.isObjectDeleted == true
        ) {
            binding.backgroundDimmer.isVisible = true
        } else {
            binding.updateBackground(chat.value?.background)
            binding.updateBackgroundColor(getIntColor(chat.value?.backgroundColor))
        }

        actionBarContents.title.value = getString(R.string.players)

        // Replaces the end items on every chat emission, so each click handler holds the newest
        // chatValue.
        chat.observe(viewLifecycleOwner) { chatValue ->
            actionBarContents.endItems.value = listOf(
                ActionBarSolidButtonItem(
                    R.drawable.bg_button_green,
                    getString(R.string.invite),
                    color = Color.BLACK
                )
                    .onClick { val sender = this
                        // A joined user at level 10 or above always gets the players invite
                        // screen, whatever the invite setting.
                        if (chatValue.isSenderJoined) {
                            if (userLevel >= 10) {
                                didClickInvite(sender)
                            } else if (chatValue.extensions?.disableMembersInvite == true) {
                                // With member invites disabled, type 2 gets a notice, type 3 goes
                                // to share, and any other type does nothing.
                                when (chatValue.type) {
                                    2 -> alertNotice(getString(chatValue.specialStringForParty(R.string.chat_invite_members_host_only_message, R.string.party_on_invite_members_host_only_message)), getString(R.string.got))
                                    3 -> didClickShare(sender)
                                }
                            } else {
                                sender.navPresentFragment(
                                    R.id.navigation_invite_member,
                                    InviteMembersFragmentArgs(safeArgs.threadId, 1, chatValue.type).toBundle()
                                )
                            }
                        } else {
                            // A user who has not joined can join only from a type 2 chat, after
                            // confirming; type 3 shares, and other types do nothing.
                            when (chatValue.type) {
                                2 ->
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        if (alertYesOrCancel(chatValue.specialStringForParty(R.string.chat_invite_members_alert_message, R.string.party_on_invite_members_alert_message)))
                                            joinChatRoom(sender, safeArgs.threadId)
                                    }

                                3 -> didClickShare(sender)
                            }
                        }
                    }
            )
        }

        // Pull-to-refresh is wired to the refreshable of the current page.
        setUpRefreshLayout(binding.pagedRefreshLayout, listOf(getPageRefreshable()))
    }

    private fun didClickInvite(sender: View) {
        sender.navPresentFragment(
            R.id.navigation_chatroom_players_invite,
            ChatroomPlayersInviteFragmentArgs(safeArgs.threadId, safeArgs.activityType).toBundle()
        )
    }

    private fun didClickShare(sender: View) {
        // Only reads the current chat; no share action follows.
        chat.value
    }

    companion object {
        @JvmStatic
        fun create(threadId: Long, activityType: Int): ChatroomPlayersFragment {
            val fragment = ChatroomPlayersFragment()
            fragment.arguments = ChatroomPlayersFragmentArgs(threadId, activityType).toBundle()
            return fragment
        }
    }
}

suspend fun NavFragment.joinChatRoom(
    sender: View,
    threadId: Long
) {
    // Returns without a spinner or an error if the chat is not in the pool yet.
    val chat = requireObjectPool().get(Chat::class, threadId, null)
        .getValue() ?: return

    // The spinner is ended on both the success path and the failure path, so a failed join does
    // not leave it showing.
    val endSpinner = showSpinner()
    try {
        // Passes no extra value and an empty callback, so nothing runs here after a successful
        // join.
        joinContainer(chat, sender, null) {  }
        endSpinner.end()
    } catch (e: Exception) {
        endSpinner.end()
        // Any exception from the join is passed to handleError instead of being rethrown to the
        // caller.
        handleError(e)
    }
}

package com.zenlevo.mercury.ui.chat.detail

import aiWAn2MZDvyG.nFEmUcwKKs8VrArNSSpkdmwjq4eCF
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.nav.ActionBarViewBindingItem
import com.zenlevo.hermes.nav.ActionBarViewBindingItemNoProducer
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.ChatroomHeadBinding
import com.zenlevo.mercury.databinding.LayoutAiChatHeaderBinding
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.AbstractChatroom
import com.zenlevo.mercury.ui.chat.isAdminOrCoAdminCompatByRepoDep
import com.zenlevo.mercury.ui.chat.ThreadWrapper
import com.zenlevo.mercury.ui.chat.detail.message_holder.MatchRateCardReceiver
import com.zenlevo.mercury.ui.chat.view.AtMentionEditorListener
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.common.PollPanelActionReceiver
import com.zenlevo.mercury.ui.common.jsbridge.FragmentWithTrackedWebSuite
import com.zenlevo.mercury.ui.common.jsbridge.JSChatMsgSender
import com.zenlevo.mercury.ui.common.view.loadMedia
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.loadMediaAsTakedRole
import com.zenlevo.mercury.ui.richtext.AtMentionActionReceiver
import com.zenlevo.mercury.ui.sticker.StickerPickerAction
import com.zenlevo.mercury.ui.user.detail.SubscribeAble
import com.zenlevo.mercury.utils.NSFWProvider
import com.zenlevo.mercurymodel.User
import logging.DebugLogger
import omr4SHwHjk6GT6WgIwC.KeT4R4fIdfAxsq9b8ORJ

class ChatroomFragment : FragmentWithTrackedWebSuite(),
                         RecordingAction,
                         StickerPickerAction,
                         DiceAction,
                         PollPanelActionReceiver,
                         MatchRateCardReceiver,
                         AtMentionActionReceiver,
                         SubscribeAble,
                         ThreadWrapper,
                         MessageEventReceiver,
                         ChatMenuAction,
                         AbstractChatroom,
                         NSFWProvider,
                         AtMentionEditorListener,
                         JSChatMsgSender {

    companion object

    private fun buildGeneralChatActionBarEnd(chat: Chat, infoButton: ActionBarItem): List<ActionBarItem> {
        // Party switch actions appear only in a logical public chat and only for an admin or
        // co-admin. Everyone else sees just the info button.
        val isAdmin = chat.isLogicalPublicChat() && chat.isAdminOrCoAdminCompatByRepoDep(senderId, getRepoDep(this))
        return if (isAdmin) {
            if (chat.isPartyOnline()) {
                // The icon shows the current party state, and the click passes the other state
                // code. The info button stays last in both branches.
                listOf(ActionBarImageButtonItem(R.drawable.icon_party_switch_red).onClick { changePartyStatus(this, safeArgs.threadId, 2) }, infoButton)
            } else {
                listOf(ActionBarImageButtonItem(R.drawable.icon_party_switch_green).onClick { changePartyStatus(this, safeArgs.threadId, 1) }, infoButton)
            }
        } else {
            listOf(infoButton)
        }
    }

    private fun buildCharacterActionBarStart(chat: Chat): List<ActionBarViewBindingItemNoProducer<LayoutAiChatHeaderBinding>> {
        return listOf(ActionBarViewBindingItemNoProducer(header).observeBinding(viewLifecycleOwner) {
            val differentUser = chat.getDifferentUser(senderId)
            val userTitle = it.userTitle
            userTitle.setUserSnippet(differentUser)
            // The badge shows only when the other user is a character; a null user hides it.
            userTitle.aiBadge.visibility = if (differentUser?.isCharacter == true) View.VISIBLE else View.GONE
            it.userIcon.setIcon(differentUser)
            it.energyLabel.root.visibility = View.GONE
        })
    }

    private fun buildChatIconBinding(chat: Chat, viewOriginalContent: Boolean?, objectPool: ObjectPool): ActionBarItem {
        return ActionBarViewBindingItem(ChatroomHeadBinding::inflate)
            .observeBinding(viewLifecycleOwner) { binding1 ->
                binding1.setSenderId(senderId)
                binding1.setChat(chat)
                // Content is shown disabled only when viewOriginalContent is explicitly false;
                // null counts as not disabled.
                binding1.setContentDisabled(chat.isContentDisabled() && viewOriginalContent == false)
                objectPool.get(User::class, chat.hostUid, null).safeObserver(viewLifecycleOwner) { host ->
                    if (host.uid != senderId && host.followedByMeStatusV2 != null) {
                        if (host.followedByMeStatusV2 != 1 && host.followedByMeStatusV2 != 3) {
                            DebugLogger.d("fix20475 shouldShowFollow true " + host.followedByMeStatusV2)
                            binding1.setShouldShowFollow(true)
                            return@safeObserver
                        }
                        DebugLogger.d("fix20475 shouldShowFollow false  " + host.followedByMeStatusV2)
                        binding1.setShouldShowFollow(false)
                    } else {
                        DebugLogger.d("fix20475 shouldShowFollow outside false " + host.followedByMeStatusV2)
                        binding1.setShouldShowFollow(false)
                    }
                }
                binding1.hostName.text = chat.host?.nickname ?: "-"
                binding1.eventTag.updateLayoutParams {
                    val resource = chat.eventTag?.media?.resourceList?.firstOrNull()
                    if (resource != null) {
                        var tagWidth = 0
                        // A zero resource height would divide by zero, so the width stays 0 and
                        // the tag collapses.
                        if (resource.height != 0) {
                            val tagHeight = requireContext().resources
                                .getDimension(R.dimen.chatroom_event_tag_height).toInt()
                            // Scales the resource to the fixed tag height while keeping its aspect
                            // ratio; 1.0f forces float division. For example, a 200x50 resource
                            // with a 20px tag height gives 200 * 20 / 50 = 80px.
                            tagWidth = (resource.width * tagHeight * 1.0f / resource.height).toInt()
                        }
                        // Keep the tag within the space left beside the user icon
                        val maxWidth = requireContext().screenDisplay().widthPixels -
                            requireContext().resources.getDimension(R.dimen.chatroom_user_icon_container_size) -
                            requireContext().resources.getDimension(R.dimen.chatroom_head_stack_spacing).toInt()
                        // maxWidth is a Float, so the clamp compares against it and only converts
                        // to Int when the tag would overflow.
                        width = if (tagWidth > maxWidth) maxWidth.toInt() else tagWidth
                    }
                }
                binding1.eventTag.loadMedia(chat.eventTag?.media)
                binding1.followButton.setOnClick {
                    performFollowAdmin(this, it, safeArgs.threadId)
                }
                val root = binding1.root
                val rootLayoutParams = root.layoutParams
                if (rootLayoutParams is ViewGroup.MarginLayoutParams) {
                    // The negative start margin pulls the head 10dp toward the start edge. It is
                    // written back to the root so the change takes effect.
                    rootLayoutParams.marginStart = -dipToPx(10f)
                    root.layoutParams = rootLayoutParams
                }
            }
            .onClick {
                didClickHeaderView(it)
            }
    }

    private fun updateRoleSwitcherIcons(event: nFEmUcwKKs8VrArNSSpkdmwjq4eCF<*>) {
        val chat = chatViewModel.chat.value
        // This runs only in role play with a loaded chat; otherwise the icons are left unchanged.
        if (chat != null && rtmThreadModel.isRolePlay()) {
            updatePartyBottomInputBar(chat, imePanelState.value is ImePanel.Ime)
            // The event payload must be a User or null, or the cast throws.
            val uiRole = event.nJqIMWg63OG2Z as User?
            val icon = uiRole?.icon
            val objectModel = rtmThreadModel.currentActiveRole

            // With an active role, the front icon shows that role and the back icon shows the
            // user. Without one they swap: the user goes in front and the first sender role, or a
            // placeholder, goes behind.
            if (objectModel != null) {
                binding.foreIcon.loadMediaAsTakedRole(objectModel.displayIcon)
                if (uiRole?.isObjectOrContentDisabled() == true) {
                    binding.backIcon.setImageResource(R.drawable.icon_disable_common)
                } else {
                    binding.backIcon.loadMediaAsCircle(icon)
                }
                binding.foreIcon.foregroundTintList = ColorStateList.valueOf(BubbleTheme.safeParseColor(objectModel.extensions?.bubbleColor))

                // A role with a player gets the solid mask; a role without one gets the dashed
                // mask.
                if (objectModel.player != null) {
                    binding.foreIcon.foreground = KeT4R4fIdfAxsq9b8ORJ.getDrawable(requireContext(), R.drawable.mask_role_foreground)
                } else {
                    binding.foreIcon.foreground = KeT4R4fIdfAxsq9b8ORJ.getDrawable(requireContext(), R.drawable.mask_role_dash_foreground)
                }
            } else {
                val role = rtmThreadModel.currentSenderRoles.firstOrNull()
                if (uiRole?.isObjectOrContentDisabled() == true) {
                    binding.foreIcon.setImageResource(R.drawable.icon_disable_common)
                } else {
                    binding.foreIcon.loadMediaAsCircle(icon)
                }
                if (role == null) {
                    binding.backIcon.setImageResource(R.drawable.ic_role_placeholder)
                } else {
                    binding.backIcon.loadMediaAsTakedRole(role.displayIcon)
                }
                // This clears any mask left over from an earlier active role.
                binding.foreIcon.foreground = null
            }
        }
    }
}

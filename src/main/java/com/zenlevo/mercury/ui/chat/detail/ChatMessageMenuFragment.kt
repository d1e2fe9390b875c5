/*
 * Builds the long-press action menu for one chat message. onViewCreated hides the action bar and
 * loads the message and the user's recent reaction stickers on the IO dispatcher. It then passes
 * both to setupMenuList on the main thread. setupMenuList chooses the items from the message's
 * type, status and sender, and from the chat's type, members and the user's level, then installs
 * them in a fresh ManualListAdapter. Each item's click finds a ChatMenuAction through
 * findMenuAction and hands the work to it.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.ThreadSafeArgsLazy

import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.hermes.viewmodel.onClickDeprecated
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentSampleListBinding
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.ReactionSticker
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ChatType
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.ui.chat.getUserLevelCompat
import com.zenlevo.mercury.ui.common.checkContainerStatus
import com.zenlevo.mercury.ui.common.keyboardTap
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercury.ui.post.compose.shareObjectShouldHide
import com.zenlevo.mercury.ui.post.detail.operationCheckForBlock
import com.zenlevo.mercurymodel.Sticker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatMessageMenuFragment : NavFragment(R.layout.fragment_sample_list) {

    private val binding by viewBinding({ FragmentSampleListBinding.bind(it) })
    /**
     * A null arguments Bundle is replaced by an empty one before the args object reads threadId,
     * messageId and seqId from it.
     */
    private val safeArgs by ThreadSafeArgsLazy(ChatMessageMenuFragmentArgs::class) { arguments ?: Bundle() }

    /**
     * Lazy, so the logged-in id is first fetched inside the IO block of onViewCreated, before any
     * menu item exists.
     */
    private val senderId: Long by lazy { requireLoggedInUserId() }

    /**
     * Only the current value is read, in setupMenuList. If the pool has no value yet, chat is
     * null: the restriction check fails, forwarding passes the type test, and userLevel becomes 1,
     * so Remove is hidden.
     */
    private val chat: LiveData<Chat> by lazy {
        requireObjectPool().get(Chat::class, safeArgs.threadId, null)
    }

    private fun setupMenuList(message: Message, stickers: List<ReactionSticker>) {
        // True only for a share-object message whose object should hide, or for an announcement
        // whose object or content is disabled or deleted; a null announcement counts as visible.
        // It suppresses the reaction, reply and forward block and the Flag item.
        val isShareObjectHidden = when (message.type) {
            RtmMessageType.SHARE_OBJECT -> shareObjectShouldHide(message.shareObject())
            RtmMessageType.CHAT_ANNOUNCEMENT ->
                message.chatAnnouncement?.isObjectOrContentDisabledOrDeleted ?: false
            else -> false
        }

        val adapter = ManualListAdapter(viewLifecycleOwner)
        val itemHolders = mutableListOf<ListItemHolder>()
        // Shadows the LiveData with a snapshot; the reply and forward lambdas check container
        // status against this snapshot, not a later value.
        val chat = chat.value
        // A member with status 11 limits the menu to flagging
        if (chat?.membersSummary?.any { it.chatMemberStatus == 11 } == true) {
            // Only other users' messages get Flag here; your own message gets an empty menu.
            if (message.uid != senderId) {
                itemHolders.add(
                    ChatMenuItemHolder(
                        R.drawable.ic_menu_flag,
                        getString(R.string.flag)
                    ).onClickDeprecated { _, view ->
                        findMenuAction(view).onFlagMessage(this, message)
                    }
                )
            }
            adapter.updateItemHolders(itemHolders)
            binding.listView.adapter = adapter
            // Returning early skips every copy, save, edit and delete item below.
            return
        } else if (message.messageId != 0L && message.status == 0 && !isShareObjectHidden) {

            // Sticker menu header item
            itemHolders.add(
                ChatMenuStickersHolder(
                    stickers.map { reactionSticker ->
                        Sticker(reactionSticker.stickerId, reactionSticker.stickerName, reactionSticker.stickerMedia)
                    }
                ).apply {
                    // This block runs only for a message with a non-zero server id, status 0 and
                    // nothing hidden. A tap gives keyboard feedback first, and the reaction is
                    // skipped when operationCheckForBlock returns true for the sender.
                    onStickerClick = { sticker, view ->
                        view.keyboardTap()
                        if (!operationCheckForBlock(message.uid)) {
                            findMenuAction(view).onReactionMessage(this@ChatMessageMenuFragment, message, sticker)
                        }
                    }
                    onMoreStickerClick = { view ->
                        if (!operationCheckForBlock(message.uid)) {
                            findMenuAction(view).onShowAllReactions(this@ChatMessageMenuFragment, message)
                        }
                    }
                }
            )
            // Gift boxes get no Reply item.
            if (message.type != RtmMessageType.GIFT_BOX) {
                itemHolders.add(
                        ChatMenuItemHolder(
                                R.drawable.ic_menu_reply,
                                getString(R.string.reply)
                        ).onClickDeprecated { _, view ->
                            if (checkContainerStatus(chat)) {
                                // When checkContainerStatus rejects the chat, performBack closes
                                // the menu instead of replying.
                                findMenuAction(view).onReplyMessage(this, message)
                            } else {
                                performBack()
                            }
                        }
                )
            }
            // Forward is offered outside match chats for the type codes in supportForward or for
            // logical text messages.
            if (chat?.type != ChatType.MATCH && (supportForward.contains(message.type) ||
                            message.isLogicalTextMessage)) {
                itemHolders.add(
                        ChatMenuItemHolder(
                                R.drawable.ic_forward,
                                getString(R.string.forward)
                        ).onClickDeprecated { _, view ->
                            if (checkContainerStatus(chat)) {
                                findMenuAction(view).onForwardMessage(this, message)
                            } else {
                                performBack()
                            }
                        }
                )
            }
        }

        // This runs even when the else-if above failed, so a message with messageId 0 or a
        // non-zero status still gets Copy or Save. Only logical text gets Copy; other messages get
        // Save only with media and type IMAGE or VIDEO.
        if (message.isLogicalTextMessage) {
            itemHolders.add(
                    ChatMenuItemHolder(
                            R.drawable.ic_menu_copy,
                            getString(R.string.copy)
                    ).onClickDeprecated { _, view ->
                        findMenuAction(view).onCopyTextMessage(this, message)
                    }
            )
        } else {
            if (message.media != null && (message.type == RtmMessageType.IMAGE || message.type == RtmMessageType.VIDEO)) {
                itemHolders.add(
                        ChatMenuItemHolder(
                                R.drawable.ic_save,
                                getString(R.string.save)
                        ).onClickDeprecated { _, view ->
                            findMenuAction(view).onSaveImageMessage(this, message)
                        }
                )
            }
        }

        // Message sent from self
        if (message.uid == senderId) {
            // Own polls get Edit ahead of Delete.
            if (message.type == RtmMessageType.POLL) {
                itemHolders.add(
                        ChatMenuItemHolder(
                                R.drawable.ic_menu_edit,
                                getString(R.string.edit)
                        ).onClickDeprecated { _, view ->
                            findMenuAction(view).onEditPoll(this, message, view)
                        }
                )
            }
            // Every own message gets Delete, which passes 1 as the level argument.
            itemHolders.add(
                    ChatMenuItemHolder(
                            R.drawable.ic_menu_delete,
                            getString(R.string.delete),
                            getColorCompat(R.color.colorRed)
                    ).onClickDeprecated { _, view ->
                        findMenuAction(view).onDeleteMessage(this, message, 1)
                    }
            )
        } else {
            // Flag is withheld for dice, gift boxes and hidden shared content.
            if (message.type != RtmMessageType.DICE && message.type != RtmMessageType.GIFT_BOX && !isShareObjectHidden) {
                itemHolders.add(
                        ChatMenuItemHolder(
                                R.drawable.ic_menu_flag,
                                getString(R.string.flag)
                        ).onClickDeprecated { _, view ->
                            findMenuAction(view).onFlagMessage(this, message)
                        }
                )
            }
            // Falls back to level 1 when the chat snapshot is null.
            val userLevel = if (chat != null) getUserLevelCompat(chat, senderId) else 1
            // Remove needs a non-match, non-direct chat, a level of at least 10 and a server id.
            // For example, level 10 in a group shows it, and level 9 does not. The level goes to
            // onDeleteMessage.
            if (chat?.type != ChatType.MATCH && chat?.isLogicalDirectChat != true && userLevel >= 10 && message.messageId != 0L) {
                itemHolders.add(
                        ChatMenuItemHolder(
                                R.drawable.ic_menu_delete,
                                getString(R.string.action_remove),
                                getColorCompat(R.color.colorRed)
                        ).onClickDeprecated { _, view ->
                            findMenuAction(view).onDeleteMessage(this, message, userLevel)
                        }
                )
            }
        }
        // The adapter is attached only after the list is complete, replacing any earlier adapter.
        adapter.updateItemHolders(itemHolders)
        binding.listView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.barVisibility.value = View.GONE
        // Scoped to the view lifecycle, so destroying the view cancels the loads before
        // setupMenuList can touch the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val messageId = safeArgs.messageId
            val messageDao = requireDatabase().messageDao()
            val reactionStickerDao = requireDatabase().reactionStickerDao()

            // A messageId of 0 selects lookup by seqId instead.
            val message = withContext(Dispatchers.IO) {
                if (messageId != 0L) {
                    messageDao.getMessageByMessageId(senderId, messageId)
                } else {
                    messageDao.getMessageBySeqId(senderId, safeArgs.seqId)
                }
            }

            val stickerList = withContext(Dispatchers.IO) {
                reactionStickerDao.recentStickers(senderId)
            }
            // If neither lookup finds the message, no adapter is set and the list stays empty.
            message?.let {
                // Switches back to Main before binding the list.
                withContext(Dispatchers.Main) { setupMenuList(it, stickerList) }
            }
        }
    }

    /**
     * Walks from the fragment that owns the view up through its parents and returns the first that
     * implements ChatMenuAction, otherwise the host activity. If neither implements it, the !!
     * throws.
     */
    private fun findMenuAction(view: View): ChatMenuAction {
        val childrenFragment = view.findFragment<Fragment>()
        return (generateSequence<Fragment>(
                childrenFragment) { fragment ->
            fragment.parentFragment
        }.find { fragment ->
            fragment is ChatMenuAction
        } as? ChatMenuAction ?: childrenFragment.activity as? ChatMenuAction)!!
    }

    companion object {
        /**
         * Exposes the forwardable type codes to other callers.
         */
        fun getSupportForward() = supportForward

        /**
         * Message type codes that can be forwarded, compared directly against message.type.
         */
        private val supportForward = listOf(1, 2, 4, 7)
    }
}

/*
 * Turns one chat thread's stored messages into a paged list of row holders for the UI. A Pager
 * pairs a database paging source with ChatMessageRemoteMediator. Each MessageEntry passes through
 * the item-holder builder, which drops messages from users the logged-in user has blocked. A
 * separator pass then sets name-label and avatar visibility between neighbouring rows and adds
 * time rows at long gaps. Poll state is held in one flow per poll id, shared by every holder that
 * asks through pollFlow.
 */
package com.zenlevo.mercury.ui.chat

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import androidx.paging.insertSeparators
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.paging.ItemHolderBuilder
import com.zenlevo.mercury.paging.PagingFlowSource
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.chat.detail.ChatroomLoadStateViewModel
import com.zenlevo.mercury.ui.chat.detail.MessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MessageTimeHolder
import com.zenlevo.mercury.ui.common.orZero
import com.zenlevo.mercury.utils.NSFWContainer
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class ChatMessageViewModel(
    dep: RepoDep,
    adsEnabled: Boolean,
    private val threadId: Long,
    private val viewResultClickMap: MutableMap<Long, MutableStateFlow<Boolean>> = mutableMapOf(),
    val nsfwContainer: NSFWContainer? = null,
    val chatroomLoadStateVM: ChatroomLoadStateViewModel
) : ViewModel(), PagingFlowSource<ListItemHolder>, PollDispatcher {

    /**
     * Keyed by pollId, with 0 for entries that have no poll or no id, so all such entries share
     * one flow.
     */
    private val pollFlowMap = mutableMapOf<Long, MutableStateFlow<Poll>>()

    /**
     * The same set instance goes to every holder built here, so expansion state is shared across
     * rows and outlives rebuilt holders.
     */
    private val expandedMessageIdSet = mutableSetOf<Long>()

    private val cleanItemHolderBuilder = object : ItemHolderBuilder<ListItemHolder, MessageEntry, ListPayload<RtmMessage>> {
        override suspend fun buildItemHolders(item: MessageEntry): List<ListItemHolder> {
            // A blocked sender yields an empty list, which flatMap below turns into no row at all.
            return if (!dep.blocking.isBlockedByMe(item.uid)) {
                val chat = dep.objectPool.get(Chat::class, threadId, null)

                val vh = item.toListItemHolder(
                    chat,
                    dep.loggedInUserId,
                    threadId,
                    dep,
                    dep.loggedInUser as LiveData<User?>,
                    expandedMessageIdSet,
                    viewResultClickMap,
                    pollDispatcher = this@ChatMessageViewModel,
                    container = nsfwContainer
                )

                // Character messages force the label and avatar on, but the separator pass can
                // still reassign both when this holder is the upper item of a pair.
                item.message.extension?.let {
                    if (it.isCharacter == true) {
                        vh.showNameLabel = true
                        vh.userAvatarVisibility = View.VISIBLE
                    }
                }
                listOf(vh)
            } else emptyList()
        }
    }
    private val itemHoldersBuilder = cleanItemHolderBuilder

    /**
     * Repeated calls with one poll id get the same MutableStateFlow, and the entry's current poll
     * is pushed into it each time.
     */
    override fun pollFlow(entry: MessageEntry): MutableStateFlow<Poll> {
        val poll = entry.message.poll ?: Poll()
        val pollId = poll.pollId.orZero()
        val pollFlow = pollFlowMap[pollId]
        return if (pollFlow == null) {
            val newFlow = MutableStateFlow(poll)
            pollFlowMap[pollId] = newFlow
            newFlow
        } else {
            // Update the cached flow so it stays in sync with the entry's poll.
            pollFlow.value = poll
            pollFlow
        }
    }

    /**
     * cachedIn keeps the transformed paging data in viewModelScope, so collectors after a
     * configuration change reuse it and the Pager is not restarted.
     */
    @OptIn(ExperimentalPagingApi::class)
    override val items: Flow<PagingData<ListItemHolder>> = Pager(
        config = PagingConfig(pageSize = 20),
        remoteMediator = ChatMessageRemoteMediator(dep.client, dep.database, dep.loggedInUserId, threadId, itemHoldersBuilder::onLoadInitialPage, chatroomLoadStateVM),
        pagingSourceFactory = { dep.database.messageDao().getMessageListNew(dep.loggedInUserId, threadId) }
    ).flow.map { pagingData ->
        pagingData.flatMap { entry ->
            ItemHolderBuilder.buildItemHoldersInternal(itemHoldersBuilder, entry)
        }.insertSeparators { before: ListItemHolder?, after: ListItemHolder? ->
            // Decides name label and avatar visibility between neighbouring messages
            // and inserts a time holder when they are more than 15 minutes apart.
            val showNameLabel =
                dep.objectPool.get(Chat::class, threadId, null).value?.type != 4

            // The showNameLabel value above is false whenever the chat's type is 4, so no row gets
            // a name label in this pass.
            if (before is MessageHolder && after is MessageHolder) {
                val fromRole = after.entry.message.type
                val toRole = before.entry.message.type
                val fromUid = after.entry.message.uid
                val toUid = before.entry.message.uid
                val fromRoleId = after.entry.message.role?.roleId
                val toRoleId = before.entry.message.role?.roleId
                // Entries whose messageId is 0 have createdTime divided by 1000 before comparing;
                // others use it unchanged.
                val fromTime =
                    if (after.entry.message.messageId != 0L) after.entry.message.createdTime else after.entry.message.createdTime / 1000
                val toTime =
                    if (before.entry.message.messageId != 0L) before.entry.message.createdTime else before.entry.message.createdTime / 1000
                // A gap counts only when before's time exceeds after's by more than 900: toTime
                // 2000 and fromTime 1000 give 1000 > 900, so MessageTimeHolder(2000) is inserted,
                // while a difference of exactly 900 inserts nothing.
                val timescaleBreak = (toTime - fromTime) > (60 * 15)
                // With no gap, both rows of type 1 and equal roleIds, before shows its label and
                // avatar only if after has a different uid; otherwise INVISIBLE keeps the avatar's
                // space.
                if (timescaleBreak || fromRole != 1 || toRole != 1 || toRoleId != fromRoleId) {
                    before.showNameLabel = showNameLabel
                    before.userAvatarVisibility = View.VISIBLE
                } else {
                    before.showNameLabel = fromUid != toUid && showNameLabel
                    before.userAvatarVisibility = if (fromUid != toUid) View.VISIBLE else View.INVISIBLE
                }
                if (timescaleBreak) {
                    return@insertSeparators MessageTimeHolder(toTime)
                }
                null
            } else if (before is MessageHolder) {
                before.showNameLabel = showNameLabel
                before.userAvatarVisibility = View.VISIBLE
                null
            } else null
        }
    }.cachedIn(viewModelScope)
}

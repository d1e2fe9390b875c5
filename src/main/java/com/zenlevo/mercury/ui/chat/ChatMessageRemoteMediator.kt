/*
 * Loads a chat thread's messages from the server into Room for a Paging 3 list. On REFRESH it
 * fetches the first page, hands the raw payload to onLoadInitial and clears the thread's stored
 * messages, replies and reactions before writing the new page. APPEND continues from the next-page
 * token kept from the previous load, and PREPEND always reports the end of the list. Each page's
 * writes share one database transaction. After a refresh, the thread's latest message is taken
 * from a summary entry.
 */
package com.zenlevo.mercury.ui.chat

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageEntry
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.telemetry.FirebaseTelemeter
import com.zenlevo.mercury.ui.chat.detail.ChatroomLoadStateViewModel
import com.zenlevo.mercury.ui.user.list.adminUid
import com.zenlevo.mercury.db.Reaction
import com.zenlevo.mercurymodel.ModelObject
import timber.log.Timber

// One reaction row per sticker on the message, holding the uids that reacted with it; its time is
// the latest of theirs.
private fun RtmMessage.flatReactionList(ownerId: Long, threadId: Long): List<Reaction> =
    reactionList.orEmpty().map { reaction ->
        Reaction(
            ownerId, threadId, messageId, reaction.stickerId,
            reaction.sticker?.name, reaction.sticker?.media,
            reaction.reactionUserList.map { it.uid },
            reaction.reactionUserList.maxOfOrNull { it.createdTimeMs } ?: 0L,
        )
    }

// A deleted message stays out of the history that ownerId reads.
@Suppress("UNUSED_PARAMETER")
private fun RtmMessage.shouldHideThisMessage(ownerId: Long): Boolean = status == ModelObject.Status.DELETED

/**
 * The next-page token is the only state kept between load calls, and each instance is fixed to one
 * ownerId and threadId pair.
 */
@OptIn(ExperimentalPagingApi::class)
class ChatMessageRemoteMediator(
    private val api: API,
    private val db: AppDatabase,
    val ownerId: Long,
    val threadId: Long,
    private val onLoadInitial: (messageListPayload: ListPayload<RtmMessage>) -> Unit,
    val chatroomLoadStateVM: ChatroomLoadStateViewModel,
) : RemoteMediator<Int, MessageEntry>() {
    /**
     * Holds the token from the last response. APPEND sends it, and each successful fetch
     * overwrites it. While it is null, an APPEND asks for the first page.
     */
    private var refreshToken: String? = null
    private val messageDao = db.messageDao()
    private val reactionDao = db.reactionDao()
    private val chatThreadDao = db.chatThreadDao()

    /**
     * Wraps any load failure so it can be reported as a breadcrumb with its cause attached.
     */
    class ChatMessageRemoteMediatorException(ex: Exception) : RuntimeException(ex)

    override suspend fun load(
        loadType: LoadType,
        params: PagingState<Int, MessageEntry>,
    ): MediatorResult {
        return try {
            // The network load method takes an optional String
            // parameter. For every page after the first, pass the String
            // token returned from the previous page to let it continue
            // from where it left off. For REFRESH, pass null to load the
            // first page.
            val loadKey = when (loadType) {
                LoadType.REFRESH -> null
                // Prepending is never needed, since REFRESH
                // will always load the first page in the list. Immediately
                // return, reporting end of pagination.
                LoadType.PREPEND ->
                    return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> refreshToken
            }
            val chat = api.getChat(threadId)
            val messageList = api.getMessage(
                threadId,
                params.config.pageSize,
                loadKey,
            )
            if (loadType == LoadType.REFRESH) onLoadInitial(messageList)
            // The token is stored here for the next APPEND call.
            refreshToken = messageList.pagination?.nextPageToken

            // A seqId of 0 counts as unset, so those messages are left out of the seqId list.
            val seqIds = messageList.list
                ?.mapNotNull { if (it.seqId != 0L) it.seqId else null } ?: emptyList()

            // Replies and reactions are built from every message in the page, including deleted
            // ones that are hidden below.
            val replyMessageList = messageList.list
                ?.mapNotNull { rtm ->
                    rtm.replyMessage?.run {
                        ReplyMessage.buildWithRtmMessage(this, ownerId)
                    }
                } ?: emptyList()
            val reactionList =
                messageList.list?.flatMapTo(mutableListOf()) { it.flatReactionList(ownerId, threadId) }
                    ?: emptyList()
            // Deleted messages never reach the database. A message's author is the first userList
            // entry with a matching uid, or null if there is none.
            val messages = messageList.list
                ?.filter { !it.shouldHideThisMessage(ownerId) }
                ?.map { message ->
                    val remoteUser = messageList.userList?.firstOrNull { it.uid == message.uid }
                    val isAdminMessage = chat.adminUid == message.uid
                    Message.buildRemoteMessage(
                        ownerId,
                        message,
                        remoteUser
                    )
                } ?: emptyList()
            // Insert new page of messages into database, after clearing
            // database if doing a REFRESH.
            db.withTransaction {
                // On REFRESH the delete and the insert run in the same transaction, so they commit
                // together.
                if (loadType == LoadType.REFRESH) {
                    messageDao.delete(ownerId, threadId)
                    messageDao.deleteReplies(threadId)
                    reactionDao.clearReactions(ownerId, threadId)
                    // postValue hands the flag to the main thread asynchronously, so observers see
                    // it after this call returns.
                    chatroomLoadStateVM.chatMessageRefreshed.postValue(true)
                }
                // Insert messages, replies and reactions
                messageDao.uniqueMessageBySeqIds(
                    ownerId,
                    threadId,
                    seqIds
                )
                messageDao.insert(messages)
                messageDao.insertReplies(replyMessageList)
                reactionDao.insertReactions(reactionList)
            }
            // Update LatestMessage
            if (loadType == LoadType.REFRESH) {
                // A missing author is filled from userList by uid. The first message with
                // asSummary true becomes the thread's latest message. If no message has it, the
                // thread is left unchanged.
                messageList.list
                    ?.map { message ->
                        message.copy(
                            author = message.author
                                ?: messageList.userList?.firstOrNull { it.uid == message.uid }
                        )
                    }
                    ?.firstOrNull { it.asSummary == true }
                    ?.let { summary ->
                        db.withTransaction {
                            chatThreadDao.updateChatThreadLatestMessage(
                                rtmMessage = summary,
                                senderId = ownerId,
                                threadId = threadId
                            )
                        }
                    }
            }
            // A null or empty token ends pagination. For example, a response with nextPageToken ""
            // returns true, so Paging stops requesting APPEND.
            val endOfPaginationReached = messageList.pagination?.nextPageToken.isNullOrEmpty()
            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached,
            )
        } catch (e: Exception) {
            // Any failure, whether in the network calls or in the database writes, is logged,
            // reported as a breadcrumb and returned as an Error result so Paging can surface it
            // and retry.
            Timber.e(e)
            FirebaseTelemeter.dropBreadCrumb(ChatMessageRemoteMediatorException(e))
            MediatorResult.Error(e)
        }
    }
}

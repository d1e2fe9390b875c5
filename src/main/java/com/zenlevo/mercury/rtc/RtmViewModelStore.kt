/*
 * Holds one user's chat state: a cache of thread models keyed by thread id, the registered room
 * handlers, and the LiveData and flow channels the UI observes. Outgoing messages follow one path:
 * a Message builder makes a local row, writeMessageDB stores it with status 1, a per-type job
 * runs, and then sendLocalMessage pushes it through rtmClient. That last step either marks the row
 * 4 when the socket refuses it or starts checkServerAck. Incoming RTM messages go through
 * receiveRtmMessage, which settles reactions itself, offers the rest to the thread model as
 * control signals, and stores everything else before telling the handlers. Database work runs on
 * Dispatchers.IO, while launches start on MainScope, so LiveData values set in them are set on the
 * main thread. The telemetry methods keep per-thread logs on the thread model, and the companion's
 * builders turn those logs into event params.
 */
package com.zenlevo.mercury.rtc

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.action.Event
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.telemetry.TelemetryParamBuilder
import com.zenlevo.mercury.db.AppDatabase
import com.zenlevo.mercury.db.LocalMedia
import com.zenlevo.mercury.db.Message
import com.zenlevo.mercury.db.MessageDraft
import com.zenlevo.mercury.db.Reaction
import com.zenlevo.mercury.db.ReplyMessage
import com.zenlevo.mercury.model.ActivityLog
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Dice
import com.zenlevo.mercury.model.LocalNowPlayingInfo
import com.zenlevo.mercury.model.MoviePlay
import com.zenlevo.mercury.model.PlayVideoLog
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.model.SmallNote
import com.zenlevo.mercury.model.ThreadLog
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercury.ui.common.MediaFeedback
import com.zenlevo.mercury.ui.common.sendMedia
import com.zenlevo.mercury.ui.richtext.PettyBourgeoisieContent
import com.zenlevo.mercurymodel.ChatBubble
import com.zenlevo.mercurymodel.exist
import com.zenlevo.mercurymodel.RichFormat
import com.zenlevo.mercurymodel.Sticker
import com.zenlevo.mercurymodel.User
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import com.zenlevo.mercury.ui.chat.detail.MessageReactionBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat store of one logged-in user: one RtmThreadModel per thread, the handlers of the open
 * rooms, the local message database and the RTM socket. Messages are written locally first, then
 * sent; the server's acks settle their status.
 */
class RtmViewModelStore(
    val senderId: Long,
    val client: API,
    val rtmClient: RtmClient,
    val database: AppDatabase,
    val objectPool: ObjectPool,
    val mediaFeedback: MediaFeedback,
    val telemeter: Telemeter,
) {
    /**
     * Main-thread scope for work started by non-suspending methods. Nothing in this class cancels
     * it, so its jobs are not tied to any screen.
     */
    private val scope = MainScope()

    /**
     * Filled lazily by requireRtmThreadModel and emptied only by clearStoredRtmModel. It is a
     * plain map with no synchronization.
     */
    private val threadModels = mutableMapOf<Long, RtmThreadModel>()

    /**
     * receiveRtmMessage iterates a copy made with toList, so a handler removed while a message is
     * being dispatched does not disturb that loop.
     */
    val threadHandlers = mutableListOf<RtmThreadHandler>()

    /**
     * The sender's own User from the object pool. Its current value is copied into each locally
     * built message and may be null until the pool has loaded it.
     */
    val author: LiveData<User> = objectPool.get(User::class, senderId, null)

    // Hours from UTC, as a vote carries it.
    val timezone: Int
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000

    /**
     * No replay and 16 extra buffer slots: a collector that subscribes later sees none of the
     * earlier notes, and up to 16 notes can wait for slow collectors.
     */
    val smallNoteFlow = MutableSharedFlow<SmallNote>(replay = 0, extraBufferCapacity = 16)

    val newMemberJoined = MutableLiveData<Map<Long, Event<Message>?>>()

    /**
     * Set only after the reaction is written to the database, so an observer that reloads
     * reactions sees the new row.
     */
    val reactionAddedEvent = MutableLiveData<Event<MessageReactionBody>?>()

    val reactionRemovedEvent = MutableLiveData<Event<MessageReactionBody>?>()

    private val typingUserModel = TypingUserModel()

    val typingUser: LiveData<List<TypingUserModel.TypingUser>> = typingUserModel.currentTypingStatus

    private val pendingControlMessages = mutableMapOf<Long, RtmMessage>()

    /**
     * Creates the model on first use and reuses it afterwards. Every send, log and reload below
     * goes through here, so calling any of them for a thread creates its model, bound to the
     * pooled Chat LiveData for the same id.
     */
    fun requireRtmThreadModel(threadId: Long): RtmThreadModel =
        threadModels.getOrPut(threadId) {
            RtmThreadModel(threadId, senderId, requireChatViewModel(threadId))
        }

    /**
     * The cast makes the element type nullable, so observers must handle a null Chat.
     */
    fun requireChatViewModel(threadId: Long): LiveData<Chat?> =
        objectPool.get(Chat::class, threadId, null) as LiveData<Chat?>

    /**
     * Models made after this start fresh, without the telemetry logs or playing state held by the
     * old ones. The lifecycle observers added earlier stay attached until their owners are
     * destroyed.
     */
    fun clearStoredRtmModel() {
        threadModels.clear()
        threadHandlers.clear()
    }

    /**
     * The handler stays registered while the owner lives and is dropped when it is destroyed.
     */
    fun addThreadHandler(owner: LifecycleOwner, handler: RtmThreadHandler) {
        threadHandlers.add(handler)
        // On ON_DESTROY the observer removes both the handler and itself, so a destroyed screen
        // stops getting messages and its lifecycle keeps no reference to this store.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    threadHandlers.remove(handler)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    // --- local database

    suspend fun writeMessageDB(message: Message, replyId: Long?, status: Int) {
        // A non-null replyId overrides the message's own and null keeps it. The status goes into a
        // copy, so the passed instance is unchanged. Example: writeMessageDB(m, null, 1) stores m
        // with its own replyId and status 1.
        withContext(Dispatchers.IO) {
            database.messageDao().insertMessage(message.copy(replyId = replyId ?: message.replyId, status = status))
        }
    }

    /**
     * Pending rows are matched by this user as owner and by seqId.
     */
    suspend fun deletePendingMessage(threadId: Long, seqId: Long) {
        withContext(Dispatchers.IO) {
            database.messageDao().deletePendingMessage(senderId, seqId)
        }
    }

    /**
     * Removes every stored message of the thread for this user, using the same DAO delete as
     * clearThreadMessage.
     */
    suspend fun deleteUnjoinedThreadMessage(threadId: Long) {
        withContext(Dispatchers.IO) {
            database.messageDao().delete(senderId, threadId)
        }
    }

    /**
     * Unlike deleteUnjoinedThreadMessage, the owner is passed in, and the reply rows stored for
     * the thread are deleted as well.
     */
    suspend fun clearThreadMessage(ownerId: Long, threadId: Long) {
        withContext(Dispatchers.IO) {
            database.messageDao().delete(ownerId, threadId)
            database.messageDao().deleteReplies(threadId)
        }
    }

    suspend fun deleteThreadSnippet(threadId: Long) {
        withContext(Dispatchers.IO) {
            database.chatThreadDao().deleteChatThread(senderId, threadId)
        }
    }

    suspend fun markUnreadThreadRead(threadId: Long) {
        withContext(Dispatchers.IO) {
            // Writes 0 as the thread's unread value for this user.
            database.chatThreadDao().updateChatUnread(senderId, threadId, 0)
        }
    }

    /**
     * Launched rather than suspended, so the caller returns before the write happens. A null
     * messageId is stored as 0.
     */
    fun markAllAsRead(ownerId: Long, threadId: Long, messageId: Long?) {
        scope.launch(Dispatchers.IO) {
            database.chatThreadDao().updateChatLastReadId(ownerId, threadId, messageId ?: 0, 0)
        }
    }

    suspend fun updateMembership(threadId: Long, membership: Int) {
        withContext(Dispatchers.IO) {
            database.chatThreadDao().updateChatSource(senderId, threadId, membership)
        }
    }

    suspend fun insertChatDraft(threadId: Long, content: String?) {
        withContext(Dispatchers.IO) {
            // Draft kind 0 carries plain content; both rich writers below use kind 1 with the rich
            // content field.
            database.chatThreadDao().insertDraft(MessageDraft(senderId, threadId, 0, content = content))
        }
    }

    /**
     * Same write as insertChatRichMiddleClassDraft, but launched on the scope, so it can be called
     * from non-suspending code and returns before the row exists.
     */
    fun insertChatRichDraft(threadId: Long, content: PettyBourgeoisieContent?) {
        scope.launch(Dispatchers.IO) {
            database.chatThreadDao().insertDraft(MessageDraft(senderId, threadId, 1, pettyBourgeoisieContent = content))
        }
    }

    suspend fun insertChatRichMiddleClassDraft(threadId: Long, content: PettyBourgeoisieContent?) {
        withContext(Dispatchers.IO) {
            database.chatThreadDao().insertDraft(MessageDraft(senderId, threadId, 1, pettyBourgeoisieContent = content))
        }
    }

    /**
     * Runs the DAO on the calling thread, unlike the writers, and reads kind 1, the kind both rich
     * writers store.
     */
    fun getRichMiddleClassDraft(threadId: Long): PettyBourgeoisieContent? =
        database.chatThreadDao().richContentDraft(senderId, threadId, 1)

    /** Takes uid out of those who reacted with the sticker on the message parentId (the row goes with the last). */
    suspend fun removeReactionInDB(parentId: Long, uid: Long, stickerId: Long?) {
        withContext(Dispatchers.IO) {
            // A null stickerId is looked up as 0. With no row for this message and sticker, the
            // method does nothing.
            val reaction = database.reactionDao().getReaction(senderId, parentId, stickerId ?: 0) ?: return@withContext
            // Example: userIds [5, 9] minus 9 leaves [5], and the row is written back through
            // addReaction. Removing 5 from [5] leaves nothing, so the row is deleted.
            val left = reaction.userIds - uid
            if (left.isEmpty()) database.reactionDao().deleteReaction(senderId, parentId, stickerId ?: 0)
            else database.reactionDao().addReaction(reaction.copy(userIds = left))
        }
    }

    /** Adds uid to those who reacted with the sticker on the message parentId. */
    private suspend fun addReactionInDB(threadId: Long, parentId: Long, sticker: Sticker, uid: Long) {
        withContext(Dispatchers.IO) {
            val reaction = database.reactionDao().getReaction(senderId, parentId, sticker.stickerId)
            // The uid is already counted, so the method returns without writing and a repeated add
            // never lists the same uid twice.
            if (reaction?.userIds?.contains(uid) == true) return@withContext
            // Builds a fresh row holding the old ids plus uid and the current time. The sticker's
            // name and media come from this call; with no earlier row the list is just [uid].
            database.reactionDao().addReaction(
                Reaction(senderId, threadId, parentId, sticker.stickerId, sticker.name, sticker.media,
                    reaction?.userIds.orEmpty() + uid, System.currentTimeMillis()),
            )
        }
    }

    /**
     * Drops the row for all users at once; a null stickerId means 0, as in removeReactionInDB.
     */
    suspend fun removeReactionAllUsersInDB(parentId: Long, stickerId: Long?) {
        withContext(Dispatchers.IO) {
            database.reactionDao().deleteReaction(senderId, parentId, stickerId ?: 0)
        }
    }

    /** Whether a uid is given (not 0), as the model's exist() reads an id. */
    fun exist(uid: Long): Boolean = uid.exist()

    // --- sending

    private fun nextSendAllowed(threadId: Long): Boolean {
        // Creates the thread model if needed. Sending is refused only while the model's
        // lastVotedTime lies after the current time; an earlier or equal time allows it.
        val model = requireRtmThreadModel(threadId)
        val now = System.currentTimeMillis()
        if (now - model.lastVotedTime < 0) return false
        return true
    }

    /**
     * Returns the built message at once, before anything is stored or sent. The write, the job and
     * the RTM send run later on the main scope, in that order. Null means nextSendAllowed refused.
     * replyId defaults to memberDecoration's messageId, so passing memberDecoration alone makes a
     * reply.
     */
    fun sendTextMessage(
        threadId: Long,
        content: String?,
        richFormat: RichFormat?,
        memberRole: Role?,
        memberDecoration: Message?,
        memberBubbleColor: String?,
        chatType: Int? = null,
        chatBubble: ChatBubble?,
        replyId: Long? = memberDecoration?.messageId,
    ): Message? {
        if (!nextSendAllowed(threadId)) return null
        val message = Message.buildLocalTextMessage(
            senderId, threadId, content, richFormat, author.value, memberRole, replyId, memberBubbleColor, chatBubble,
        )
        // The local row is written before the send, so the status update sendLocalMessage makes on
        // a refused send has a row to change.
        scope.launch {
        // The answered message, which the reply's bubble quotes.
        memberDecoration?.let { withContext(Dispatchers.IO) { database.messageDao().insertReply(ReplyMessage.buildWithMessage(it)) } }
        writeMessageDB(message, replyId, 1)
        sendTextMessageJob(threadId)
        sendLocalMessage(message)
        }
        return message
    }

    /**
     * Rewrites the row with status 1 under the same seqId and sends it again, with no
     * nextSendAllowed check and no per-type job.
     */
    suspend fun resendTextMessage(message: Message) {
        writeMessageDB(message, message.replyId, 1)
        sendLocalMessage(message)
    }

    /**
     * Returns false only when nextSendAllowed refuses. A send the socket refuses still returns
     * true and shows as status 4 on the row.
     */
    suspend fun sendStickerMessage(
        threadId: Long, role: Role?, sticker: Sticker, color: String?, chatBubble: ChatBubble?,
    ): Boolean {
        if (!nextSendAllowed(threadId)) return false
        val message = Message.buildStickerMessage(senderId, author.value, role, threadId, sticker, color, chatBubble)
        writeMessageDB(message, null, 1)
        sendStickerMessageJob(threadId)
        sendLocalMessage(message)
        return true
    }

    suspend fun sendDiceMessage(
        threadId: Long, senderId: Long, dice: Dice?, color: String?, role: Role?, chatBubble: ChatBubble?,
    ): Boolean {
        if (!nextSendAllowed(threadId)) return false
        // Built with the senderId parameter, which shadows the store's own property inside this
        // method.
        val message = Message.buildDiceMessage(threadId, senderId, author.value, dice, color, role, chatBubble)
        writeMessageDB(message, null, 1)
        scrollDiceThreadToHead(this, threadId)
        sendLocalMessage(message)
        return true
    }

    suspend fun sendMediaMessage(
        threadId: Long, media: LocalMedia, role: Role?, context: Context, color: String?, chatBubble: ChatBubble?,
    ): Boolean {
        if (!nextSendAllowed(threadId)) return false
        // The creation time is taken here, before the upload starts.
        val message = Message.buildLocalMediaMessage(
            senderId, threadId, media, System.currentTimeMillis(), author.value, role, color, chatBubble,
        )
        // Stored before the upload, so a failed upload leaves a row that onSendMediaMessageError
        // can mark 4.
        writeMessageDB(message, null, 1)
        sendMediaMessageJob(threadId)
        sendLocalMediaMessage(message, media, context)
        return true
    }

    /**
     * Has no nextSendAllowed check and no result: a poll is stored and sent whenever this is
     * called.
     */
    suspend fun sendPollMessage(threadId: Long, role: Role?, poll: Poll?, senderChatColor: String?, chatBubble: ChatBubble?) {
        val message = Message.buildPollMessage(threadId, senderId, author.value, poll, senderChatColor, role, chatBubble)
        writeMessageDB(message, null, 1)
        sendPollMessageJob(threadId)
        sendLocalMessage(message)
    }

    /**
     * Returns true as soon as the job is launched; results of the items sent in the job are not
     * reported back here.
     */
    fun sendMediaList(
        threadId: Long, mediaList: List<LocalMedia>, role: Role?, color: String?, context: Context, chatBubble: ChatBubble?,
    ): Boolean {
        if (!nextSendAllowed(threadId)) return false
        scope.launch { sendMediaListJob(mediaList, threadId, role, color, chatBubble, context) }
        return true
    }

    /**
     * Rows without localMedia are resent as they are. Rows with it go through
     * sendLocalMediaMessage, which uploads the file again.
     */
    suspend fun resendAttachmentFailedMessage(message: Message, context: Context) {
        val media = message.localMedia
        if (media == null) {
            sendLocalMessage(message)
        } else {
            sendLocalMediaMessage(message, media, context)
        }
    }

    suspend fun sendGuideLineMessage(threadId: Long, messageId: Long, createdTime: Long) {
        // Guide-line and welcome rows are stored with status 0, as received messages are, and are
        // not sent over RTM.
        writeMessageDB(Message.buildLocalGuideLineMessage(senderId, threadId, messageId, createdTime), null, 0)
    }

    suspend fun sendWelcomeMessage(threadId: Long, content: String?, messageId: Long, createdTime: Long) {
        writeMessageDB(Message.buildLocalWelcomeMessage(senderId, threadId, content, messageId, createdTime), null, 0)
    }

    /**
     * The media is uploaded first and the message sent with what the upload gave; a failed upload
     * marks the message failed (status 4) so it can be resent.
     */
    suspend fun sendLocalMediaMessage(message: Message, media: LocalMedia, context: Context) {
        // Any Exception from the upload ends the send: the row is marked 4 through the companion
        // and nothing goes over RTM.
        val uploaded = try {
            client.sendMedia(context, media, "chat_msg")
        } catch (e: Exception) {
            onSendMediaMessageError(this, message.seqId, "", e)
            return
        }
        // Stores the uploaded media and status 1 before sending. The message sent is a copy
        // carrying that media, while the caller's instance keeps the old one.
        withContext(Dispatchers.IO) { database.messageDao().updateLocalMessageStatusAndMedia(message.seqId, 1, uploaded) }
        sendLocalMessage(message.copy(media = uploaded))
    }

    private suspend fun sendLocalMessage(message: Message) {
        // sendRtmMessage reports only whether the socket took the message; the ack settles
        // delivery later. A refusal marks the row 4 at once, while an accepted send starts
        // checkServerAck on IO without waiting for it.
        val sent = rtmClient.sendRtmMessage(message.toRtmMessage())
        if (!sent) {
            withContext(Dispatchers.IO) {
                database.messageDao().updateLocalMessageStatus(message.seqId, 4)
            }
        } else {
            scope.launch(Dispatchers.IO) { checkServerAck(message.seqId) }
        }
    }

    /**
     * Sends in list order, one at a time, each call waiting for the previous sendLocalMessage.
     * Rows are not rewritten before sending.
     */
    suspend fun sendPendingMessages() {
        val pending = withContext(Dispatchers.IO) { database.messageDao().getPendingMessageList(senderId) }
        pending.forEach { sendLocalMessage(it) }
    }

    /**
     * Control messages skip the database: the boolean is the socket's answer, and nothing here
     * retries them.
     */
    fun sendControlMessage(message: RtmMessage): Boolean = rtmClient.sendRtmMessage(message)

    /**
     * Shared by every thread, so a playing-state message in one room also holds back those of
     * other rooms for that second.
     */
    private var lastControlMessageTime = 0L

    /**
     * Playing-state messages come with every tick of the player: at most one goes out a second.
     */
    fun sendControlMessageDebounced(message: RtmMessage) {
        val now = System.currentTimeMillis()
        // The time is updated only when a message goes out. Example: after a send at 10000 ms, one
        // at 10600 is dropped, not queued, since 600 < 1000; one at 11000 is sent.
        if (now - lastControlMessageTime < 1000L) return
        lastControlMessageTime = now
        sendControlMessage(message)
    }

    fun updateNowPlayingInfo(threadId: Long, info: LocalNowPlayingInfo?) {
        // Both playing updates only forward to the thread model, creating it if needed.
        requireRtmThreadModel(threadId).updatePlayingInfo(info)
    }

    fun updateLocalMoviePlay(threadId: Long, moviePlay: MoviePlay?) {
        requireRtmThreadModel(threadId).updateMoviePlay(moviePlay)
    }

    /**
     * Copies only these fields; author, role and sticker are left unset, unlike the reaction
     * messages built below. seqId is the key confirmMessageAck and errorMessageAck later match.
     */
    private fun Message.toRtmMessage() = RtmMessage(
        type = type,
        threadId = threadId,
        seqId = seqId,
        content = content,
        richFormat = richFormat,
        media = media,
        extensions = extension,
        replyId = replyId,
    )

    suspend fun sendForwardMessage(messages: List<Message>) {
        // Forwarded messages are only inserted locally; nothing goes over RTM here.
        withContext(Dispatchers.IO) { database.messageDao().insert(messages) }
    }

    fun sendTypingEvent(threadId: Long, role: Role?) {
        // Typing and voicing signals go straight to the socket with no debounce.
        sendControlMessage(RtmMessage(type = RtmMessageType.USER_TYPING, threadId = threadId, role = role))
    }

    fun sendVoicingEvent(threadId: Long, role: Role?) {
        sendControlMessage(RtmMessage(type = RtmMessageType.USER_VOICING, threadId = threadId, role = role))
    }

    fun sendLocalSpeakingEvent(uid: Long) {
        // Sends one speaking signal to each cached thread whose model reports isOnMic(); threads
        // without a model get none.
        threadModels.values.filter { it.isOnMic() }.forEach {
            sendControlMessage(RtmMessage(type = RtmMessageType.USER_SPEAKING, threadId = it.threadId))
        }
    }

    fun sendLocalPlayingEvent(uid: Long) {
        // Same as the speaking signal, but for cached threads whose model is a screening room.
        threadModels.values.filter { it.isScreeningRoom() }.forEach {
            sendControlMessage(RtmMessage(type = RtmMessageType.USER_PLAYING, threadId = it.threadId))
        }
    }

    // --- incoming

    fun receiveRtmMessage(message: RtmMessage): Boolean {
        // Another member's reaction on a message (parentId) of the thread, added or taken back.
        val reaction = MessageReactionBody(message.extensions?.stickerId ?: message.sticker?.stickerId ?: 0, message.uid, message.parentId)
        // Reactions are handled first and stored only in the reaction table. An add with no
        // sticker skips its branch and continues below like any other message.
        when (message.type) {
            RtmMessageType.ADD_REACTION -> message.sticker?.let { sticker ->
                scope.launch {
                    addReactionInDB(message.threadId, message.parentId ?: 0, sticker, message.uid)
                    reactionAddedEvent.value = Event(reaction)
                }
                return true
            }
            // Removals use the id chosen above: the extensions' stickerId, else the sticker's,
            // else 0.
            RtmMessageType.REMOVE_REACTION -> {
                scope.launch {
                    removeStickerReactions(message, reaction.stickerId)
                    reactionRemovedEvent.value = Event(reaction)
                }
                return true
            }
        }
        // The thread model takes the control signals (its types 200..255 among them) after the reactions.
        val model = threadModels[message.threadId]
        // Only a thread whose model already exists can claim a control signal. Otherwise the
        // message is stored as a chat message.
        if (model != null && model.onReceiveControlSignal(message)) {
            return true
        }
        // Returns true before the message is stored. The quoted reply, the row with status 0 and
        // the handler calls follow later, in that order.
        scope.launch {
            val received = Message.buildRemoteMessage(senderId, message)
            message.replyMessage?.let { withContext(Dispatchers.IO) { database.messageDao().insertReply(ReplyMessage.buildWithRtmMessage(it, senderId)) } }
            writeMessageDB(received, null, 0)
            // The open rooms and the in-app banner hear of it with its chat's type and title.
            val chat = objectPool.getExisting(Chat::class, message.threadId)
                ?: runCatching { client.getChat(message.threadId) }.getOrNull() ?: return@launch
            // Handlers are called only when the chat is in the pool or the API returns it. A
            // failed fetch is swallowed and the handlers are skipped, but the row is already
            // stored.
            threadHandlers.toList().forEach { it.handleAppPushMessage(received, chat.type, chat.title) }
        }
        return true
    }

    fun confirmMessageAck(seqId: Long, messageId: Long, threadId: Long, createTime: Long, diceSideId: Int?) {
        scope.launch(Dispatchers.IO) {
            // Matches the local row by seqId and stores the server's message id, creation time and
            // dice side.
            database.messageDao().confirmMessageId(seqId, messageId, createTime, diceSideId)
        }
    }

    fun errorMessageAck(seqId: Long, apiCode: Int, apiMsg: String?) {
        scope.launch(Dispatchers.IO) {
            // The launched call is another errorMessageAck overload, taking the code first. The
            // handlers below are told at once on the calling thread, before this update runs.
            errorMessageAck(apiCode, seqId, apiMsg ?: "")
        }
        threadHandlers.forEach { it.handleMessageError(apiCode, apiMsg, seqId) }
    }

    fun onUnreadVoiceMessages(messages: List<Message>) {
        mediaFeedback.toString()
    }

    suspend fun removeMessage(message: Message, userLevel: Int) {
        // The server delete comes first; if it throws, the local row stays.
        client.deleteMessage(message.threadId, message.messageId)
        withContext(Dispatchers.IO) { database.messageDao().deleteMessageByMessageId(message.messageId) }
    }

    suspend fun recallLocalMessage(message: Message) {
        // Recalls by rowId, the local key, not by the server's messageId.
        withContext(Dispatchers.IO) { database.messageDao().recallMessage(message.rowId) }
    }

    fun sendReactionEvent(
        threadId: Long, messageId: Long, sticker: Sticker, user: User?, role: Role?, changeRecentUsed: Boolean,
    ) {
        // When called on the main thread, this launch is queued, so the signal below is sent
        // before the reaction row is written.
        scope.launch {
            addReactionInDB(threadId, messageId, sticker, senderId)
            // Stamps the sticker's last use with the current time.
            if (changeRecentUsed) withContext(Dispatchers.IO) {
                database.reactionStickerDao().updateStickerUsed(senderId, sticker, System.currentTimeMillis())
            }
        }
        // The extensions repeat the sticker id and carry the own uid; receiveRtmMessage reads the
        // extensions' stickerId first when building the reaction body.
        sendControlMessage(
            RtmMessage(
                type = RtmMessageType.ADD_REACTION, threadId = threadId, parentId = messageId, author = user, role = role, sticker = sticker,
                extensions = RtmMessage.Extensions(roleId = role?.roleId, stickerId = sticker.stickerId, stickerUid = senderId),
            )
        )
    }

    fun removeReactionEvent(threadId: Long, messageId: Long, stickerId: Long?) {
        scope.launch { removeReactionInDB(messageId, senderId, stickerId) }
        // No sticker or author is sent, so the receiver takes the sticker id from the extensions
        // alone.
        sendControlMessage(
            RtmMessage(
                type = RtmMessageType.REMOVE_REACTION, threadId = threadId, parentId = messageId,
                extensions = RtmMessage.Extensions(stickerId = stickerId, stickerUid = senderId),
            )
        )
    }

    suspend fun updateUserStatus(chat: Chat?, uid: Long, status: Int) {
        chat ?: return
        objectPool.get(Chat::class, chat)
    }

    suspend fun reloadOnlineMembers(threadId: Long) {
        // The count is taken from the list size, so it is null when the server returns no list.
        val members = client.onlineMembers(threadId)
        val model = requireRtmThreadModel(threadId)
        model.onlineMembers.value = members.list
        model.onlineMembersCount.value = members.list?.size
    }

    // --- telemetry

    fun logStartPlayingVideo(threadId: Long, itemId: Long) {
        val model = requireRtmThreadModel(threadId)
        // A play log starts only while an activity log exists. It copies the activity's ids and
        // replaces any play log that has not ended.
        val activity = model.currentActivityLog ?: return
        val log = PlayVideoLog(threadId, activity.threadType, activity.activityId, activity.activityType, activity.threadSessionId, itemId)
        model.currentPlayVideoLog = log
        val now = System.currentTimeMillis()
        telemeter.log("video_play_started") { putVideoPlayStartedParams(now, log, this) }
    }

    fun logEndPlayingVideo(threadId: Long, itemId: Long) {
        val model = requireRtmThreadModel(threadId)
        // Only a started log ends, and it is cleared first, so a second end logs nothing. The item
        // logged is the one stored at start.
        val log = model.currentPlayVideoLog ?: return
        model.currentPlayVideoLog = null
        val now = System.currentTimeMillis()
        telemeter.log("video_play_ended") { putVideoPlayEndedParams(now, log, this) }
    }

    fun logEnterThread(telemetryName: String, threadId: Long, threadType: Int, isMember: Boolean) {
        // Replaces any thread log that was not quit, without logging it.
        requireRtmThreadModel(threadId).currentThreadLog = ThreadLog(threadId, threadType, telemetryName, isMember)
    }

    fun logQuitThread(threadId: Long) {
        val model = requireRtmThreadModel(threadId)
        val log = model.currentThreadLog ?: return
        model.currentThreadLog = null
        val now = System.currentTimeMillis()
        telemeter.log("thread_quit") { putThreadQuitParams(log, now, model, this) }
    }

    fun logJoinActivity(threadId: Long) {
        // Logs the join but keeps the activity log, so logQuitActivity can still report its
        // duration.
        val log = requireRtmThreadModel(threadId).currentActivityLog ?: return
        val now = System.currentTimeMillis()
        telemeter.log("activity_joined") { putActivityJoinedParams(now, log, this) }
    }

    fun logQuitActivity(threadId: Long) {
        val model = requireRtmThreadModel(threadId)
        val log = model.currentActivityLog ?: return
        model.currentActivityLog = null
        val now = System.currentTimeMillis()
        telemeter.log("activity_quit") { putActivityQuitParams(now, log, this) }
    }

    /**
     * Sends one event per role id, all sharing the same now. The id is narrowed to Int for
     * role_id, threadId goes in as target_id, and the duration counts from the thread log's
     * createdTime.
     */
    fun logTakeRoles(threadId: Long, takenRoleIds: List<Long>, releasedRoleIds: List<Long>) {
        val log = requireRtmThreadModel(threadId).currentThreadLog ?: return
        val now = System.currentTimeMillis()
        takenRoleIds.forEach { roleId ->
            telemeter.log("role_taken") { putRoleTakenParams(now, log, threadId, roleId.toInt(), log.createdTime, this) }
        }
        releasedRoleIds.forEach { roleId ->
            telemeter.log("role_released") { putRoleReleasedParams(now, log, threadId, roleId.toInt(), log.createdTime, this) }
        }
    }

    /**
     * The builders the telemetry lambdas call, each returning Unit. The quit and ended variants
     * reuse their starting counterpart and add a duration of now minus the log's createdTime.
     */
    companion object {
        @JvmStatic
        fun putThreadQuitParams(log: ThreadLog, now: Long, model: RtmThreadModel, builder: TelemetryParamBuilder): Unit? {
            builder.param("thread_id", log.threadId)
            builder.param("thread_type", log.threadType)
            builder.param("page_name", log.telemetryPageName)
            builder.param("thread_session_id", log.threadSessionId)
            // Example: createdTime 1000 and now 61000 give a duration of 60000.
            builder.param("duration", now - log.createdTime)
            builder.param("is_member", log.isMember)
            return Unit
        }

        @JvmStatic
        fun putActivityJoinedParams(now: Long, log: ActivityLog, builder: TelemetryParamBuilder): Unit? {
            builder.param("thread_id", log.threadId)
            builder.param("thread_type", log.threadType)
            builder.param("activity_id", log.activityId)
            builder.param("activity_type", log.activityType)
            builder.param("thread_session_id", log.threadSessionId)
            return Unit
        }

        @JvmStatic
        fun putActivityQuitParams(now: Long, log: ActivityLog, builder: TelemetryParamBuilder): Unit? {
            putActivityJoinedParams(now, log, builder)
            builder.param("duration", now - log.createdTime)
            return Unit
        }

        @JvmStatic
        fun putRoleTakenParams(now: Long, log: ThreadLog, targetId: Long?, roleCode: Int?, startTime: Long, builder: TelemetryParamBuilder): Unit? {
            builder.param("thread_id", log.threadId)
            builder.param("thread_session_id", log.threadSessionId)
            targetId?.let { builder.param("target_id", it) }
            roleCode?.let { builder.param("role_id", it) }
            builder.param("duration", now - startTime)
            return Unit
        }

        @JvmStatic
        fun putRoleReleasedParams(now: Long, log: ThreadLog, targetId: Long?, roleCode: Int?, startTime: Long, builder: TelemetryParamBuilder): Unit? {
            putRoleTakenParams(now, log, targetId, roleCode, startTime, builder)
            return Unit
        }

        @JvmStatic
        fun putVideoPlayStartedParams(now: Long, log: PlayVideoLog, builder: TelemetryParamBuilder): Unit? {
            builder.param("thread_id", log.threadId)
            builder.param("thread_type", log.threadType)
            builder.param("activity_id", log.activityId)
            builder.param("activity_type", log.activityType)
            builder.param("thread_session_id", log.threadSessionId)
            builder.param("item_id", log.itemId)
            return Unit
        }

        @JvmStatic
        fun putVideoPlayEndedParams(now: Long, log: PlayVideoLog, builder: TelemetryParamBuilder): Unit? {
            putVideoPlayStartedParams(now, log, builder)
            builder.param("duration", now - log.createdTime)
            return Unit
        }

        @JvmStatic
        fun onSendMediaListError(store: RtmViewModelStore, seqId: Long, text: String, error: Throwable): Unit? {
            store.scope.launch(Dispatchers.IO) {
                store.database.messageDao().updateLocalMessageStatus(seqId, 4)
            }
            return Unit
        }

        @JvmStatic
        fun onSendMediaMessageError(store: RtmViewModelStore, seqId: Long, text: String, error: Throwable): Unit? {
            store.scope.launch(Dispatchers.IO) {
                store.database.messageDao().updateLocalMessageStatus(seqId, 4)
            }
            return Unit
        }

        @JvmStatic
        fun sendControlMessageDebounced(store: RtmViewModelStore, message: RtmMessage): Unit? {
            store.sendControlMessageDebounced(message)
            return Unit
        }
    }
}

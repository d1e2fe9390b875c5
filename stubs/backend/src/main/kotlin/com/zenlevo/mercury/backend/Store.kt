// Part of the local stand-in for the app's server (stubs/backend): its state, kept in memory.
// Accounts and sessions (sign-up and sign-in through /v1/auth/login, the sId header, the secret
// that TokenAuthenticator sends back with authType 5), profiles, follows and blocks, the users'
// extra info, the rules of its link list, chat threads with their members and messages. Every
// answer is computed from what was sent before; nothing is stored on disk, so a restart begins
// empty.
package com.zenlevo.mercury.backend

import java.net.URI
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

class Store {

    class Account(
        val uid: Long,
        val email: String?,
        val phoneNumber: String?,
        val password: String,
        val createdTime: Long,
        var nickname: String?,
        var icon: JsonMap?,
        var gender: Int?,
        var birthday: String?,
        var contentRegion: Int?,
        var contentLanguages: List<*>?,
        var countryCode: String?,
    ) {
        val uuid: String = UUID.randomUUID().toString()
    }

    class Member(val uid: Long, var status: Int, var lastReadMessageId: Long = 0)

    class Thread(
        val threadId: Long,
        val type: Int,
        val uid: Long,
        val title: String?,
        val icon: JsonMap?,
        val content: String?,
        @Volatile var extensions: JsonMap?,
        val createdTime: Long,
    ) {
        var hostUid: Long = uid
        /** The live activity (RtmActivityType), which Activities keeps; chatJson sends it in extensions. */
        @Volatile var activityType: Int = 0
        /** A public chat's party status (Party.kt), which chatJson sends in extensions. */
        @Volatile var partyStatus: Int = PARTY_ONLINE
        val members = LinkedHashMap<Long, Member>()
        val messages = ArrayList<MutableMap<String, Any?>>()

        fun joined(uid: Long): Boolean = members[uid]?.status == MEMBER_JOINED
        val lastActive: Long get() = (messages.lastOrNull()?.get("createdTime") as? Long) ?: createdTime
    }

    private val random = SecureRandom()
    private var nextUid = 10_001L
    private var nextThreadId = 20_001L
    private var nextMessageId = 1L
    private val accounts = LinkedHashMap<Long, Account>()
    /** Session id to its user and the secret of the sign-in that made it. */
    private val sessions = HashMap<String, Pair<Long, String>>()
    private val secrets = HashMap<String, Long>()
    private val follows = LinkedHashSet<Pair<Long, Long>>()
    private val blocks = HashSet<Pair<Long, Long>>()
    private val extraInfo = HashMap<Long, MutableMap<String, Any?>>()
    private val pushTokens = HashMap<Long, JsonMap>()
    private val threads = LinkedHashMap<Long, Thread>()
    private val eventLog = LinkedHashMap<String, JsonMap>()
    private val qiVotes = HashMap<Pair<Long, Long>, JsonMap>()
    /** The link rules by host, none at first. */
    private val linkRules = HashMap<String, Int>()
    private var nextMediaId = 30_001L
    /** The wallet, strikes and settings side (Account.kt). */
    val account = Account(this)
    /** The chats' members as their hosts manage them, the users' followers, the hosts' attendance (ChatMembers.kt). */
    val chatMembers = ChatMembers(this)
    /** A kept message as the viewer is given it, with what other parts add (ChatPanels: its poll and reactions). */
    var view: (Long, JsonMap) -> JsonMap = { _, m -> m }
    private val media = HashMap<Long, Pair<String, ByteArray>>()

    private fun now(): Long = System.currentTimeMillis() / 1000

    // ---- accounts and sessions

    /** The user a session id stands for, or null when it is unknown or logged out. */
    @Synchronized
    fun userOf(sId: String?): Long? = if (sId.isNullOrEmpty()) null else sessions[sId]?.first

    /**
     * POST /v1/auth/login with the app's AuthBody. authType 1 (email) or 2 (phone) with a
     * password signs in, or signs up when purpose is 1 (register); authType 5 trades the secret
     * handed out at sign-in for a new session id. Answers the app's Auth.
     */
    @Synchronized
    fun login(body: JsonMap): JsonMap {
        val authType = body.int("authType") ?: 0
        val register = body.int("purpose") == PURPOSE_REGISTER
        val account = when (authType) {
            AUTH_EMAIL, AUTH_PHONE -> {
                val byEmail = authType == AUTH_EMAIL
                val id = (if (byEmail) body.string("email") else body.string("phoneNumber"))?.trim().orEmpty()
                if (byEmail && !Regex("[^@\\s]+@[^@\\s]+").matches(id)) throw ApiError(400, INVALID_EMAIL_FORMAT, "Invalid email address")
                if (!byEmail && !Regex("\\+?[0-9]{5,20}").matches(id)) throw ApiError(400, INVALID_PHONE_NUMBER, "Invalid phone number")
                val password = body.string("password").orEmpty()
                val existing = accounts.values.firstOrNull { (if (byEmail) it.email else it.phoneNumber).equals(id, ignoreCase = true) }
                if (register) {
                    if (existing != null) {
                        throw if (byEmail) ApiError(400, EMAIL_ALREADY_REGISTERED, "Email already registered")
                        else ApiError(400, PHONE_NUMBER_ALREADY_REGISTERED, "Phone number already registered")
                    }
                    if (password.isEmpty()) throw ApiError(400, BAD_REQUEST, "A password is required")
                    createAccount(body, if (byEmail) id else null, if (byEmail) null else id, password)
                } else {
                    existing ?: throw if (byEmail) ApiError(400, EMAIL_NOT_EXIST, "Email not registered")
                        else ApiError(400, PHONE_NUMBER_NOT_EXIST, "Phone number not registered")
                    if (existing.password != password) throw ApiError(400, CODE_PASSWORD_ERROR, "Wrong password")
                    existing
                }
            }
            AUTH_PTOKEN -> {
                val uid = secrets[body.string("secret").orEmpty()] ?: throw ApiError(400, INVALID_PTOKEN, "Invalid secret")
                accounts.getValue(uid)
            }
            else -> throw ApiError(400, BAD_REQUEST, "Sign-in method $authType is not served here")
        }
        // The secret stays the same across refreshes; a new one is made at each password sign-in.
        val secret = if (authType == AUTH_PTOKEN) body.string("secret")!! else newSecret().also { secrets[it] = account.uid }
        val sId = UUID.randomUUID().toString().replace("-", "")
        sessions[sId] = account.uid to secret
        return mapOf(
            "sId" to sId,
            "secret" to secret,
            "account" to accountJson(account),
            "userProfile" to userJson(account.uid, account.uid),
        )
    }

    private fun createAccount(body: JsonMap, email: String?, phone: String?, password: String): Account {
        val uid = nextUid++
        val account = Account(
            uid = uid,
            email = email,
            phoneNumber = phone,
            password = password,
            createdTime = now(),
            nickname = body.string("nickname")?.takeIf { it.isNotBlank() } ?: email?.substringBefore('@') ?: "User $uid",
            icon = body.obj("icon"),
            gender = body.int("gender"),
            birthday = body.string("birthday")?.takeIf { it.isNotEmpty() },
            contentRegion = body.int("contentRegion"),
            contentLanguages = body["contentLanguages"] as? List<*>,
            countryCode = body.string("countryCode"),
        )
        accounts[uid] = account
        return account
    }

    private fun newSecret(): String {
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }

    /**
     * POST /v1/auth/logout: the secret of that sign-in stops working, and with it every session id
     * made from it; the user's other sign-ins stay.
     */
    @Synchronized
    fun logout(sId: String): JsonMap {
        val secret = sessions[sId]?.second
        secrets.remove(secret)
        sessions.values.removeIf { it.second == secret }
        return mapOf("sId" to "", "secret" to "")
    }

    @Synchronized
    fun updatePushToken(uid: Long, body: JsonMap) {
        pushTokens[uid] = body
    }

    private fun accountJson(a: Account): JsonMap = mapOf(
        "uid" to a.uid,
        "status" to STATUS_OK,
        "email" to a.email,
        "phoneNumber" to a.phoneNumber,
        "createdTime" to a.createdTime,
        "hasPassword" to 1,
    )

    // ---- users

    private fun account(uid: Long): Account = accounts[uid] ?: throw ApiError(404, USER_NOT_FOUND, "User not found")

    /** The app's User as the viewer sees it: counts, and who follows whom. */
    @Synchronized
    fun userJson(uid: Long, viewer: Long): JsonMap {
        val a = account(uid)
        val iFollow = follows.contains(viewer to uid)
        val followsMe = follows.contains(uid to viewer)
        val fans = follows.filter { it.second == uid }.map { it.first }.toSet()
        val following = follows.filter { it.first == uid }.map { it.second }.toSet()
        return mapOf(
            "uid" to a.uid,
            "uuid" to a.uuid,
            "status" to STATUS_OK,
            "icon" to a.icon,
            "nickname" to a.nickname,
            // The handle a mention shows (@socialId), one a user.
            "socialId" to "user${a.uid}",
            "gender" to a.gender,
            "birthday" to a.birthday,
            "createdTime" to a.createdTime,
            "countryCode" to a.countryCode,
            "contentRegion" to a.contentRegion,
            "contentLanguages" to a.contentLanguages,
            "fansCount" to fans.size,
            "followingCount" to following.size,
            "friendsCount" to fans.intersect(following).size,
            "followStatus" to if (iFollow) FOLLOWED else NOT_FOLLOWED,
            "followedByMeStatusV2" to if (iFollow) FOLLOWED else NOT_FOLLOWED,
            "followMeStatus" to if (followsMe) FOLLOWED else NOT_FOLLOWED,
        ) + account.userFields(uid, viewer)
    }

    @Synchronized
    fun follow(viewer: Long, uid: Long, on: Boolean) {
        account(uid)
        if (on) follows.add(viewer to uid) else follows.remove(viewer to uid)
    }

    /** The users who follow uid, the latest first. */
    @Synchronized
    fun followers(uid: Long): List<Long> = follows.filter { it.second == uid }.map { it.first }.reversed()

    @Synchronized
    fun block(viewer: Long, uid: Long, on: Boolean) {
        account(uid)
        if (on) {
            blocks.add(viewer to uid)
            follows.remove(viewer to uid)
            follows.remove(uid to viewer)
        } else {
            blocks.remove(viewer to uid)
        }
    }

    /** GET /v1/users/block-uids: the app's Blocking. */
    @Synchronized
    fun blocking(viewer: Long): JsonMap = mapOf(
        "blockMeList" to blocks.filter { it.second == viewer }.map { it.first },
        "blockedByMeList" to blocks.filter { it.first == viewer }.map { it.second },
    )

    private fun blockedBetween(a: Long, b: Long) = blocks.contains(a to b) || blocks.contains(b to a)

    /** The app's UserExtraInfo; a POST sets the fields it carries and answers the whole. */
    @Synchronized
    fun extraInfo(uid: Long, update: JsonMap?): JsonMap {
        val info = extraInfo.getOrPut(uid) { LinkedHashMap() }
        update?.forEach { (k, v) -> if (v != null) info[k] = v }
        return LinkedHashMap(info)
    }

    /** GET /v1/users/members: the app's UserMembership. Nothing is ever paid here, so none is a member. */
    @Synchronized
    fun membership(uid: Long): JsonMap = mapOf("uid" to uid, "createdTime" to account(uid).createdTime, "membershipStatus" to 0)

    /**
     * POST /v1/eventlog with the app's EventLogBatch: each event kept once by its eventId (the app
     * resends a batch whose answer it missed), with the session's user when there is one.
     */
    @Synchronized
    fun logEvents(uid: Long?, batch: JsonMap) {
        (batch["list"] as? List<*>)?.filterIsInstance<Map<*, *>>()?.forEach { e ->
            val id = e["eventId"] as? String ?: return@forEach
            @Suppress("UNCHECKED_CAST")
            eventLog.putIfAbsent(id, (e as JsonMap) + ("sessionUid" to uid))
        }
    }

    /** The events kept, in the order they came. */
    @Synchronized
    fun events(): List<JsonMap> = eventLog.values.toList()

    // ---- link rules

    /**
     * A rule of the server's link list for the links of a host (the app's VerifyLinkResp.Type: 1
     * black, 2 white, 3 popular but unknown): the server's own act, which a test makes.
     */
    @Synchronized
    fun ruleLinks(host: String, ruleType: Int) {
        linkRules[host] = ruleType
    }

    /** GET /v1/blacklist/verify-link: the rule of a link (Base64 of its UTF-8), 0 (unknown) for a host with none. */
    @Synchronized
    fun verifyLink(link: String): JsonMap = mapOf("ruleType" to (linkRules[URI(String(Base64.getDecoder().decode(link))).host] ?: 0))

    // ---- media

    /** Keeps an uploaded file; its id serves it back at /media/{id}. */
    @Synchronized
    fun putMedia(contentType: String, bytes: ByteArray): Long {
        val id = nextMediaId++
        media[id] = contentType to bytes
        return id
    }

    @Synchronized
    fun getMedia(id: Long): Pair<String, ByteArray>? = media[id]

    // ---- threads

    private fun thread(threadId: Long): Thread = threads[threadId] ?: throw ApiError(404, CHAT_NOT_FOUND, "Chat not found")

    /** A thread the viewer may read: a public one, or one where the viewer is joined or invited. */
    private fun visibleThread(viewer: Long, threadId: Long): Thread {
        val t = thread(threadId)
        if (t.type != CHAT_PUBLIC && t.members[viewer].let { it == null || it.status == MEMBER_BLOCKED }) throw ApiError(403, CHAT_NOT_JOINED, "Not a member of this chat")
        return t
    }

    /** POST /v1/chat/threads with the app's Chat: the creator hosts it; targetIds join with them. */
    @Synchronized
    fun createChat(viewer: Long, body: JsonMap): JsonMap {
        val type = body.int("type") ?: CHAT_GROUP
        val targets = body.longList("targetIds").filter { it != viewer }
        targets.forEach { account(it) }
        if (type == CHAT_DIRECT) {
            if (targets.size != 1) throw ApiError(400, BAD_REQUEST, "A direct chat has one target")
            return chatJson(directThread(viewer, targets[0]), viewer)
        }
        val t = newThread(type, viewer, body)
        targets.forEach { t.members[it] = Member(it, MEMBER_JOINED) }
        return chatJson(t, viewer)
    }

    private fun newThread(type: Int, creator: Long, body: JsonMap): Thread {
        val t = Thread(
            threadId = nextThreadId++,
            type = type,
            uid = creator,
            title = body.string("title"),
            icon = body.obj("icon"),
            content = body.string("content"),
            extensions = body.obj("extensions"),
            createdTime = now(),
        )
        t.members[creator] = Member(creator, MEMBER_JOINED)
        threads[t.threadId] = t
        return t
    }

    private fun directThread(viewer: Long, target: Long): Thread {
        if (blockedBetween(viewer, target)) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "This user cannot be messaged")
        return threads.values.firstOrNull { it.type == CHAT_DIRECT && it.members.keys == setOf(viewer, target) }
            ?: newThread(CHAT_DIRECT, viewer, emptyMap()).also { it.members[target] = Member(target, MEMBER_JOINED) }
    }

    /** GET /v1/chat/one-on-one-chat/{targetUid}: the direct chat of the two, made on first use. */
    @Synchronized
    fun directChat(viewer: Long, target: Long): JsonMap {
        account(target)
        return chatJson(directThread(viewer, target), viewer)
    }

    @Synchronized
    fun getChat(viewer: Long, threadId: Long): JsonMap = chatJson(visibleThread(viewer, threadId), viewer)

    /** The app's Chat as the viewer sees it, with its Membership as currentMemberInfo. */
    private fun chatJson(t: Thread, viewer: Long): JsonMap {
        val joined = t.members.values.filter { it.status == MEMBER_JOINED }
        val me = t.members[viewer]
        val other = if (t.type == CHAT_DIRECT) t.members.keys.firstOrNull { it != viewer } else null
        return mapOf(
            "type" to t.type,
            "threadId" to t.threadId,
            "uid" to t.uid,
            "title" to t.title,
            "icon" to t.icon,
            "content" to t.content,
            "hostUid" to t.hostUid,
            "coHostUids" to emptyList<Long>(),
            "status" to STATUS_OK,
            "membersCount" to joined.size,
            "membersSummary" to joined.take(MEMBERS_SUMMARY).map { userJson(it.uid, viewer) },
            "currentMemberInfo" to me?.let {
                mapOf("alertOption" to 0, "lastReadMessageId" to it.lastReadMessageId, "chatMemberStatus" to it.status, "chatMemberStatusV2" to it.status)
            },
            "extensions" to (if (t.activityType == 0) t.extensions else t.extensions.orEmpty() + ("activityType" to t.activityType))
                .let { if (t.type == CHAT_PUBLIC) it.orEmpty() + ("partyStatus" to t.partyStatus) else it },
            "host" to userJson(t.hostUid, viewer),
            "latestMessage" to t.messages.lastOrNull(),
            "blockedMe" to (other != null && blocks.contains(other to viewer)),
        )
    }

    /** POST /v1/chat/threads/{id}/members: joins a public chat, or one the viewer was invited to. */
    @Synchronized
    fun join(viewer: Long, threadId: Long): Pair<JsonMap, JsonMap?> {
        val t = thread(threadId)
        val member = t.members[viewer]
        if ((t.type != CHAT_PUBLIC && member == null) || member?.status == MEMBER_BLOCKED) throw ApiError(403, CHAT_CAN_NOT_JOIN, "This chat cannot be joined")
        var notice: JsonMap? = null
        if (member?.status != MEMBER_JOINED) {
            t.members[viewer] = Member(viewer, MEMBER_JOINED)
            notice = addMessage(t, viewer, mutableMapOf("type" to TYPE_MEMBER_JOINED))
        }
        val m = t.members.getValue(viewer)
        return mapOf("alertOption" to 0, "lastReadMessageId" to m.lastReadMessageId, "chatMemberStatus" to m.status, "chatMemberStatusV2" to m.status) to notice
    }

    /** DELETE /v1/chat/threads/{id}/members: the viewer leaves; the notice goes to those who stay. */
    @Synchronized
    fun leave(viewer: Long, threadId: Long): JsonMap? {
        val t = visibleThread(viewer, threadId)
        if (t.members.remove(viewer) == null) return null
        if (t.hostUid == viewer) t.members.values.firstOrNull { it.status == MEMBER_JOINED }?.let { t.hostUid = it.uid }
        return addMessage(t, viewer, mutableMapOf("type" to TYPE_MEMBER_QUIT))
    }

    /** POST /v1/chat/threads/{id}/members-invite with the app's InvitedUids. */
    @Synchronized
    fun invite(viewer: Long, threadId: Long, uids: List<Long>) {
        val t = visibleThread(viewer, threadId)
        if (!t.joined(viewer) || t.type == CHAT_DIRECT) throw ApiError(403, CHAT_NOT_JOINED, "Only members invite")
        uids.forEach { account(it) }
        // The host's invite lets a removed member in again.
        uids.filter { t.members[it] == null || t.members[it]?.status == MEMBER_BLOCKED && t.hostUid == viewer }.forEach { t.members[it] = Member(it, MEMBER_INVITED) }
    }

    /** GET /v1/chat/threads/{id}/members: the joined members, each with chatMemberStatus. */
    @Synchronized
    fun members(viewer: Long, threadId: Long, pageToken: String?, size: Int): JsonMap {
        val t = visibleThread(viewer, threadId)
        val all = t.members.values.filter { it.status == MEMBER_JOINED }
        return page(all, pageToken, size) { userJson(it.uid, viewer) + ("chatMemberStatus" to it.status) }
    }

    /**
     * GET /v1/chat/joined-threads: the app's JoinedThreadsPayload, the viewer's chats by latest
     * activity; tab "invite" lists those the viewer is invited to, "managed" those it hosts,
     * "private" the direct ones. word filters by title or member name.
     */
    @Synchronized
    fun joinedChats(viewer: Long, start: Int, size: Int, tab: String?, word: String?): JsonMap {
        val mine = threads.values.filter { t ->
            when (tab) {
                null, "", "all" -> t.joined(viewer)
                "invite" -> t.members[viewer]?.status == MEMBER_INVITED
                "managed" -> t.joined(viewer) && t.hostUid == viewer
                "private" -> t.joined(viewer) && t.type == CHAT_DIRECT
                else -> throw ApiError(400, BAD_REQUEST, "Tab $tab is not served here")
            }
        }.filter { t ->
            word.isNullOrEmpty() || t.title.orEmpty().contains(word, true) ||
                t.members.keys.any { accounts[it]?.nickname.orEmpty().contains(word, true) }
        }.sortedByDescending { it.lastActive }
        val slice = mine.drop(start).take(size)
        val end = start + slice.size >= mine.size
        return mapOf(
            "list" to slice.map { chatJson(it, viewer) },
            "pagination" to mapOf("nextPageToken" to if (end) null else (start + slice.size).toString(), "total" to mine.size),
            "isEnd" to end,
        )
    }

    /** GET /v1/chat/hot-threads: public chats, the most members first. */
    @Synchronized
    fun hotChats(viewer: Long, pageToken: String?, size: Int): JsonMap {
        val hot = threads.values.filter { it.type == CHAT_PUBLIC }
            .sortedWith(compareByDescending<Thread> { t -> t.members.values.count { it.status == MEMBER_JOINED } }.thenByDescending { it.lastActive })
        return page(hot, pageToken, size) { chatJson(it, viewer) }
    }

    /** GET /v1/chat/threads/{id}/online-members: the joined members with a chat socket open. */
    @Synchronized
    fun onlineMembers(viewer: Long, threadId: Long, online: Set<Long>): JsonMap {
        val t = visibleThread(viewer, threadId)
        return mapOf("list" to t.members.values.filter { it.status == MEMBER_JOINED && it.uid in online }.map { userJson(it.uid, viewer) })
    }

    /**
     * GET /v1/qivotes: the app's QiVoteStatus, whose voteInfo is the viewer's vote for the object
     * (a public chat), or none before the first.
     */
    @Synchronized
    fun qiVoteStatus(viewer: Long, objectId: Long): JsonMap = mapOf("voteInfo" to qiVotes[viewer to objectId])

    /** POST /v1/qivotes with the app's QiVote: adds the votes to the viewer's count for the object. */
    @Synchronized
    fun qiVote(viewer: Long, body: JsonMap): JsonMap {
        val objectId = body.long("objectId") ?: body.long("targetUid") ?: throw ApiError(400, BAD_REQUEST, "No object")
        val timezone = body.int("timezone") ?: 0
        val before = qiVotes[viewer to objectId]
        val now = now()
        val day = java.time.Instant.ofEpochSecond(now + timezone * 60L).atZone(java.time.ZoneOffset.UTC).toLocalDate()
        val vote = mapOf(
            "uid" to viewer,
            "objectId" to objectId,
            "objectType" to (body.int("objectType") ?: body.int("targetType") ?: 0),
            "timezone" to timezone,
            "votedCount" to (before?.long("votedCount") ?: 0L) + (body.long("votedCount") ?: body.long("isUp") ?: 1L),
            "votedDate" to day.year * 10_000L + day.monthValue * 100 + day.dayOfMonth,
            "createdTime" to (before?.long("createdTime") ?: now),
            "lastVoteTime" to now,
            "author" to userJson(viewer, viewer),
        )
        qiVotes[viewer to objectId] = vote
        return vote
    }

    // ---- messages

    /**
     * GET /v1/chat/threads/{id}/messages: the app's ListPayload of RtmMessage, newest first; the
     * next page token is the count already given. userList holds the authors.
     */
    @Synchronized
    fun messages(viewer: Long, threadId: Long, pageToken: String?, size: Int): JsonMap {
        val t = visibleThread(viewer, threadId)
        val newestFirst = t.messages.asReversed().toList()
        val payload = page(newestFirst, pageToken, size) { view(viewer, it) }
        @Suppress("UNCHECKED_CAST")
        val authors = (payload["list"] as List<JsonMap>).mapNotNull { it.long("uid") }.toSet()
        return payload + ("userList" to authors.map { userJson(it, viewer) })
    }

    /**
     * A chat message sent over the WebSocket (the app's RtmMessage): kept with the server's own
     * messageId, sender, author and time; the fields the app sent (content, media, sticker, reply
     * ...) are kept as sent, and a reply carries the message it answers (replyMessage).
     */
    @Synchronized
    fun postMessage(viewer: Long, threadId: Long, message: JsonMap, keep: Boolean = true): JsonMap {
        val t = visibleThread(viewer, threadId)
        if (!t.joined(viewer)) throw ApiError(403, CHAT_NOT_JOINED, "Join the chat to send")
        val other = if (t.type == CHAT_DIRECT) t.members.keys.firstOrNull { it != viewer } else null
        if (other != null && blockedBetween(viewer, other)) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "This user cannot be messaged")
        // A signal (keep false: typing, voicing, ...) is passed on with its sender, and neither kept
        // nor counted as read.
        if (!keep) return message + mapOf("threadId" to t.threadId, "uid" to viewer, "author" to userJson(viewer, viewer))
        val m = addMessage(t, viewer, LinkedHashMap(message))
        t.members.getValue(viewer).lastReadMessageId = m.long("messageId")!!
        return view(viewer, m)
    }

    /** Keeps a message in the thread, from uid; the caller holds the store's lock. */
    fun addMessage(t: Thread, uid: Long, message: MutableMap<String, Any?>): JsonMap {
        message["threadId"] = t.threadId
        message["messageId"] = nextMessageId++
        message["uid"] = uid
        message["createdTime"] = now()
        message["author"] = userJson(uid, uid)
        message["asSummary"] = true
        message.long("replyId")?.let { id -> t.messages.firstOrNull { it.long("messageId") == id } }?.let { message["replyMessage"] = it }
        t.messages.add(message)
        return message
    }

    /** DELETE /v1/chat/threads/{id}/messages/{messageId}: by its author or the host. */
    @Synchronized
    fun deleteMessage(viewer: Long, threadId: Long, messageId: Long) {
        val t = visibleThread(viewer, threadId)
        val m = t.messages.firstOrNull { it.long("messageId") == messageId } ?: throw ApiError(404, BAD_REQUEST, "Message not found")
        if (m.long("uid") != viewer && t.hostUid != viewer) throw ApiError(403, CHAT_SENDER_NOT_ALLOWED, "Not your message")
        t.messages.remove(m)
    }

    /** Marks the thread read for the viewer up to the latest message (or the given one). */
    @Synchronized
    fun markRead(viewer: Long, threadId: Long, messageId: Long? = null) {
        val t = visibleThread(viewer, threadId)
        val member = t.members[viewer] ?: return
        val last = messageId ?: t.messages.lastOrNull()?.long("messageId") ?: 0L
        if (last > member.lastReadMessageId) member.lastReadMessageId = last
    }

    /** Whether the viewer may follow the thread's events (subscribe). */
    @Synchronized
    fun canSee(viewer: Long, threadId: Long): Boolean = try {
        visibleThread(viewer, threadId); true
    } catch (e: ApiError) {
        false
    }

    /**
     * GET /v1/chat/threads/{id}/volc-info: the app's RtcTicket for the thread's voice room, to a
     * joined member: the room is named for the thread, the member is in it under its uid (liveUid),
     * and the token is new for each ask.
     */
    @Synchronized
    fun volcTicket(viewer: Long, threadId: Long): JsonMap {
        val t = visibleThread(viewer, threadId)
        if (!t.joined(viewer)) throw ApiError(403, CHAT_NOT_JOINED, "Not a member of this chat")
        return mapOf("token" to newSecret(), "channelName" to "thread-${t.threadId}", "liveUid" to viewer.toString())
    }

    /** A thread the viewer may read, for the routes kept in other files (404 or 403 as above). */
    @Synchronized
    fun readableThread(viewer: Long, threadId: Long): Thread = visibleThread(viewer, threadId)

    @Synchronized
    fun findThread(threadId: Long): Thread? = threads[threadId]

    /** The joined members, to whom the thread's messages are pushed. */
    @Synchronized
    fun joinedMembers(threadId: Long): Set<Long> =
        threads[threadId]?.members?.values?.filter { it.status == MEMBER_JOINED }?.map { it.uid }?.toSet() ?: emptySet()

    private fun <T> page(all: List<T>, pageToken: String?, size: Int, map: (T) -> Any?): JsonMap {
        val start = pageToken?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val slice = all.drop(start).take(size.coerceAtLeast(1))
        val next = start + slice.size
        return mapOf(
            "list" to slice.map(map),
            "pagination" to mapOf("nextPageToken" to if (next >= all.size) null else next.toString(), "total" to all.size),
        )
    }

    companion object {
        // AuthBody.authType (the app's Vendor) and purpose (SecurityCodePurpose).
        const val AUTH_EMAIL = 1
        const val AUTH_PHONE = 2
        const val AUTH_PTOKEN = 5
        const val PURPOSE_REGISTER = 1
        // ModelObject.Status.OK, FollowStatus, ChatType, member status, RtmMessageType.
        const val STATUS_OK = 1
        const val FOLLOWED = 1
        const val NOT_FOLLOWED = 2
        const val CHAT_DIRECT = 1
        const val CHAT_GROUP = 2
        const val CHAT_PUBLIC = 3
        const val MEMBER_JOINED = 1
        const val MEMBER_INVITED = 2
        /** Removed by the host, and not to join again. */
        const val MEMBER_BLOCKED = 5
        const val TYPE_MEMBER_JOINED = 10
        const val TYPE_MEMBER_QUIT = 11
        const val MEMBERS_SUMMARY = 5
        // The app's PartyStatus; a new public chat's party is online.
        const val PARTY_ONLINE = 1
        const val PARTY_OFFLINE = 2
    }
}

// Part of the local stand-in for the app's server (stubs/backend): the chat WebSocket that the
// app's RtmClient opens (mercury.ws.url). Frames are the app's RtmEvent JSON, t being the code of
// RtmEventTypeAdapter. A chat message (t 1) is kept through the Store, acknowledged to its sender
// with a server ACK (t 2: seqId, messageId, createdTime, or apiCode and apiMsg on refusal) and
// pushed to the other open sockets of the thread's joined members and of those subscribed to it
// (t 6 / 7); a signal (a t 1 frame without seqId: typing, voicing, a reaction ...) is only pushed
// (and a reaction recorded by ChatPanels); a control the socket serves (a keep, 228) is neither. A client
// ACK (t 3) with markAsRead moves the member's read mark.
package com.zenlevo.mercury.backend

import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class ChatHub(private val store: Store) {

    inner class Connection(val uid: Long) : WebSocketListener() {
        val subscribed: MutableSet<Long> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        @Volatile var socket: WebSocket? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            connections.add(this)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val event = try {
                Json.readObject(text)
            } catch (e: Exception) {
                return
            }
            receive(this, event)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            connections.remove(this)
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connections.remove(this)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connections.remove(this)
        }

        fun send(event: JsonMap) {
            socket?.send(Json.write(event))
        }
    }

    private val connections = CopyOnWriteArrayList<Connection>()

    /** A listener for one upgraded connection of the signed-in user uid. */
    fun connect(uid: Long): WebSocketListener = Connection(uid)

    private fun receive(from: Connection, event: JsonMap) {
        when (event.int("t")) {
            RTM_MESSAGE -> {
                val message = event.obj("msg") ?: return
                val threadId = event.long("threadId") ?: message.long("threadId") ?: 0L
                val seqId = message.long("seqId") ?: 0L
                try {
                    controls[message.int("type") ?: 0]?.let { it(from.uid, threadId); return }
                    // RtmClient sends a signal (typing, voicing, ...) without a seqId.
                    val stored = store.postMessage(from.uid, threadId, message, keep = seqId != 0L)
                    if (seqId == 0L) onSignal(from.uid, stored)
                    if (seqId != 0L) from.send(
                        mapOf(
                            "t" to RTM_SERVER_ACK, "threadId" to threadId,
                            "serverAck" to mapOf(
                                "seqId" to seqId, "threadId" to threadId, "messageId" to stored["messageId"],
                                "createdTime" to stored["createdTime"], "apiCode" to 0,
                            ),
                        )
                    )
                    push(threadId, stored, from)
                } catch (e: ApiError) {
                    from.send(
                        mapOf(
                            "t" to RTM_SERVER_ACK, "threadId" to threadId,
                            "serverAck" to mapOf("seqId" to seqId, "threadId" to threadId, "apiCode" to e.code, "apiMsg" to e.message),
                        )
                    )
                }
            }
            RTM_CLIENT_ACK -> {
                val ack = event.obj("clientAck") ?: return
                val threadId = ack.long("threadId") ?: return
                if (ack["markAsRead"] == true && store.canSee(from.uid, threadId)) store.markRead(from.uid, threadId, ack.long("messageId"))
            }
            RTM_SUBSCRIBE -> event.long("threadId")?.let { if (store.canSee(from.uid, it)) { from.subscribed.add(it); onSubscribe(from, it) } }
            RTM_UNSUBSCRIBE -> event.long("threadId")?.let { from.subscribed.remove(it) }
            // Keep-alive (10) and the rest ask nothing of the server.
        }
    }

    /** What a signal (a frame without seqId) does besides being passed on (ChatPanels: reactions). */
    var onSignal: (Long, JsonMap) -> Unit = { _, _ -> }

    /** Control messages that the socket serves rather than passes on, by type (SilentActivities: 228). */
    val controls = HashMap<Int, (Long, Long) -> Unit>()

    /** What else a socket that subscribes to a thread is sent (Activities: the thread's activity). */
    var onSubscribe: (Connection, Long) -> Unit = { _, _ -> }

    /**
     * Sends a thread's message to its members' and subscribers' sockets, but the one it came from;
     * with to, only to those users' sockets.
     */
    fun push(threadId: Long, message: JsonMap, except: Connection? = null, to: Set<Long>? = null) {
        val members = store.joinedMembers(threadId)
        val event = messageEvent(threadId, message)
        for (c in connections) {
            if (c !== except && (c.uid in members || threadId in c.subscribed) && (to == null || c.uid in to)) c.send(event)
        }
    }

    /** Sends an event to every open socket of the user. */
    fun notify(uid: Long, event: JsonMap) {
        for (c in connections) if (c.uid == uid) c.send(event)
    }

    /** The users with a chat socket open. */
    fun onlineUids(): Set<Long> = connections.map { it.uid }.toSet()

    fun closeAll() {
        for (c in connections) c.socket?.close(GOING_AWAY, null)
        connections.clear()
    }

    companion object {
        fun messageEvent(threadId: Long, message: JsonMap): JsonMap = mapOf("t" to RTM_MESSAGE, "threadId" to threadId, "msg" to message)

        // RtmEventTypeAdapter's codes.
        const val RTM_MESSAGE = 1
        const val RTM_SERVER_ACK = 2
        const val RTM_CLIENT_ACK = 3
        const val RTM_SUBSCRIBE = 6
        const val RTM_UNSUBSCRIBE = 7
        const val GOING_AWAY = 1001
    }
}

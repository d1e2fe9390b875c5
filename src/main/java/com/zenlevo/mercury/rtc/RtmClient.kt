/*
 * Keeps one WebSocket to the real-time messaging server and turns its JSON frames into RtmEvent
 * dispatches. Outgoing events go through sendEvent. While the socket is RUNNING, an event is sent
 * at once after any queued ones. Otherwise it waits in eventQueue until onOpen or the next send
 * drains it, and it is dropped if it outlives its expiry. Incoming frames are parsed on the
 * socket's thread and dispatched on the main thread to every registered RtmEventHandler. sendLock
 * guards the queue, the sending order and the set of threads to resubscribe after each connect.
 */
package com.zenlevo.mercury.rtc

import timber.log.Timber
import okhttp3.internal.ws.RealWebSocket
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.mercury.model.RtmClientACK
import com.zenlevo.mercury.model.RtmEvent
import com.zenlevo.mercury.model.RtmEventType
import com.zenlevo.mercury.model.RtmMessage
import com.zenlevo.mercury.model.RtmMessageType
import com.zenlevo.mercury.model.RtmServerACK
import com.zenlevo.mercury.repository.APIClient
import com.zenlevo.mercury.ui.common.AppPushMessage
import com.zenlevo.mercury.ui.common.getSeconds
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Logs the full text first; the cast throws if the receiver is not a RealWebSocket.
 */
fun WebSocket.doSendText(text: String): Boolean {
    Timber.d("WSOCKET_SEND $text")
    return (this as RealWebSocket).send(text)
}

/**
 * Fixed symbol per socket state for debug display.
 */
val SocketState.debugSymbol: String
    get() {
        return when (this) {
            SocketState.IDLE -> "-\uFE0F"
            SocketState.DISCONNECTED -> "✴\uFE0F"
            SocketState.STARTING -> "\uFE0F\uD83D\uDE80"
            SocketState.RUNNING -> "\uFE0F✅"
        }
    }

class RtmClient(
    private val client: APIClient,
    private val moshi: Moshi
) {

    /**
     * The socket in use. restartRtmEngine replaces it, and listener callbacks compare against it
     * to tell a stale socket from the current one.
     */
    private var rtmEngine: WebSocket? = null
    private val sendLock = ReentrantLock()
    /**
     * Events submitted while the socket is not running; only touched while sendLock is held.
     */
    private val eventQueue = mutableListOf<RtmEventRequest>()
    /**
     * Codes of socket callbacks, appended through SocketEvent.add in the order the callbacks
     * arrive.
     */
    private val _eventsLiveData = MutableLiveData<List<Int>>(emptyList())
    val eventsLiveData: LiveData<List<Int>> = _eventsLiveData
    /**
     * CopyOnWriteArrayList lets handlers be added or removed from any thread, even during a
     * dispatch loop, without breaking the iteration.
     */
    private val rtmEventHandlers = CopyOnWriteArrayList<RtmEventHandler>()
    private val _rtmState = MutableLiveData(SocketState.IDLE)
    /**
     * Threads that onOpen resubscribes after every connect; changed only while sendLock is held.
     */
    private val shouldSubscribeThreadIds = mutableSetOf<Long>()
    val rtmState: LiveData<SocketState> = _rtmState.asLiveData()

    /**
     * Callers hold sendLock. One timestamp covers the whole drain and events keep their submission
     * order. Expired events are dropped without onSend. Example: an event queued at 10,000 ms with
     * expireDuration 3,000 is sent if drained at 12,500 and dropped if drained at 13,500.
     */
    private fun drainEventQueue(rz: WebSocket) {
        val now = System.currentTimeMillis()
        while (true) {
            val event = eventQueue.removeFirstOrNull() ?: break
            if (now - event.submittedTime <= event.expireDuration) {
                val text = moshi.adapter(RtmEvent::class.java).toJson(event.event)
                rz.doSendText(text)
            }
        }
    }

    /**
     * Every handler sees the message, none can stop the others, and the ACK marks it read if any
     * handler returned true. Typing messages are never acknowledged, nor are messages whose
     * message id or thread id is 0. The ACK is written straight to the socket when one exists,
     * with no queueing and no state check.
     */
    private fun receiveRtmMessage(message: RtmMessage) {
        var handled = false
        for (handler in rtmEventHandlers) {
            if (handler.handleMessageEvent(message)) {
                handled = true
            }
        }
        if (message.type == RtmMessageType.USER_TYPING) return
        if (message.messageId != 0L && message.threadId != 0L) {
            val ack = RtmClientACK(
                threadId = message.threadId,
                messageId = message.messageId,
                markAsRead = handled
            )
            val event = RtmEvent(t = RtmEventType.RtmClientACK, threadId = message.threadId, clientACK = ack)
            val engine = rtmEngine
            if (engine != null) {
                val text = moshi.adapter(RtmEvent::class.java).toJson(event)
                engine.send(text)
            }
        }
    }

    /**
     * With apiCode 0, handlers get a success only when both seqId and messageId are non-zero. With
     * any other code they get an error only when seqId is non-zero. Acks failing these checks are
     * dropped.
     */
    private fun receiveRtmServerAck(serverACK: RtmServerACK) {
        if (serverACK.apiCode == 0) {
            if (serverACK.seqId != 0L && serverACK.messageId != 0L) {
                // 成功
                for (handler in rtmEventHandlers) {
                    handler.handleMessageSuccessAck(
                        seqId = serverACK.seqId,
                        messageId = serverACK.messageId,
                        threadId = serverACK.threadId,
                        createTime = serverACK.createdTime,
                        diceSideId = serverACK.diceSideId
                    )
                }
            }
        } else {
            if (serverACK.seqId != 0L) {
                // 错误
                for (handler in rtmEventHandlers) {
                    handler.handleMessageErrorAck(
                        seqId = serverACK.seqId,
                        apiCode = serverACK.apiCode,
                        apiMsg = serverACK.apiMsg,
                        url = serverACK.redirectUrl
                    )
                }
            }
        }
    }

    fun addRtmEventHandler(handler: RtmEventHandler) {
        rtmEventHandlers.add(handler)
    }

    // 保持 thread 唤醒状态
    fun keepThreadAlive(threadId: Long) {
        // If the socket is not running, the event waits in the queue and is dropped once it is
        // older than 3.getSeconds().
        sendEvent(
            RtmEvent(
                t = RtmEventType.RtmKeepAlive, threadId = threadId
            ), expireDuration = 3.getSeconds()
        )
    }

    fun removeRtmEventHandler(handler: RtmEventHandler) {
        val result = rtmEventHandlers.remove(handler)
        Timber.d("removeRtmEventHandler $result")
    }

    /**
     * Closes any current socket with CLIENT_CLOSE_CONNECTION, marks the state STARTING and opens a
     * new socket with a fresh listener. Because rtmEngine is replaced here, the old socket's
     * onClosed no longer resets the state to IDLE.
     */
    fun restartRtmEngine() {
        rtmEngine?.close(CLIENT_CLOSE_CONNECTION, "")
        _rtmState.value = SocketState.STARTING
        rtmEngine = client.createWebSocket(RtmEventListener())
    }

    /**
     * When RUNNING, queued events go out first so order is kept, then this event, and only this
     * event is reported to onSend. Otherwise it is queued with the current time.
     */
    fun sendEvent(event: RtmEvent, expireDuration: Long) {
        sendLock.withLock {
            val writer = rtmEngine
            if (writer != null && rtmState.value == SocketState.RUNNING) {
                drainEventQueue(writer)
                val text = moshi.adapter(RtmEvent::class.java).toJson(event)
                writer.doSendText(text)
                for (handler in rtmEventHandlers) {
                    handler.onSend(event)
                }
            } else {
                eventQueue.add(
                    RtmEventRequest(
                        event = event,
                        submittedTime = System.currentTimeMillis(),
                        expireDuration
                    )
                )
            }
        }
    }

    /**
     * Unlike sendEvent, nothing is queued: returns false when the socket is not running, otherwise
     * the result of the send.
     */
    fun sendRtmMessage(message: RtmMessage): Boolean {
        val engine = rtmEngine
        if (!(rtmState.value == SocketState.RUNNING && engine != null)) {
            return false
        }
        val event = RtmEvent(t= RtmEventType.RtmMessage, threadId = message.threadId, message= message)
        val text = moshi.adapter(RtmEvent::class.java).toJson(event)
        return engine.doSendText(text)
    }

    /**
     * rtmEngine keeps the closed socket, so its onClosed sets the state to IDLE; only
     * restartRtmEngine creates a new socket.
     */
    fun stopRtmEngine() {
        rtmEngine?.close(CLIENT_CLOSE_CONNECTION, "")
    }

    // 订阅 thread
    fun subscribeThread(threadId: Long) {
        // The thread is remembered even if this event expires in the queue, so onOpen subscribes
        // it again after the next connect.
        sendEvent(RtmEvent(
            t = RtmEventType.RtmSubscribe,
            threadId = threadId
        ), expireDuration = 3.getSeconds())
        sendLock.withLock { shouldSubscribeThreadIds.add(threadId) }
    }

    // 取消订阅 thread
    fun unsubscribeThread(threadId: Long) {
        Timber.d("unsubscribeThread $threadId")
        sendEvent(RtmEvent(
            t = RtmEventType.RtmUnSubscribe,
            threadId = threadId
        ), expireDuration = 3.getSeconds())
        // Forgetting the thread keeps onOpen from resubscribing it after a reconnect.
        sendLock.withLock { shouldSubscribeThreadIds.remove(threadId) }
    }

    // 随 lifecycle 销毁时自动移除 handler
    fun addRtmEventHandler(lifecycleOwner: LifecycleOwner, handler: RtmEventHandler) {
        val lifecycle = lifecycleOwner.lifecycle
        // Does nothing for an owner already destroyed. Otherwise the handler stays registered
        // until ON_DESTROY, when both the observer and the handler are removed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this)
                    rtmEventHandlers.remove(handler)
                }
            }
        }
        lifecycle.addObserver(observer)
        rtmEventHandlers.add(handler)
    }

    /**
     * OkHttp calls these on its own threads, hence postValue and the hop to the main thread for
     * dispatch.
     */
    inner class RtmEventListener : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("SOCKET socket onClosed $reason")
            SocketEvent.add(_eventsLiveData, 5)
            // A close from a socket that restartRtmEngine has already replaced leaves the state
            // alone.
            if (webSocket === rtmEngine) {
                _rtmState.postValue(SocketState.IDLE)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.d("SOCKET socket onClosing $reason")
            SocketEvent.add(_eventsLiveData, 4)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.d("SOCKET socket onFailure $t")
            SocketEvent.add(_eventsLiveData, 6)
            _rtmState.postValue(SocketState.DISCONNECTED)
        }

        @Throws(IOException::class)
        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.d("WSOCKET_RECV_TEXT $text")
            SocketEvent.add(_eventsLiveData, 2)

            // Parsed on the socket thread; a null result is dropped on the main thread before any
            // handler runs.
            val event = moshi.adapter(RtmEvent::class.java).fromJson(text)
            MainScope().launch {
                if (event == null) return@launch
                // At most one typed call per event, chosen by its type. Message, server ACK and
                // app push events also need their payload to be present.
                if (event.t == RtmEventType.RtmMessage && event.message != null) {
                    receiveRtmMessage(event.message)
                } else if (event.t == RtmEventType.RtmServerACK && event.serverACK != null) {
                    receiveRtmServerAck(event.serverACK)
                } else if (event.t == RtmEventType.RtmUserBlockListUpdated) {
                    for (handler in rtmEventHandlers) {
                        handler.handleBlockUpdateEvent()
                    }
                } else if (event.t == RtmEventType.RtmUserDisabled) {
                    for (handler in rtmEventHandlers) {
                        handler.handleUserDisabled()
                    }
                } else if (event.t == RtmEventType.RtmUserStrike) {
                    for (handler in rtmEventHandlers) {
                        handler.handleUserStrike()
                    }
                } else if (event.t == RtmEventType.TOP_UP_ARRIVED) {
                    for (handler in rtmEventHandlers) {
                        handler.handleTopUpArrived(null)
                    }
                } else if (event.t == RtmEventType.RtmAppPush && event.pushMessage != null) {
                    for (handler in rtmEventHandlers) {
                        handler.handleAppPush(event.pushMessage)
                    }
                } else if (event.t == RtmEventType.RtmRefreshMintOrder){
                    for (handler in rtmEventHandlers) {
                        handler.handleRefreshMintOrder(event.nftId)
                    }
                } else if (event.t == RtmEventType.RtmThirdPartyPurchase) {
                    for (handler in rtmEventHandlers) {
                        handler.handleTopUpArrived(event.orderId)
                    }
                }
                // Every parsed event, whether or not a typed call ran above, then goes to
                // onReceive.
                for (handler in rtmEventHandlers) {
                    handler.onReceive(event)
                }
            }
        }

        /**
         * Binary frames are only counted, never parsed.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            SocketEvent.add(_eventsLiveData, 3)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("SOCKET socket onOpen")
            SocketEvent.add(_eventsLiveData, 1)
            sendLock.withLock {
                // postValue only applies on the main thread later, so rtmState.value is not yet
                // RUNNING while this block runs, and sendEvent calls made from it (or on the main
                // thread before it applies) are queued: the main thread sends them once it has.
                _rtmState.postValue(SocketState.RUNNING)
                // Runs on the main thread only after this block releases sendLock, so it also
                // sends the subscribe events queued by the loop below.
                MainScope().launch { sendLock.withLock { drainEventQueue(webSocket) } }
                drainEventQueue(webSocket)
                // Resubscribes every remembered thread; re-adding an id already in the set leaves
                // the set unchanged.
                for (threadId in shouldSubscribeThreadIds) {
                    subscribeThread(threadId)
                }
                // onConnect runs on the socket thread while sendLock is held.
                for (handler in rtmEventHandlers) {
                    handler.onConnect()
                }
            }
        }
    }

    /**
     * Base for RTM listeners. Every method is a no-op except handleMessageEvent, whose result
     * decides markAsRead in the client ACK.
     */
    abstract class RtmEventHandler {
        open fun onConnect() {}
        open fun onReceive(event: RtmEvent) {}
        open fun onSend(event: RtmEvent) {}
        open fun handleBlockUpdateEvent() {}
        open fun handleUserDisabled() {}
        open fun handleUserStrike() {}
        /**
         * Called with null for TOP_UP_ARRIVED and with the event's orderId for third-party
         * purchases.
         */
        open fun handleTopUpArrived(orderId: Long?) {}
        open fun handleRefreshMintOrder(nftId: Long?) {}
        open fun handleMessageSuccessAck(
            seqId: Long,
            messageId: Long,
            threadId: Long,
            createTime: Long,
            diceSideId: Int?
        ) {}

        open fun handleMessageErrorAck(
            seqId: Long,
            apiCode: Int,
            apiMsg: String?,
            url: String?
        ) {}

        abstract fun handleMessageEvent(event: RtmMessage): Boolean
        open fun handleAppPush(event: AppPushMessage) {}
    }

    companion object {
        /**
         * Close code passed by restartRtmEngine and stopRtmEngine.
         */
        const val CLIENT_CLOSE_CONNECTION = 1001
    }
}

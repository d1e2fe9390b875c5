package com.zenlevo.mercury.ui.chat

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.ui.chat.detail.MessageHolder
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun Fragment.scrollToHeadIfAtTop(
    manager: LinearLayoutManager,
    adapter: PagingAdapter,
    lastReadMessageId: Ref.LongRef,
    scrollState: Ref.IntRef
) {
    // Read before the delay(200L) call, so the check below uses the list position from
    // before that call.
    val topVisible: Int = manager.findFirstVisibleItemPosition()
    delay(200L)
    val newMessage = adapter.snapshot().firstOrNull() as? MessageHolder
    // If the item is not a MessageHolder or has no id, return and leave lastReadMessageId as it
    // was.
    val newMessageID = newMessage?.entry?.messageId ?: return
    // Only follow a newer message when the list is idle and already showing its head
    if (newMessageID > lastReadMessageId.element && topVisible <= 0 && topVisible != RecyclerView.NO_POSITION && scrollState.element == RecyclerView.SCROLL_STATE_IDLE) {
        (this as AbstractChatroom).scrollListToHead()
    }
    // Recorded whether or not the list scrolled, so each id can cause at most one scroll.
    lastReadMessageId.element = newMessageID
}

package com.zenlevo.mercury.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlevo.hermes.nav.HermesPromptFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.ui.common.handleError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * basically remarkable scrolling down "feature"
 */
suspend fun <T> T.autoScrollToTopWhenNewMessage(
    scope: CoroutineScope,
    adapter: PagingAdapter,
    linearLayoutManager: LinearLayoutManager,
    lastReadMessageId: Ref.ObjectRef<String>,
    scrollState: Ref.BooleanRef,
) where T : Fragment, T : AbstractChatroom {
    // first() takes the first emission, whether true or false, so this only suspends until the
    // adapter reports a load state once.
    adapter.loadStateFlow.map { it.refresh is LoadState.NotLoading }
        .distinctUntilChanged { old, new -> old && new }.first()
    if (scope is NavFragment) {
        scope.runOnceWithinFragmentLifecycle(
            "auto scroll message to bottom"
        ) { scrollWhenInitialized(scope) }
    } else if (scope is HermesPromptFragment) {
        scope.runOnceWithinFragmentLifecycle(
            "auto scroll message to bottom"
        ) { scrollWhenLifecycleReady(scope) }
    }
    // A null chat counts as not joined, so nothing is marked read.
    if (this@autoScrollToTopWhenNewMessage.chat?.isSenderJoined == true) {
        markAsRead()
    }
    // collectLatest cancels an unfinished onPagesUpdated when newer pages arrive; this call does
    // not return while the flow runs.
    adapter.onPagesUpdatedFlow.collectLatest {
        onPagesUpdated(
            linearLayoutManager, adapter, lastReadMessageId, scrollState
        )
    }
}

private fun <T> T.scrollWhenInitialized(scope: CoroutineScope) where T : Fragment, T : AbstractChatroom {
    (scope as Fragment).let { fragment ->
        if (fragment.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            // No view means a null owner and no emit; the launch is cancelled when the view is
            // destroyed.
            fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                try {
                    // The current time makes each scroll request a distinct value.
                    scrollToHeadEvent.emit(System.currentTimeMillis())
                } catch (e: Exception) {
                    fragment.handleError(e)
                }
            }
        }
    }
}

private fun <T> T.scrollWhenLifecycleReady(scope: CoroutineScope) where T : Fragment, T : AbstractChatroom {
    (scope as Fragment).let { fragment ->
        if (fragment.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            fragment.viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                try {
                    scrollToHeadEvent.emit(System.currentTimeMillis())
                } catch (e: Exception) {
                    fragment.handleError(e)
                }
            }
        }
    }
}

private suspend fun <T> T.scrollToHeadAfterDelay(event: Long) where T : Fragment, T : AbstractChatroom {
    // Waits 200 ms before scrolling; cancellation during the delay skips the scroll.
    delay(200L)
    scrollListToHead()
}

/*
 * Keeps atMentionVM.resultCount in step with the paging adapter while the fragment's view is
 * resumed. Each page update or load-state change yields a count, and only changed counts are
 * written.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.orZero
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

private suspend fun AtMentionFragment.observeViewLifecycleResume() {
    try {
        // Only DESTROYED ranks below INITIALIZED, so this skips launching once the fragment is
        // destroyed.
        if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            // With no view yet, the LiveData value is null and nothing is launched.
            viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    try {
                        // Combine emits only after both flows have emitted at least once.
                        combine(
                            adapter.onPagesUpdatedFlow,
                            adapter.loadStateFlow
                        ) { _, loadState ->
                            // Once loading has settled the adapter knows the full count,
                            // otherwise fall back to the rows currently shown.
                            return@combine if (loadState.refresh is LoadState.NotLoading) adapter.itemCount.orZero() else {
                                binding.listView.childCount
                            }
                        }.distinctUntilChanged().collect {
                            // Because of distinctUntilChanged, two updates that both yield 5 write
                            // the value once.
                            atMentionVM.resultCount.value = it
                        }
                    } catch (e: Exception) {
                        handleError(e)
                    }
                }
            }
        }
    } catch (e: Exception) {
        handleError(e)
    }
}

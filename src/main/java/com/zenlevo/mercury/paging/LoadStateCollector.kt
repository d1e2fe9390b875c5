/*
 * Collects the adapter's load-state flow and passes each distinct state to a LoadStateUpdater,
 * which redraws the list and its loading, error and empty views. Section lists pass a state on
 * when either the refresh or the append state changes, while other lists pass it on only when
 * refresh changes. collectLatest cancels an update that is still running as soon as a newer state
 * arrives. One updater is built per call and reused for every state.
 */
package com.zenlevo.mercury.paging

import android.view.View
import androidx.paging.CombinedLoadStates
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.databinding.PagingStateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy

@PublishedApi
internal class LoadStateCollector(
    private val adapter: PagingAdapter,
    private val isSectionPagingViewModel: Boolean,
    private val validItemFilter: ((ListItemHolder) -> Boolean)?,
    private val contentView: View,
    private val showListViewAnyway: Boolean,
    private val stateBinding: PagingStateBinding,
    private val isComplexEmptyRoot: Boolean,
    private val onEmpty: ((Boolean) -> Unit)?
) {
    @PublishedApi
    internal suspend fun CoroutineScope.invoke() {
        // The when yields one of two filtered flows, and collectLatest is applied to whichever
        // branch was chosen.
        when (isSectionPagingViewModel) {
            // Section lists also react to changes of the append state.
            true -> {
                adapter.loadStateFlow
                    .distinctUntilChanged { old, new -> areLoadStatesEqual(old, new) }
            }

            else -> {
                adapter.loadStateFlow
                    .distinctUntilChangedBy { it.getRefreshState() }
            }
        }
            .collectLatest(
                LoadStateUpdater(
                    validItemFilter = validItemFilter,
                    adapter = adapter,
                    contentView = contentView,
                    showListViewAnyway = showListViewAnyway,
                    stateBinding = stateBinding,
                    isComplexEmptyRoot = isComplexEmptyRoot,
                    onEmpty = onEmpty
                )
            )
    }

    companion object {
        /**
         * Reads only the source refresh state, so mediator and append changes do not trigger an
         * update on plain lists.
         */
        private fun CombinedLoadStates.getRefreshState() =
            source.refresh

        /**
         * Prepend and mediator states are ignored, so changes to those alone are dropped as
         * duplicates.
         */
        private fun areLoadStatesEqual(old: CombinedLoadStates, new: CombinedLoadStates): Boolean {
            return old.source.refresh == new.source.refresh
                    && old.source.append == new.source.append
        }
    }
}

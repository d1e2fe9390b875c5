/*
 * Turns one combined load state and the adapter's current items into visibility for the content
 * view and the loading, error and empty views, then reports whether data exists. It is the
 * collector given to collectLatest, so it runs once per distinct state.
 */
package com.zenlevo.mercury.paging

import android.view.View
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.databinding.PagingStateBinding

internal class LoadStateUpdater(
    private val validItemFilter: ((ListItemHolder) -> Boolean)?,
    private val adapter: PagingAdapter,
    private val contentView: View,
    private val showListViewAnyway: Boolean,
    private val stateBinding: PagingStateBinding,
    private val isComplexEmptyRoot: Boolean,
    private val onEmpty: ((Boolean) -> Unit)?
) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(value: CombinedLoadStates) {
        // With a filter, only items that pass it count as data, so a list whose only item the
        // filter rejects is treated as having no data.
        val hasDataItemsOnly = if (validItemFilter != null) {
            adapter.snapshot().items.any(validItemFilter)
        } else {
            adapter.snapshot().items.isNotEmpty()
        }

        val refreshState = value.source.refresh

        // With showListViewAnyway, the content stays visible once refresh finishes even if it
        // holds no data.
        contentView.isVisible =
            (showListViewAnyway && refreshState is LoadState.NotLoading) || hasDataItemsOnly

        // Shown only while nothing is loaded yet, so a refresh over existing items leaves them
        // visible.
        stateBinding.loadingRoot.isVisible = refreshState is LoadState.Loading && !hasDataItemsOnly
        stateBinding.progressCircular.showProgress(true)

        stateBinding.errorRoot.isVisible = refreshState is LoadState.Error
        // Becomes null when the state is not an error, which clears any earlier message.
        stateBinding.errorTitle.text = (refreshState as? LoadState.Error)?.error?.localizedMessage

        // The simple and the complex empty views are mutually exclusive.
        stateBinding.emptyRoot.isVisible =
            !showListViewAnyway && !isComplexEmptyRoot && refreshState is LoadState.NotLoading && !hasDataItemsOnly
        stateBinding.complexEmptyRoot.isVisible =
            !showListViewAnyway && isComplexEmptyRoot && refreshState is LoadState.NotLoading && !hasDataItemsOnly

        // Receives true when data items exist.
        onEmpty?.invoke(hasDataItemsOnly)
    }
}

package com.zenlevo.mercury.paging

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter
import com.zenlevo.mercury.databinding.PagingListFragmentBinding
import com.zenlevo.mercury.databinding.PagingStateBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The fragment's paging adapter, made for its current view. Null items (paging placeholders) are
 * shown as placeHolderClass, whose default ListItemHolder has the hidden row as its view holder.
 */
fun Fragment.pagingAdapter(placeHolderClass: KClass<out ListItemHolder> = ListItemHolder::class) =
    FragmentPagingAdapterDelegate(this, placeHolderClass)

/**
 * Submits every generation of the source's items to the adapter while the view lives; a new
 * generation replaces the one still being submitted.
 */
fun Fragment.bindViewModel(adapter: PagingAdapter, source: PagingFlowSource<ListItemHolder>) {
    viewLifecycleOwner.lifecycleScope.launch {
        source.items.collectLatest { adapter.submitData(it) }
    }
}

/**
 * Shows the loading, error and empty views of stateBinding, and contentView, as the adapter's
 * load state says, while the view lives.
 */
fun Fragment.bindLoadStateUI(
    adapter: PagingAdapter,
    contentView: View,
    stateBinding: PagingStateBinding,
    isSectionPagingViewModel: Boolean = false,
    validItemFilter: ((ListItemHolder) -> Boolean)? = null,
    showListViewAnyway: Boolean = false,
    isComplexEmptyRoot: Boolean = false,
    onEmpty: ((Boolean) -> Unit)? = null,
) {
    val collector = LoadStateCollector(
        adapter, isSectionPagingViewModel, validItemFilter, contentView, showListViewAnyway,
        stateBinding, isComplexEmptyRoot, onEmpty
    )
    stateBinding.retryButton.setOnClickListener { adapter.retry() }
    viewLifecycleOwner.lifecycleScope.launch {
        with(collector) { invoke() }
    }
}

fun Fragment.bindLoadStateUI(adapter: PagingAdapter, binding: PagingListFragmentBinding) =
    bindLoadStateUI(adapter, binding.listView, binding.stateView)

/**
 * The pull-to-refresh indicator follows the adapter's refresh while the view lives.
 */
fun Fragment.bindRefreshUI(adapter: PagingAdapter, refreshLayout: SwipeRefreshLayout) {
    viewLifecycleOwner.lifecycleScope.launch { collectRefreshUI(adapter, refreshLayout) }
}

/**
 * Puts view above the list, in the top inset.
 */
fun PagingListFragmentBinding.addViewToTop(view: View) {
    topInset.addView(view)
}


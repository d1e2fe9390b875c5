/*
 * Attaches a PagingStateAdapter footer to a paging adapter and returns the combined ConcatAdapter
 * for the list.
 */
@file:JvmName("PagingStateAdapterKt")

package com.zenlevo.mercury.paging

import androidx.recyclerview.widget.ConcatAdapter
import com.zenlevo.hermes.viewmodel.PagingAdapter

fun PagingAdapter.withLoadMoreFooter(): ConcatAdapter {
    return withLoadStateFooter(
        PagingStateAdapter(this)
    )
}

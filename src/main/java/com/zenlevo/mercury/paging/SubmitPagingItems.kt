/*
 * Appends fixed footer items and prepends fixed header items to a page stream, shown only once the
 * source reaches that end, then hands the result to the adapter.
 */
package com.zenlevo.mercury.paging

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter

/**
 * Adds the footer and header items to [pagingData] and submits the result to [adapter].
 */
internal suspend fun submitPagingItems(
    adapter: PagingAdapter,
    footerItems: List<ListItemHolder>?,
    headerItems: List<ListItemHolder>?,
    pagingData: PagingData<ListItemHolder>,
) {
    var pagingDataSeed = pagingData

    // Each footer goes below the previous one, so footers keep their list order.
    footerItems?.forEach { footer ->
        pagingDataSeed = pagingDataSeed.insertFooterItem(TerminalSeparatorType.SOURCE_COMPLETE, footer)
    }

    // Each header goes above the previous one, so reversing keeps list order: [A, B] inserts B,
    // then A on top.
    headerItems?.reversed()?.forEach { header ->
        pagingDataSeed = pagingDataSeed.insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, header)
    }

    adapter.submitData(pagingDataSeed)

}

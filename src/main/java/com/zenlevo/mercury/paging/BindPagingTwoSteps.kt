/*
 * Applies two insertSeparators passes to one PagingData and submits the result. The second pass
 * runs over the output of the first, so its builder may get separator items as neighbours.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators

/**
 * Runs the paging data through the separator and second builders, then submits it to the adapter.
 */
suspend fun bindPagingTwoSteps(
    adapter: PagingAdapter,
    separatorBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?,
    secondBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?,
    pagingData: PagingData<ListItemHolder>
) {
    var pagingData = pagingData
    // This inline lambda does the same job as the wrapper functions that the other passes use.
    pagingData = pagingData.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after -> separatorBuilder(before, after) }
    pagingData = pagingData.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE, bindSecondStepTwo(secondBuilder))
    adapter.submitData(pagingData)
}

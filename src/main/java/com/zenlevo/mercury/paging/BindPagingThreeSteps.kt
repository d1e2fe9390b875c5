/*
 * Applies three insertSeparators passes in order to one PagingData, then submits the result. Each
 * pass runs over the output of the pass before it, so later builders also see items that earlier
 * builders inserted.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators

/**
 * Runs the paging data through the separator, second and extra builders, then submits it to the adapter.
 */
suspend fun bindPagingThreeSteps(
    adapter: PagingAdapter,
    separatorBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?,
    secondBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?,
    extraBuilder: (last: ListItemHolder?, next: ListItemHolder?) -> ListItemHolder?,
    pagingData: PagingData<ListItemHolder>
) {
    var pagingData = pagingData
    // With SOURCE_COMPLETE, a builder is asked for the head or tail item only once the source has
    // no more pages that way. At those ends, before or after is null.
    pagingData = pagingData.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE, bindSeparatorStepThree(separatorBuilder))
    pagingData = pagingData.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE, bindSecondStepThree(secondBuilder))
    // The extra builder can get separator items or second-pass items as its neighbours. When it
    // returns null, nothing is inserted at that spot.
    pagingData = pagingData.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE, bindExtraStep(extraBuilder))
    adapter.submitData(pagingData)
}

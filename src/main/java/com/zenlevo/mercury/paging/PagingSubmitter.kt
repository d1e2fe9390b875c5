package com.zenlevo.mercury.paging

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter

/**
 * Submits a [PagingData] generation into a [PagingAdapter].
 *
 * Inserts separators between adjacent items using [separatorBuilder]
 * before submitting the data to the adapter.
 */
class PagingSubmitter(
    private val adapter: PagingAdapter,
    private val separatorBuilder: (before: ListItemHolder?, after: ListItemHolder?) -> ListItemHolder?,
) {
    suspend fun submit(pagingData: PagingData<ListItemHolder>) {
        // insertSeparators passes null as before at the list start and as after at the end;
        // returning null inserts no separator there.
        val withSeparators = pagingData.insertSeparators { before, after ->
            separatorBuilder(before, after)
        }
        adapter.submitData(withSeparators)
    }
}

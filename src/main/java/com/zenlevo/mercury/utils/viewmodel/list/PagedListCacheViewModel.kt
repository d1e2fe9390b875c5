/*
 * Holds a PagedListCache in a ViewModel, so cached payloads last as long as that ViewModel.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.IListPayload

class PagedListCacheViewModel<KeyT : Any, ListItemT, ListPayloadT : IListPayload<ListItemT>> : ViewModel() {
    val content = PagedListCache<KeyT, ListItemT, ListPayloadT>()
}

/*
 * Collects the first items of a paged list that pass a caller-supplied filter and publishes them
 * as LiveData, along with a load state. Construction calls refresh, which runs head inside
 * viewModelScope. Head writes LOADING, then either the collected list and LOADED, or ERROR.
 */
package com.zenlevo.mercury.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.Refreshable
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination
import kotlinx.coroutines.launch

class HeadViewModel<ListItemT, ListPayloadT : IListPayload<out ListItemT>>(
    val pageSize: Int,
    val headCount: Int = pageSize,
    val loader: suspend (Pagination?, Int) -> ListPayloadT,
    val filter: suspend (ListItemT) -> Boolean
) : Refreshable, ViewModel() {
    private val _refreshState = MutableLiveData<DeprecatedLoadState>(DeprecatedLoadState.LOADED(false))

    override val refreshState: LiveData<DeprecatedLoadState> = _refreshState.asLiveData()

    private val _result = MutableLiveData<List<ListItemT>>()
    val result: LiveData<List<ListItemT>> = _result.asLiveData()

    /**
     * Stays below _refreshState and _result, which head() writes; loading starts at construction.
     */
    init {
        refresh()
    }

    // Loads pages until headCount filtered items are collected or no next page remains.
    private fun head() {
        viewModelScope.launch {
            _refreshState.value = DeprecatedLoadState.LOADING(null)
            try {
                var pagination: Pagination? = null
                val items = mutableListOf<ListItemT>()
                // Whole filtered pages are appended, so the list can go past headCount: with
                // headCount 10 and one page yielding 15 matches, all 15 are kept.
                while (items.size < this@HeadViewModel.headCount) {
                    val payload = this@HeadViewModel.loader(pagination, this@HeadViewModel.pageSize)
                    payload.list?.filter { this@HeadViewModel.filter(it) }?.let { items.addAll(it) }
                    // A missing pagination or null token ends the loop even below headCount, so
                    // fewer items may be returned.
                    if (payload.pagination?.nextPageToken == null) break
                    pagination = payload.pagination
                }
                _result.value = items
                // LOADED carries true only when at least one item was collected.
                DeprecatedLoadState.LOADED(items.size > 0).also {
                    _refreshState.value = it
                }
            } catch (e: Exception) {
                // _result keeps its previous list when loading fails.
                DeprecatedLoadState.ERROR(e).also {
                    _refreshState.value = it
                }
            }
        }
    }

    override fun refresh(hint: DeprecatedLoadState.Hint?) {
        head()
    }
}

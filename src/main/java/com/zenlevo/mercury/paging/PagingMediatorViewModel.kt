/*
 * Exposes a paged stream of items for one group key, reading entries from a local DAO while a
 * remote mediator fills that store through the data loader and entry builder. Each page drops
 * hidden entries, converts the rest with holderBuild, and is cached for the view model's lifetime.
 */
package com.zenlevo.mercury.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.repository.RepoDep
import kotlinx.coroutines.flow.map

class PagingMediatorViewModel<ItemT : Any, ListPayloadT, Entry : PagingEntry, GroupKey : Any>(
    dep: RepoDep,
    pageSize: Int = 60,
    dataLoader: DataLoader<ItemT, ListPayloadT>,
    entryBuilder: EntryBuilder<ItemT, Entry>,
    entryDao: PagingDao<Entry, GroupKey>,
    groupKey: GroupKey,
    hiddenItemsFilter: (Entry) -> Boolean = { false },
    holderBuild: (Entry) -> ItemT
) : ViewModel(), PagingFlowSource<ItemT> where ListPayloadT : IListPayload<ItemT> {

    // A null initial key leaves the starting position to the DAO's paging source.
    @OptIn(ExperimentalPagingApi::class)
    val pager = Pager(
        config = PagingConfig(pageSize),
        initialKey = null,
        remoteMediator = PagingRemoteMediator(dep.database, dataLoader, entryBuilder, entryDao, groupKey),
        pagingSourceFactory = { entryDao.all(groupKey) }
    )

    // cachedIn comes after the transforms, so re-collecting reuses the filtered, mapped pages
    // instead of restarting the pager.
    override val items = pager.flow
        .map {
            // Entries for which hiddenItemsFilter returns true are removed; the default returns
            // false, so nothing is hidden.
            it.filter { entry ->
                !hiddenItemsFilter(entry)
            }.map {
                holderBuild(it)
            }
        }
        .cachedIn(viewModelScope)
}

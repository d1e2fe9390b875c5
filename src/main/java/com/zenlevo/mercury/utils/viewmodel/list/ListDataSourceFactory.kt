/*
 * Builds the ListDataSource that the paging library asks for each time the previous one is
 * invalidated, and gives every source the same loader, builder and options. Each new source is
 * also posted to sourceLiveData. Because postValue delivers on the main thread later, observers
 * may see a source only after create has returned, and just the latest posted source is kept.
 */
package com.zenlevo.mercury.utils.viewmodel.list

import androidx.lifecycle.MutableLiveData

import androidx.paging.DataSource

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.paging.ItemHolderBuilder

import java.util.concurrent.Executor

class ListDataSourceFactory<ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<ListItemT>>(
        private val loader: suspend (Pagination?, Int) -> ListPayloadT,
        private val itemBuilder: ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>,
        private val isOnePage: Boolean,
        private val retryExecutor: Executor,
        private val shouldUnique: Boolean
) : DataSource.Factory<Pagination, ListItemHolderT>() {

    val sourceLiveData: MutableLiveData<ListDataSource<ListItemHolderT, ListItemT, ListPayloadT>> = MutableLiveData()

    override fun create(): ListDataSource<ListItemHolderT, ListItemT, ListPayloadT> {
        val source = ListDataSource(loader, itemBuilder, isOnePage, retryExecutor, shouldUnique)
        sourceLiveData.postValue(source)
        return source
    }
}

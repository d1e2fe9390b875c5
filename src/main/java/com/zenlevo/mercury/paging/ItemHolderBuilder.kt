/*
 * ItemHolderBuilder turns one list item into a list of holders, which may hold any number of
 * entries. It also offers an optional hook that receives the payload of the initial page. The
 * companion helper runs a builder's buildItemHolders on the IO dispatcher.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface ItemHolderBuilder<out ListItemHolderT : ListItemHolder, in ListItemT, ListPayloadT : IListPayload<*>> {
    suspend fun buildItemHolders(item: ListItemT): List<ListItemHolderT>

    /**
     * By default this does nothing, so implementers override it only when they need the initial
     * payload.
     */
    fun onLoadInitialPage(payload: ListPayloadT) {}

    companion object {
        suspend fun <ListItemHolderT : ListItemHolder, ListItemT, ListPayloadT : IListPayload<*>> buildItemHoldersInternal(
            builder: ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT>,
            item: ListItemT
        ): List<ListItemHolderT> = withContext(Dispatchers.IO) {
            builder.buildItemHolders(item)
        }
    }
}

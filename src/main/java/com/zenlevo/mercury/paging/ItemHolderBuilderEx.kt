/*
 * ItemHolderBuilderEx adds head holders built from the page payload to the ItemHolderBuilder
 * contract; it may return null.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload

interface ItemHolderBuilderEx<ListItemHolderT : ListItemHolder, in ListItemT, ListPayloadT : IListPayload<*>> :
    ItemHolderBuilder<ListItemHolderT, ListItemT, ListPayloadT> {
    suspend fun buildHeadItemHolders(payload: ListPayloadT): List<ListItemHolderT>?
}

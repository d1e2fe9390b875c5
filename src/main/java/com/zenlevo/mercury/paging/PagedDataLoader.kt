/*
 * Wraps a suspend fetch function for either offset-based or token-based paging behind one load
 * call. Callers pass both a token and an offset, and the when picks the one that the variant uses
 * and ignores the other.
 */
package com.zenlevo.mercury.paging

import com.zenlevo.mercury.model.IListPayload
import com.zenlevo.mercury.model.Pagination

sealed class PagedDataLoader<ListPayloadT : IListPayload<*>> {
    data class OFFSET<ListPayloadT : IListPayload<*>>(private val impl: suspend (offset : Int, limit: Int) -> ListPayloadT) :
        PagedDataLoader<ListPayloadT>() {
        suspend fun load(offset: Int, limit: Int) = impl(offset, limit)
    }

    data class TOKEN<ListPayloadT : IListPayload<*>>(private val impl: suspend (pagination : Pagination, limit: Int) -> ListPayloadT) :
        PagedDataLoader<ListPayloadT>() {
        /**
         * The token, which may be null, goes into the Pagination as its nextPageToken.
         */
        suspend fun load(token: String?, limit: Int) = impl(Pagination(nextPageToken = token), limit)
    }

    suspend fun load(
        token: String?,
        offset: Int,
        limit: Int
    ): ListPayloadT = when (this) {
        is TOKEN -> load(token, limit)
        is OFFSET -> load(offset, limit)
    }
}

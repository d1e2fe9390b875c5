/*
 * Paged list payload with an optional price; every field defaults to null.
 */
package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.Currency

data class TokenPagesList<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val price: Currency? = null,
) : IListPayload<ModelT>

/*
 * Paged list payload that also reports a total size alongside the page.
 */
package com.zenlevo.mercury.model

data class JoinedCirclesPayload<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val totalSize: Int? = null
) : IListPayload<ModelT>

/*
 * Adds a separate, nullable list of social-id matches to a list page.
 */
package com.zenlevo.mercury.model

data class SearchPayload<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val matchedBySocialId: List<ModelT>? = null
) : IListPayload<ModelT>

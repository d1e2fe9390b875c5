/*
 * Generic paged list of mention results; hasMatches defaults to true.
 */
package com.zenlevo.mercury.model

data class MentionListPayload<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val hasMatches: Boolean = true
) : IListPayload<ModelT>

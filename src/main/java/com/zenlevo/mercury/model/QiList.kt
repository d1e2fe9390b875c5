/*
 * Implements IListPayload with nullable list and pagination, adding an optional selfQiVote.
 */
package com.zenlevo.mercury.model

data class QiList<ModelT : Any>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val selfQiVote: SelfQiVote? = null
) : IListPayload<ModelT>

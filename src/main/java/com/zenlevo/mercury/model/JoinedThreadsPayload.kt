/*
 * Paged list payload that marks its end explicitly and also carries a mutable Chat list and
 * mentioned thread ids.
 */
package com.zenlevo.mercury.model

data class JoinedThreadsPayload<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    override val isEnd: Boolean = false,
    val threadCheckList: MutableList<Chat>? = null,
    val beMentionedThreadIdList: List<Long>? = null,
) : IListPayload<ModelT>, ExplicitEnd

/*
 * Paged list payload that also carries one inviter of the element type.
 */
package com.zenlevo.mercury.model

data class InviterPayload<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val inviter: ModelT? = null
) : IListPayload<ModelT>

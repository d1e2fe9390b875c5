/*
 * Paged list payload that also holds an optional list of users for each string key.
 */
package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.User

data class CircleMemberTitlePayload<out ModelT> constructor(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val memberListMap: Map<String, List<User>?>? = null,
) : IListPayload<ModelT>

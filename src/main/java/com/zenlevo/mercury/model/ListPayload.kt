/*
 * Holds a list with pagination for IListPayload, plus optional category and user lists, all
 * defaulting to null.
 */
package com.zenlevo.mercury.model

import com.zenlevo.mercurymodel.User

data class ListPayload<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val categoryList: List<Category>?=null,
    val userList:List<User>?=null,
) : IListPayload<ModelT>

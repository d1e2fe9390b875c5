/*
 * Holds one page of folder content with its pagination and an optional list of pinned chat
 * entries.
 */
package com.zenlevo.mercury.model

data class FolderContentPagesList<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val pinnedChatList: List<CircleFolderItem>? =null
) : IListPayload<ModelT>

/*
 * Page of items with optional pagination and an optional trial-read page count, both null by
 * default.
 */
package com.zenlevo.mercury.model

data class StoryBoardPagesList<ModelT>(
    override val list: List<ModelT>? = null,
    override val pagination: Pagination? = null,
    val trialReadPageCount: Int? = null,
) : IListPayload<ModelT>

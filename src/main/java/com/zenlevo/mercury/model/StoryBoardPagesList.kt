package com.zenlevo.mercury.model

/**
 * Paged list payload; trialReadPageCount defaults to null when not supplied.
 */
data class StoryBoardPagesList<ModelT>(
    private val list: List<ModelT>? = null,
    private val pagination: Pagination? = null,
    val trialReadPageCount: Int? = null,
) : IListPayload<ModelT> {
    override fun getList(): List<ModelT>? {
        return list
    }

    override fun getPagination(): Pagination? {
        return pagination
    }
}

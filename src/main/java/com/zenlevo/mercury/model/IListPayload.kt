package com.zenlevo.mercury.model

/**
 * Pairs a list of items with its pagination details.
 */
interface IListPayload<ModelT> {

    val list: List<ModelT>

    val pagination: Pagination
}

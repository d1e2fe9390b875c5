package com.zenlevo.mercury.model

/**
 * Pairs a list of items with its pagination details. Either may be absent from a response.
 */
interface IListPayload<out ModelT> {

    val list: List<ModelT>?

    val pagination: Pagination?
}

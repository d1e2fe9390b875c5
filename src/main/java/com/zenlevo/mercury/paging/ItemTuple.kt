package com.zenlevo.mercury.paging

/**
 * ItemTuple pairs an item with its index and is covariant in the item type.
 */
data class ItemTuple<out ItemT>(
    val index: Int,
    val item: ItemT
)

/*
 * Declares position-based reading and editing of a list of item holders, plus a typed search built
 * on positionOfFirst.
 */
package com.zenlevo.hermes.viewmodel

interface ItemHolderList : ItemHolderIndexing {
    fun deleteItemAt(position: Int)

    fun deleteItemRangeAt(position: Int, count: Int)

    fun getItemHolderAt(position: Int): ListItemHolder

    fun insertItems(positionStart: Int, holders: List<ListItemHolder>)

    fun positionOfFirst(startPosition: Int = 0, predicate: (ListItemHolder) -> Boolean): Int

    fun positionOfItem(itemHolder: ListItemHolder): Int

    val count: Int

    fun swapList(fromPos: Int, toPos: Int)

}


inline fun <reified T : ListItemHolder> ItemHolderList.findItemHolder(
    crossinline predicate: (ListItemHolder) -> Boolean
): T? {
    // The type check lets the later cast to T succeed; a -1 from positionOfFirst yields null.
    val pos = positionOfFirst { it is T && predicate(it) }
    return pos
        .takeIf { it != -1 }
        ?.let(::getItemHolderAt)
        ?.let { it as T }
}

/*
 * Gives nullable, position-based access to list item holders.
 */
package com.zenlevo.hermes.viewmodel

interface ItemHolderIndexing {
    fun getItemHolderOrNullAt(position: Int): ListItemHolder?
}

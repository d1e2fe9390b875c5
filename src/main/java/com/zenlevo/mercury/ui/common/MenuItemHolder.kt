/*
 * Wraps a MenuItem with a selection LiveData, an optional title line limit and a flag, and decides
 * when two holders are the same item and when their contents match.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class MenuItemHolder(val menuItem: MenuItem, private val isSelected: LiveData<Boolean>, val titleMaxLine: Int? = null,
                     val viewOriginalContent: Boolean = false): ListItemHolder() {
    fun isSelected(): LiveData<Boolean> {
        return isSelected
    }

    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        // menu item holders count as the same item when their menu items share an itemId
        return other is MenuItemHolder && other.menuItem.itemId == menuItem.itemId
    }

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        if(other !is MenuItemHolder) return false
        // All stops at the first key that differs, for example an equal MenuItem but titleMaxLine
        // 2 versus null; isSelected is not a key, so a selection change alone never makes the
        // contents differ.
        return listOf(::menuItemKey, ::titleMaxLineKey, ::viewOriginalContentKey).all { it(other) == it(this) }
    }

    private fun menuItemKey(menuItemHolder: MenuItemHolder) = menuItemHolder.menuItem
    private fun titleMaxLineKey(menuItemHolder: MenuItemHolder) = menuItemHolder.titleMaxLine
    private fun viewOriginalContentKey(menuItemHolder: MenuItemHolder) = menuItemHolder.viewOriginalContent
}

/*
 * Divider list item whose two diff checks return true for any other instance of this type and
 * false for any other holder type.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class DividerLineWithMarginHolder : ListItemHolder() {
    override fun areItemsTheSame(other: ListItemHolder): Boolean {
        // No properties to compare: any other holder of this type is the same item
        val properties = arrayOf<(DividerLineWithMarginHolder) -> Any?>()
        if (other is DividerLineWithMarginHolder) {
            for (property in properties) {
                if (property(other) != property(this)) {
                    return false
                }
            }
            return true
        }
        // A holder of a different type is never the same item.
        return false
    }

    override fun areContentsTheSame(other: ListItemHolder): Boolean {
        // Empty as well, so the loop never runs and any two instances count as having the same
        // contents.
        val properties = arrayOf<(DividerLineWithMarginHolder) -> Any?>()
        if (other is DividerLineWithMarginHolder) {
            for (property in properties) {
                if (property(other) != property(this)) {
                    return false
                }
            }
            return true
        }
        return false
    }
}

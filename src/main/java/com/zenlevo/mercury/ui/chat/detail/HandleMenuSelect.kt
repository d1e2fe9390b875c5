/*
 * Sends a chosen sheet menu entry to the fragment's add action that matches its type code; other
 * codes do nothing.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.ui.common.SheetItem

internal suspend fun handleMenuSelect(
    fragment: ManagePlayListFragment,
    sheetItem: SheetItem,
    sender: View
) {
    when (sheetItem.type) {
        0 -> fragment.addFromClipboard(sheetItem)
        4 -> fragment.addYoutube(sender)
        3 -> fragment.addLocal()
        5 -> fragment.addLocalMusic()
        else -> Unit
    }
}

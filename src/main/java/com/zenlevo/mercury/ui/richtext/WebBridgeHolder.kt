/*
 * Item data for a web bridge row, consumed by WebBridgeViewHolder.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebStateStore

class WebBridgeHolder(
    val attachment: WebBridgeAttachment,
    val fragmentUniqueId: String,
    val repoDep: RepoDep,
) : ListItemHolder() {
    /**
     * Belongs to the item rather than to the recycled view, and feeds saved states into each page
     * start.
     */
    internal val webStateStore = BridgeWebStateStore()
}

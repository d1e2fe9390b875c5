/*
 * Picks grid span sizes for one list made of the role, visitor and member adapters placed end to
 * end, in that order.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.viewmodel.ManualListAdapter

/**
 * Gives [KeepRefreshable] items and positions outside all adapters a span size of 1, all other items 4.
 */
class SetupContentSpanSizeLookup(
    private val roleAdapter: ManualListAdapter,
    private val visitorAdapter: ManualListAdapter,
    private val memberAdapter: ManualListAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Each adapter's index is the position minus the item counts before it; with 3 roles and 2
        // visitors, position 4 is visitor index 1 and position 5 is member index 0.
        val roleEnd = roleAdapter.itemCount
        val visitorEnd = roleEnd + visitorAdapter.itemCount
        val memberEnd = visitorEnd + memberAdapter.itemCount
        val keepRefreshable = when {
            position in 0 until roleEnd -> roleAdapter.getItemHolderAt(position) is KeepRefreshable
            position in roleEnd until visitorEnd -> visitorAdapter.getItemHolderAt(position - roleEnd) is KeepRefreshable
            position in visitorEnd until memberEnd ->  memberAdapter.getItemHolderAt(position - visitorEnd) is KeepRefreshable
            else -> true
        }
        return if (keepRefreshable) 1 else 4
    }
}

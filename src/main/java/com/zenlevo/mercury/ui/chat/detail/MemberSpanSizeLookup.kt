/*
 * Sizes grid cells for one list formed by three adapters laid end to end: roles, then visitors,
 * then members.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.viewmodel.ManualListAdapter

class MemberSpanSizeLookup(
    private val roleAdapter: ManualListAdapter,
    private val visitorAdapter: ManualListAdapter,
    private val memberAdapter: ManualListAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val roleSize = roleAdapter.itemCount
        // Running totals map a position to its adapter; with 2 roles and 3 visitors, position 3 is
        // visitor index 1.
        val visitorSize = roleSize + visitorAdapter.itemCount
        val memberSize = visitorSize + memberAdapter.itemCount
        val span = when {
            position >= 0 && position < roleSize -> {
                roleAdapter.getItemHolderAt(position) is KeepRefreshable
            }
            roleSize <= position && position < visitorSize -> {
                visitorAdapter.getItemHolderAt(position - roleSize) is KeepRefreshable
            }
            visitorSize <= position && position < memberSize -> {
                memberAdapter.getItemHolderAt(position - visitorSize) is KeepRefreshable
            }
            else -> true
        }
        // KeepRefreshable holders and positions beyond all three adapters take 1 span; every other
        // holder takes 4.
        return if (span) 1 else 4
    }
}

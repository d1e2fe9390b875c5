/*
 * Lets the play-list RecyclerView reorder rows by vertical drag, keeps placeholder rows fixed and
 * marks the fragment changed on every swap.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.viewmodel.ItemHolderList

internal class SwapSupportCallback(
    private val adapter: ItemHolderList,
    private val fragment: ManagePlayListFragment
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Placeholders get no drag or swipe flags, so they cannot be picked up.
        if (viewHolder is PlayListPlaceholderViewHolder) {
            return makeMovementFlags(0, 0)
        }
        // Other rows move only up or down, and the swipe flags are zero, so swiping is off.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        TODO("Not yet implemented")
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A move onto a placeholder is refused, and returning false leaves both rows where they
        // are.
        if (viewHolder !is PlayListPlaceholderViewHolder && target !is PlayListPlaceholderViewHolder) {
            val from = viewHolder.absoluteAdapterPosition
            val to = target.absoluteAdapterPosition
            fragment.isChanged = true
            adapter.swapList(from, to)
            return true
        }
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Dims the row that is picked up; clearView sets it back to full opacity when it is let
        // go.
        viewHolder?.itemView?.alpha = 0.3f
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
    }

    /**
     * A long press never starts a drag here.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

}

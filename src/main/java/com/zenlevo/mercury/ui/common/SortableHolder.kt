/*
 * Helpers for list screens: an ordered equality check over iterables, drag-to-reorder support for
 * a RecyclerView, and a LiveData mapping. setSwapSupport attaches an ItemTouchHelper and returns a
 * function that starts a drag. On each move it asks the caller's callback first and then swaps the
 * adapter list.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.viewmodel.ItemHolderList
import com.zenlevo.mercury.ui.chat.detail.PlayListPlaceholderViewHolder

/**
 * Compares pairs in order with equals and fails as soon as either side runs out first, so [1,2] vs
 * [1,2,3] is false and two empty iterables are the same.
 */
fun <T> Iterable<T>.same(data: Iterable<T>): Boolean {
    val dataIterator = data.iterator()
    val thisIterator = iterator()
    while (dataIterator.hasNext()) {
        if (!thisIterator.hasNext()) {
            return false
        }
        if (dataIterator.next() != thisIterator.next()) {
            return false
        }
    }
    if (thisIterator.hasNext()) {
        return false
    }
    return true
}


fun setSwapSupport(
    adapter: ItemHolderList,
    listView: FixedSizeRecyclerView,
    changed: (Int, Int) -> Boolean
): (RecyclerView.ViewHolder) -> Unit {
    val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            if (viewHolder is PlayListPlaceholderViewHolder) {
                //we ignores placeholder movement
                return 0
            }
            // Only vertical drags are allowed; zero swipe flags disable swiping.
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = 0
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (viewHolder is PlayListPlaceholderViewHolder || target is PlayListPlaceholderViewHolder) {
                //we ignores placeholder movement
                return false
            }
            val from = viewHolder.absoluteAdapterPosition
            val to = target.absoluteAdapterPosition

            val handled = changed(from, to)
            // The list is swapped only when the callback accepts; a false return leaves both the
            // list and the row order unchanged.
            if (handled) adapter.swapList(from, to)
            return handled
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // viewHolder is null when the drag ends, hence the safe call.
            viewHolder?.itemView?.alpha = 0.3f
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.alpha = 1f
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            TODO("Not yet implemented")
        }

        // Long press never starts a drag, so drags begin only through the lambda returned below.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }
    })

    itemTouchHelper.attachToRecyclerView(listView)

    return { itemTouchHelper.startDrag(it) }
}

/**
 * The current value is transformed once at creation and again on every source change while the
 * result is observed.
 */
fun <X, Y> LiveData<X>.sharkMap(transform: (X) -> Y): MediatorLiveData<Y> {
    val result = MediatorLiveData<Y>()
    // emit the current value right away, if there is one
    value?.let { result.value = transform(it) }
    result.addSource(this) { result.value = transform(it) }
    return result
}

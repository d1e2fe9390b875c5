/*
 * Shows ListItemHolder items in a RecyclerView and diffs list updates with
 * PagingAdapter.COMPARATOR. View types and view holder creation are delegated to a
 * ViewHolderBuilder tied to the parent lifecycle owner. Attach, detach and recycle events are
 * forwarded to each holder.
 */
package com.zenlevo.hermes.viewmodel

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

class DiffListAdapter(
    parentLifecycleOwner: LifecycleOwner,
) : ListAdapter<ListItemHolder, ListItemViewHolderBase>(PagingAdapter.COMPARATOR),
    ItemHolderIndexing {

    private val impl = ViewHolderBuilder(parentLifecycleOwner)

    override fun getItemHolderOrNullAt(position: Int): ListItemHolder? {
        // Bounds-checked lookup: a position outside the current list gives null instead of the
        // exception getItem would throw.
        return currentList.getOrNull(position)
    }

    override fun getItemViewType(position: Int): Int {
        return impl.getItemViewType(getItem(position))
    }

    override fun onBindViewHolder(holder: ListItemViewHolderBase, position: Int) {
        holder.bindTo(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolderBase {
        return impl.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: ListItemViewHolderBase) {
        super.onViewAttachedToWindow(holder)
        holder.notifyOnAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: ListItemViewHolderBase) {
        super.onViewDetachedFromWindow(holder)
        holder.notifyOnDetachedFromWindow()
    }

    override fun onViewRecycled(holder: ListItemViewHolderBase) {
        // The framework's handling runs first, and then the holder's own recycle hook runs before
        // the holder is reused.
        super.onViewRecycled(holder)
        holder.recycle()
    }
}

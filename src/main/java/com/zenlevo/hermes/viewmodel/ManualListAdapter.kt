/*
 * Adapts an in-memory list of item holders that callers edit directly for a RecyclerView. Each
 * edit replaces currentItemHolders with a new list and then sends a matching change notification.
 * View types and view holder creation go to a ViewHolderBuilder built with the parent lifecycle
 * owner. Binding hands the holder at each position to its view holder, and attach, detach and
 * recycle events are forwarded to that view holder. An optional enter animation plays whenever a
 * view attaches.
 */
package com.zenlevo.hermes.viewmodel

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.annotation.AnimRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class ManualListAdapter(
    parentLifecycleOwner: LifecycleOwner,
    itemHolders: List<ListItemHolder> = listOf()
) : RecyclerView.Adapter<ListItemViewHolderBase>(), ItemHolderList {

    private val impl = ViewHolderBuilder(parentLifecycleOwner)

    /**
     * Edits replace this list rather than mutating it; the private setter keeps outside changes
     * going through the methods below.
     */
    var currentItemHolders: List<ListItemHolder> = itemHolders
        private set

    constructor(parentLifecycleOwner: LifecycleOwner, itemHolder: ListItemHolder) : this(
        parentLifecycleOwner,
        listOf(itemHolder)
    )

    override val count: Int
        get() = currentItemHolders.count()

    final override fun getItemCount(): Int = currentItemHolders.size

    override fun getItemViewType(position: Int): Int {
        val holder = currentItemHolders[position]
        return impl.getItemViewType(holder)
    }

    /**
     * The first match in list order wins; throws NoSuchElementException when no holder is an
     * ItemHolderT.
     */
    inline fun <reified ItemHolderT : ListItemHolder> findItemHolder(): ItemHolderT {
        val itemHolders = currentItemHolders
        return itemHolders.first {
            it is ItemHolderT
        } as ItemHolderT
    }

    fun updateItemHolders(itemHolders: List<ListItemHolder>) {
        currentItemHolders = itemHolders
        // Rebinds everything, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    /**
     * Null means views attach with no animation.
     */
    private var enterAnimatorId: Int? = null

    fun setEnterAnimator(@AnimRes animatorId: Int) {
        enterAnimatorId = animatorId
    }

    override fun onBindViewHolder(viewHolder: ListItemViewHolderBase, position: Int) {
        val itemHolder = currentItemHolders[position]
        viewHolder.bindTo(itemHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolderBase {
        return impl.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: ListItemViewHolderBase) {
        super.onViewAttachedToWindow(holder)
        holder.notifyOnAttachedToWindow()

        // Loaded on every attach, so a view scrolled back into sight replays the animation.
        enterAnimatorId?.let { enterAnimatorId ->
            val animation =
                AnimationUtils.loadAnimation(holder.itemView.context, enterAnimatorId)
            animation.interpolator = LinearInterpolator()
            holder.itemView.startAnimation(animation)
        }

    }

    override fun onViewDetachedFromWindow(holder: ListItemViewHolderBase) {
        super.onViewDetachedFromWindow(holder)
        holder.notifyOnDetachedFromWindow()
    }

    override fun onViewRecycled(holder: ListItemViewHolderBase) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    override fun deleteItemAt(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        currentItemHolders = currentItemHolders.toMutableList().apply { removeAt(position) }
        notifyDataSetChanged()
    }

    override fun deleteItemRangeAt(position: Int, count: Int) {
        // Removing at the same position each time, since the following items shift down
        for (i in 0 until count) {
            deleteItemAt(position)
        }
        notifyItemRangeRemoved(position, count)
    }

    fun deleteItemAtWithAnimation(position: Int) {
        currentItemHolders = currentItemHolders.toMutableList().apply { removeAt(position) }
        this.notifyItemRemoved(position)
    }

    override fun getItemHolderAt(position: Int): ListItemHolder {
        return currentItemHolders[position]
    }

    override fun getItemHolderOrNullAt(position: Int): ListItemHolder? {
        // Returns null for -1 or size instead of throwing.
        return if (position >= 0 && position < currentItemHolders.size) currentItemHolders[position] else null
    }

    override fun insertItems(positionStart: Int, holders: List<ListItemHolder>) {
        currentItemHolders = currentItemHolders.toMutableList().apply {
            addAll(positionStart, holders)
        }
        // Holders are inserted starting at positionStart; a positionStart equal to size appends
        // them at the end.
        this.notifyItemRangeInserted(positionStart, holders.size)
    }

    override fun positionOfFirst(startIndex: Int, predicate: (ListItemHolder) -> Boolean): Int {
        // Returns the first match at or after startIndex, or -1; for [a, b, c], startIndex 1 and a
        // predicate matching c, it returns 2.
        var index = startIndex
        for (i in startIndex..currentItemHolders.lastIndex) {
            val item = getItemHolderAt(index)
            val result = predicate(item)
            if (result) {
                return index
            }
            index += 1
        }
        return -1
    }

    override fun positionOfItem(itemHolder: ListItemHolder): Int {
        // Uses equals, so the first equal holder is found; -1 when absent.
        return currentItemHolders.indexOf(itemHolder)
    }

    fun replace(position: Int, itemHolder: ListItemHolder) {
        currentItemHolders = currentItemHolders.toMutableList().apply {
            // Removing and re-adding at the same index keeps the size and replaces one item.
            removeAt(position)
            add(position, itemHolder)
            this@ManualListAdapter.notifyItemChanged(position)
        }
    }

    override fun swapList(fromPos: Int, toPos: Int) {
        // Swaps only when both positions exist in the list
        fun MutableList<ListItemHolder>.swap(i: Int, j: Int) {
            val first = getOrNull(i)
            val second = getOrNull(j)
            if (first != null && second != null) {
                set(i, second)
                set(j, first)
                notifyItemMoved(i, j)
            }
        }
        currentItemHolders = currentItemHolders.toMutableList().apply {
            swap(fromPos, toPos)
        }
    }
}

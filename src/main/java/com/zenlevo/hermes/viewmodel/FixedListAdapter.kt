/*
 * Keeps an in-memory list of ListItemHolder objects and shows them in a RecyclerView, turning each
 * holder's runtime class and variant into an integer view type. onCreateViewHolder turns that view
 * type back into a trait and builds the view holder from PagingAdapter.builderMap, passing the
 * parent lifecycle owner. Bind, attach, detach and recycle events are passed on to the view
 * holder. Each list edit is followed by the matching RecyclerView notification, except in
 * updateItemHolder.
 */
package com.zenlevo.hermes.viewmodel

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.utils.TypeIndexer

class FixedListAdapter(private val parentLifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<ListItemViewHolderBase>(), ItemHolderList {
    private val holders = arrayListOf<ListItemHolder>()
    /**
     * Gives each ListItemHolderTrait an integer view type, which onCreateViewHolder maps back to
     * the trait.
     */
    private val indexer = TypeIndexer<ListItemHolderTrait>()

    override fun getItemCount(): Int = holders.size


    /**
     * Two holders share a view type only when both their class and their variant match, since
     * ListItemHolderTrait is a data class.
     */
    override fun getItemViewType(position: Int): Int {
        return holders[position].run { ListItemHolderTrait(this::class, variant) }
            .let(indexer::indexOfType)
    }

    fun updateItemHolders(items: List<ListItemHolder>) {
        holders.clear()
        holders.addAll(items)
        // The whole list is replaced, so a full refresh is signalled instead of per-item changes.
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }


    val itemHolders: List<ListItemHolder>
        get() = holders

    override val count: Int
        get() = itemCount


    override fun getItemHolderAt(position: Int): ListItemHolder = holders[position]


    /**
     * Returns null instead of throwing when position is outside 0 until size.
     */
    override fun getItemHolderOrNullAt(position: Int): ListItemHolder? = holders
        .run { if (position in indices) get(position) else null }

    /**
     * Scans from startPosition to the end and returns -1 when no holder matches.
     */
    override fun positionOfFirst(startPosition: Int, predicate: (ListItemHolder) -> Boolean): Int {
        for (i in startPosition until holders.size) {
            if (predicate(getItemHolderAt(i))) {
                return i
            }
        }
        return -1
    }

    override fun positionOfItem(itemHolder: ListItemHolder): Int = holders.indexOf(itemHolder)

    override fun insertItems(positionStart: Int, holders: List<ListItemHolder>) {
        this.holders.addAll(positionStart, holders)
        notifyItemRangeInserted(positionStart, holders.size)
    }

    override fun deleteItemAt(position: Int) {
        holders.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Removes at the same position count times, because each removal shifts the following items
     * down; for position 2 and count 3, the items first found at 2, 3 and 4 are removed.
     */
    override fun deleteItemRangeAt(position: Int, count: Int) {
        repeat(count) {
            holders.removeAt(position)
        }
        notifyItemRangeRemoved(position, count)
    }

    /**
     * Does nothing when either position is out of range.
     */
    override fun swapList(fromPos: Int, toPos: Int) {
        (holders.getOrNull(fromPos) to holders.getOrNull(toPos))
            .takeIf { it.first != null && it.second != null }
            ?.let { (fromItem, toItem) ->
                fromItem as ListItemHolder
                // After the null check, the casts give ListItemHolder types to the pair entries,
                // which the compiler cannot infer through the Pair.
                fromItem to toItem as ListItemHolder
            }
            ?.let { (fromItem, toItem) ->
                holders[fromPos] = toItem
                holders[toPos] = fromItem
                notifyItemMoved(fromPos, toPos)
            }
    }

    fun updateItemHolder(item: ListItemHolder, position: Int) {
        // Replaces the holder without any change notification.
        holders[position] = item
    }


    override fun onBindViewHolder(holder: ListItemViewHolderBase, position: Int) {
        holder.bindTo(itemHolder = holders[position], position = position)
    }

    fun getItemHolder(pos: Int): ListItemHolder = holders[pos]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolderBase {
        val trait = indexer.typeAtIndex(viewType)
        // A trait whose class has no registered builder ends in IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        val creator = PagingAdapter.builderMap[trait.kclass] as (
        (ViewGroup, Int, LifecycleOwner) -> ListItemViewHolderBase
        )?
            ?: throw IllegalArgumentException(
                "Cannot find ItemViewHolder Builder! ${trait.kclass.qualifiedName}"
            )
        return creator(parent, trait.variant, parentLifecycleOwner)
            .also { it.handleLifecycle(parentLifecycleOwner) }
    }

    override fun onViewAttachedToWindow(holder: ListItemViewHolderBase) {
        holder.notifyOnAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: ListItemViewHolderBase) {
        holder.notifyOnDetachedFromWindow()
    }

    override fun onViewRecycled(holder: ListItemViewHolderBase) {
        holder.recycle()
    }

    fun findItemIndex(predicate: (ListItemHolder) -> Boolean): Int {
        return holders
            .indexOfFirst(predicate)
    }


    fun removeItemHolder(itemHolder: ListItemHolder) {
        // The index is taken before removal, because indexOf returns -1 once the holder is gone.
        val index = holders.indexOf(itemHolder)
        if (holders.remove(itemHolder)) notifyItemRemoved(index)
    }


}

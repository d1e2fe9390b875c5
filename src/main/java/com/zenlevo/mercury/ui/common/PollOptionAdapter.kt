/*
 * Shows a poll's options in a RecyclerView whose contents come from a diffed list of
 * PollOptionCellHolder items. New lists enter through updateItemHolders, and AsyncListDiffer
 * compares each one with the current list. It then reports inserts, removals, moves and changes
 * back to this adapter. ViewHolderBuilder supplies both the view-type number and the matching
 * holder for each item. Attach, detach and recycle events are passed on to the holders, and attach
 * can also start an optional entry animation.
 */
package com.zenlevo.mercury.ui.common

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.hermes.viewmodel.ViewHolderBuilder

class PollOptionAdapter(owner: LifecycleOwner) : RecyclerView.Adapter<ListItemViewHolderBase>() {
    /**
     * The diff treats two rows as the same item or the same content by asking the holders
     * themselves, and AdapterListUpdateCallback turns the result into notifyItem* calls on this
     * adapter.
     */
    private val differ: AsyncListDiffer<PollOptionCellHolder> = AsyncListDiffer<PollOptionCellHolder>(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<PollOptionCellHolder>() {
            override fun areContentsTheSame(
                oldItem: PollOptionCellHolder,
                newItem: PollOptionCellHolder
            ): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }

            override fun areItemsTheSame(
                oldItem: PollOptionCellHolder,
                newItem: PollOptionCellHolder
            ): Boolean {
                return oldItem.areItemsTheSame(newItem)
            }

        }).build()
    )
    private val impl = ViewHolderBuilder(owner)

    // Animation resource played when a row is attached; none when null
    private var enterAnimatorId: Int? = null

    /**
     * All counts and position lookups read the differ's current list, so they match the changes
     * that were last sent to the adapter.
     */
    private val itemHolders: List<PollOptionCellHolder>
        get() {
            return differ.currentList
        }

    override fun getItemCount(): Int {
        return itemHolders.size
    }

    /**
     * The type number comes from impl, which also builds holders in onCreateViewHolder, so both
     * must use the same numbering.
     */
    override fun getItemViewType(position: Int): Int {
        val holder = itemHolders[position]
        return impl.getItemViewType(holder)
    }

    /**
     * The diff is computed off the main thread, and a newer submission replaces one still pending;
     * submitting the very list instance already shown does nothing, so callers need to pass a new
     * list.
     */
    fun updateItemHolders(itemHolders: List<PollOptionCellHolder>) {
        differ.submitList(itemHolders, null)
    }


    /**
     * The position indexes the differ's current list, which matches getItemCount at the time of
     * binding.
     */
    override fun onBindViewHolder(viewHolder: ListItemViewHolderBase, position: Int) {
        val holder = itemHolders[position]
        viewHolder.bindTo(itemHolder = holder, position = position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolderBase {
        return impl.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: ListItemViewHolderBase) {
        super.onViewAttachedToWindow(holder)
        // The holder is told it is attached before any animation starts on its view.
        holder.notifyOnAttachedToWindow()
        enterAnimatorId?.also {
            val anim = AnimationUtils.loadAnimation(holder.itemView.context, it)
            anim.interpolator = LinearInterpolator()
            holder.itemView.startAnimation(anim)
        }
    }

    override fun onViewDetachedFromWindow(holder: ListItemViewHolderBase) {
        super.onViewDetachedFromWindow(holder)
        holder.notifyOnDetachedFromWindow()
    }

    override fun onViewRecycled(holder: ListItemViewHolderBase) {
        super.onViewRecycled(holder)
        // Lets the holder let go of what it held for its last binding before the view is reused
        // for another item.
        holder.recycle()
    }
}

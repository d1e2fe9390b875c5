/*
 * Binds typed item holders by casting the untyped holder kept by the base class to ItemHolderT and
 * sending bind, scroll and click events to overridable hooks. A subclass overrides only the hooks
 * it needs and leaves the rest empty. Each bind creates a fresh collector, so recycle handlers
 * registered during that bind are returned with that bind only.
 */
package com.zenlevo.hermes.viewmodel

import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ListItemViewHolder<ItemHolderT : ListItemHolder> : ListItemViewHolderBase {
    val itemHolder
        get() = _itemHolder as ItemHolderT

    constructor(view: View, binding: ViewBinding?) : super(view, binding)
    /**
     * A view-only holder passes a null binding; the binding constructor below uses the binding's
     * root as the item view.
     */
    constructor(view: View) : this(view, null)
    constructor(binding: ViewBinding) : this(binding.root, binding)

    @CallSuper
    override fun typelessOnBind(
        position: Int,
        itemHolder: ListItemHolder,
        lifecycleOwner: LifecycleOwner
    ): OnRecycledHandlerSet {
        // The collector-taking, lifecycle-taking, position-taking and item-only onBind overloads
        // all run on every bind, in that order; handlers added to the collector are returned to the
        // caller.
        val set = OnRecycledHandlerCollector()
        // Smart-casts the parameter for the typed calls below; due to erasure the cast is
        // unchecked at runtime.
        @Suppress("UNCHECKED_CAST") itemHolder as ItemHolderT
        onBind(itemHolder, lifecycleOwner, set)
        onBind(itemHolder, lifecycleOwner)
        onBind(itemHolder, position)
        onBind(itemHolder)
        return set
    }

    @CallSuper
    override fun typelessOnContainerScrolled(container: RecyclerView) {
        @Suppress("UNCHECKED_CAST")
        val holder = _itemHolder as? ItemHolderT ?: return
        onContainerScrolled(holder, container)
    }

    open fun onContainerScrolled(itemHolder: ItemHolderT, container: RecyclerView) {}

    open fun onBind(itemHolder: ItemHolderT) {}

    open fun onBind(itemHolder: ItemHolderT, position: Int) {}

    open fun onBind(itemHolder: ItemHolderT, lifecycleOwner: LifecycleOwner) {}

    open fun onBind(
        itemHolder: ItemHolderT,
        lifecycleOwner: LifecycleOwner,
        onRecycled: OnRecycledHandlerCollector
    ) {}

    fun notifyOnViewClick() {
        val holder = _itemHolder as? ListItemHolder ?: return
        // The holder's own click listener runs before the subclass hook onViewClick.
        holder.onClickListener?.invoke(holder, itemView)
        @Suppress("UNCHECKED_CAST")
        val t = holder as ItemHolderT
        return onViewClick(t)
    }

    open fun onViewClick(itemHolder: ItemHolderT) {}
}

/*
 * Turns paged ListItemHolder items into RecyclerView rows. Each item's class and variant become an
 * integer view type through a TypeIndexer, and holders are built from the builder map shared with
 * ViewHolderBuilder. Positions whose item is null are typed as the placeholder class with variant
 * 0 but are left unbound. Created holders receive the lifecycle owner and are told of attach,
 * detach and recycle events.
 */
package com.zenlevo.hermes.viewmodel

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.paging.PagingDataAdapter
import com.zenlevo.hermes.utils.TypeIndexer
import kotlin.reflect.KClass

class PagingAdapter(
    private val parentLifecycleOwner: LifecycleOwner,
    private val placeHolderClass : KClass<out ListItemHolder>,
) : PagingDataAdapter<ListItemHolder, ListItemViewHolderBase>(COMPARATOR) {
    /**
     * Owned by each adapter, so an index handed out by getItemViewType is resolved by
     * onCreateViewHolder on the same adapter.
     */
    private val indexer = TypeIndexer<ListItemHolderTrait>()

    private fun getItemHolderAt(position: Int): ListItemHolder? {

        return getItem(position)
    }

    /**
     * Gives null when getItem throws, for example on an out-of-range position.
     */
    fun getItemHolderOrNullAt(position: Int): ListItemHolder? = try { getItemHolderAt(position) } catch (e: Exception) { null }

    override fun getItemViewType(position: Int): Int {

        val typeIndex =
            getItemHolderAt(position)?.let { ListItemHolderTrait(it::class, it.variant) }
            ?: ListItemHolderTrait(placeHolderClass, 0)

        return indexer.indexOfType(typeIndex)
    }

    override fun onBindViewHolder(holder: ListItemViewHolderBase, position: Int) {
        // Null placeholder items are never bound.
        getItemHolderAt(position)?.let { holder.bindTo(it,position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolderBase {

        val typeIndex = indexer.typeAtIndex(viewType)

        // The map is read from ViewHolderBuilder at each call, so a builder must be registered
        // before the first holder of that class is created.
        val builder = builderMap[typeIndex.kclass]
            ?: throw IllegalArgumentException("Cannot find ItemViewHolder Builder! ${typeIndex.kclass.qualifiedName}")

        return builder.invoke(parent, typeIndex.variant, parentLifecycleOwner).also {
            it.handleLifecycle(parentLifecycleOwner)
        }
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

    companion object {
        val builderMap : Map<KClass<out ListItemHolder>, ((parent: ViewGroup, variant: Int, lifecycleOwner: LifecycleOwner) -> ListItemViewHolderBase)>
            get() = ViewHolderBuilder.viewHolderBuilderMapping

        val COMPARATOR : DiffUtil.ItemCallback<ListItemHolder> = object : DiffUtil.ItemCallback<ListItemHolder>() {
            override fun areItemsTheSame(oldItem: ListItemHolder, newItem: ListItemHolder): Boolean {
                return oldItem.areItemsTheSame(newItem)
            }

            override fun areContentsTheSame(oldItem: ListItemHolder, newItem: ListItemHolder): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }
        }
    }
}

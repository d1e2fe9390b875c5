/*
 * Maps item classes to view holder factories and turns an item's class plus variant into an
 * integer view type. The companion keeps one shared mapping that PagingAdapter also reads. Each
 * instance keeps its own type index table.
 */
package com.zenlevo.hermes.viewmodel

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.utils.TypeIndexer
import kotlin.reflect.KClass

class ViewHolderBuilder(var parentLifecycleOwner: LifecycleOwner ) {
    private val indexer = TypeIndexer<ListItemHolderTrait>()

    fun getItemViewType(itemHolder: ListItemHolder) : Int {
        return indexer.indexOfType(ListItemHolderTrait(itemHolder::class, itemHolder.variant))
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolderBase {

        val typeIndex = indexer.typeAtIndex(viewType)

        return Companion.build(typeIndex, parent, parentLifecycleOwner)
    }

    companion object {
        /**
         * Empty until assigned, and it must be filled before any holder is built.
         */
        var viewHolderBuilderMapping
            : Map<KClass<out ListItemHolder>, ((parent: ViewGroup, variant: Int, parentLifecycleOwner: LifecycleOwner) -> ListItemViewHolderBase)> = emptyMap()


        fun build(trait : ListItemHolderTrait, parent: ViewGroup, lifecycleOwner: LifecycleOwner) : ListItemViewHolderBase {

            // The !! throws when no builder is registered for the class, unlike PagingAdapter's
            // IllegalArgumentException.
            val builder = viewHolderBuilderMapping[trait.kclass]!!

            return builder.invoke(parent, trait.variant, lifecycleOwner)

        }
    }
}

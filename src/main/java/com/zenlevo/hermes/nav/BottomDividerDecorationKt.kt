/*
 * Extension helpers that support the divider decoration. getItemHolderBaseAt maps an adapter
 * position to a ListItemHolder, searching through ConcatAdapter children, paging adapters and
 * ItemHolderList adapters. The reset functions swap decorations, and withAdapter installs a span
 * lookup built from an ItemHolderIndexing.
 */
@file:JvmName("BottomDividerDecorationKt")

package com.zenlevo.hermes.nav

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlevo.hermes.viewmodel.ItemHolderIndexing
import com.zenlevo.hermes.viewmodel.ItemHolderList
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter

/**
 * Inspects only the decoration at index 0. It returns null if that one has another type, even when
 * a matching decoration sits later.
 */
inline fun <reified T : RecyclerView.ItemDecoration> RecyclerView.getDecoration(): T? {
    if (itemDecorationCount > 0) {
        val decoration = getItemDecorationAt(0)
        if (decoration is T) {
            return decoration
        }
    }
    return null
}

/**
 * Returns null for any other adapter type and for positions past a ConcatAdapter's total count.
 */
internal fun RecyclerView.Adapter<*>.getItemHolderBaseAt(position: Int): ListItemHolder? {
    return when (this) {
        is ConcatAdapter -> {
            // Find the nested adapter that holds the position and look it up there.
            var offset = 0
            for (adapter in adapters) {
                // With child counts 3 and 5, position 4 fails the first check, sets offset to 3,
                // and resolves position 1 in the second child.
                if (position < adapter.itemCount + offset) {
                    return adapter.getItemHolderBaseAt(position - offset)
                }
                offset += adapter.itemCount
            }
            null
        }
        is PagingAdapter -> {
            this.getItemHolderOrNullAt(position)
        }
        is ItemHolderList -> {
            getItemHolderOrNullAt(position)
        }
        else -> null
    }
}

fun RecyclerView.resetBottomDividerDecoration(bottomDividerDecoration: BottomDividerDecoration) {
    // Matches are collected before removing, because removing while indexing would shift later
    // decorations and skip some.
    ArrayList<RecyclerView.ItemDecoration>().apply {
        for (i in 0 until itemDecorationCount) {
            getItemDecorationAt(i).let {
                if (it is BottomDividerDecoration) {
                    add(it)
                }
            }
        }
    }.forEach {
        removeItemDecoration(it)
    }
    // Appended after any non-divider decorations, so getDecoration finds it only when none of
    // those remain.
    this.addItemDecoration(bottomDividerDecoration)
}

/**
 * Removes every decoration, so afterwards the given one is the only decoration and sits at index
 * 0.
 */
fun RecyclerView.resetDecoration(decoration: RecyclerView.ItemDecoration) {
    ArrayList<RecyclerView.ItemDecoration>().apply {
        for (i in 0 until itemDecorationCount) {
            getItemDecorationAt(i).let {
                add(it)
            }
        }
    }.forEach {
        removeItemDecoration(it)
    }
    this.addItemDecoration(decoration)
}

fun GridLayoutManager.withAdapter(adapter: ItemHolderIndexing): GridLayoutManager {
    // Replaces any existing lookup and passes the span count that is current at this call.
    spanSizeLookup = GridSpanSizeLookup(adapter = adapter, spanCount = spanCount)
    return this
}

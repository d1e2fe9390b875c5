/*
 * Gives each grid position the span size its item holder reports for the current span count,
 * falling back to one span when no holder exists.
 */
package com.zenlevo.hermes.nav

import androidx.recyclerview.widget.GridLayoutManager
import com.zenlevo.hermes.viewmodel.ItemHolderIndexing

class GridSpanSizeLookup(
  val adapter: ItemHolderIndexing,
  val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
  init {
    isSpanIndexCacheEnabled = true
  }

  override fun getSpanSize(position: Int): Int {
    return adapter.getItemHolderOrNullAt(position)?.getGridSpanSize(spanCount)
      ?: 1
  }
}

/*
 * Works out where a RecyclerView child sits in a grid or single-column layout, ignoring the first
 * extraCount positions. For a GridLayoutManager it uses the span lookup to find the column count
 * at the item's width, the total row count, the item's row and its column. For any other layout
 * manager it treats each item as its own row in one column. The four values go into LayoutResult
 * in that order.
 */
package com.zenlevo.hermes.utils

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun getLayoutResult(
    parent: RecyclerView,
    view: View,
    state: RecyclerView.State,
    extraCount: Int
): LayoutResult? {

    val itemCount = state.itemCount
    val position = parent.getChildLayoutPosition(view)
    // Positions before extraCount are leading extras and get no result.
    val adapterPosition = position - extraCount
    if (adapterPosition < 0) {
        return null
    }

    parent.layoutManager.let {
        if (it is GridLayoutManager) {
            val spanCount = it.spanCount
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanSizeLookup = it.spanSizeLookup
            // Example: spanCount 2, 7 items of span 1, extraCount 1: the last item's group is 3,
            // plus 1 is 4, minus group 0 of position 0, giving 4.
            val maxRow = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount) + 1 -
                    if (extraCount > 0)
                        spanSizeLookup.getSpanGroupIndex(extraCount - 1, spanCount)
                    else
                        0

            val spanSize  = layoutParams.spanSize
            // Dividing by spanSize counts columns in units of the item's own width. For example,
            // spanCount 4, spanSize 2, spanIndex 2 gives column 1 of 2.
            val spanIndex = layoutParams.spanIndex / spanSize
            val row       = spanSizeLookup.getSpanGroupIndex(position, spanCount)
            val columnCount = spanCount / spanSize
            return LayoutResult(columnCount, maxRow, row, spanIndex)
        } else {
            return LayoutResult(1, state.itemCount - extraCount, adapterPosition, 0)
        }
    }
}

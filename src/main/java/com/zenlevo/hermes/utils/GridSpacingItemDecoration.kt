/*
 * Spaces grid items evenly in both directions using the column count, row count, row and column
 * from getLayoutResult, and leaves offsets untouched when that result is null. Columns share the
 * horizontal space and rows share the vertical space, so every item gets the same total inset.
 * Outer edges keep edgeInsets, and neighbours are separated by interItemSpacing and lineSpacing.
 */
package com.zenlevo.hermes.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

//Inter Space, Line Space, Edge Insets
class GridSpacingItemDecoration(
    private val interItemSpacing: Int,
    private val lineSpacing: Int,
    private val edgeInsets: Rect,
    private val offset: Int = 0,
    private val hideFirstLineTopSpacing: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutResult =
            getLayoutResult(parent, view, state, offset) ?: return
        val (columnCount, totalRows, row, col) = layoutResult

        if (totalRows == 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }

        val hTotalSpace = interItemSpacing * (columnCount - 1) +
                edgeInsets.left +
                edgeInsets.right
        val hQuota = (hTotalSpace / columnCount)

        val vTotalSpace = lineSpacing * (totalRows - 1) +
                edgeInsets.top +
                edgeInsets.bottom
        val vQuota = (vTotalSpace / totalRows)

        outRect.left = (interItemSpacing - hQuota) * col + edgeInsets.left
        outRect.right = (hQuota) - outRect.left

        // The vertical split mirrors the column split. For example, lineSpacing 8, top and bottom
        // insets 16, and 3 rows give vQuota 16 and top/bottom of 16/0, 8/8 and 0/16.
        outRect.top = (lineSpacing - vQuota) * row + edgeInsets.top
        outRect.bottom = vQuota - outRect.top

        // Only the first row has its top zeroed; every bottom keeps the shared split.
        if (hideFirstLineTopSpacing && row == 0) {
            outRect.top = 0
        }
    }
}

/*
 * Spaces a grid with the same column and row split as GridSpacingItemDecoration, but passes no
 * leading-item offset to getLayoutResult. It can also replace the computed top and bottom of every
 * item with fixed values.
 */
package com.zenlevo.hermes.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

//Inter Space, Line Space, Edge Insets
class GridSpacingItemDecorationForFolder(
    private val interItemSpacing: Int,
    private val lineSpacing: Int,
    private val edgeInsets: Rect,
    private val staticTop: Int = -1,
    private val staticBottom: Int = -1,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutResult =
            getLayoutResult(parent, view, state, 0) ?: return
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

        // Only positive values count as set, so the default -1 and also 0 fall back to the
        // row-based split.
        if (staticTop > 0) {
            outRect.top = staticTop
        } else {
            outRect.top = (lineSpacing - vQuota) * row + edgeInsets.top
        }

        if (staticBottom > 0) {
            outRect.bottom = staticBottom
        } else {
            // When staticTop is set but staticBottom is not, the bottom is still derived from the
            // fixed top. For example, vQuota 16 with staticTop 4 gives a bottom of 12 on every
            // row.
            outRect.bottom = vQuota - outRect.top
        }
    }
}

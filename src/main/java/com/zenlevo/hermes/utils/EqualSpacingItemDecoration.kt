package com.zenlevo.hermes.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads items so the gap between neighbours is one inset, not two. A displayMode of -1 is resolved
 * from the LayoutManager on first use and then kept.
 */
class EqualSpacingItemDecoration(
    private val edgeInsets: Rect,
    private var displayMode: Int = -1,
) : RecyclerView.ItemDecoration() {
    constructor(spacing: Int, displayMode: Int = -1)
            : this(Rect(spacing, spacing, spacing, spacing), displayMode)

    // determine display mode from LayoutManager
    private fun resolveDisplayMode(layoutManager: RecyclerView.LayoutManager): Int =
        when {
            // Checked first because GridLayoutManager is also a LinearLayoutManager and would
            // otherwise fall into the horizontal or vertical branch.
            layoutManager is GridLayoutManager -> GRID
            layoutManager.canScrollHorizontally() -> HORIZONTAL
            else -> VERTICAL
        }

    // set the item's spacing from the edge insets
    private fun setSpacingForDirection(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager,
        position: Int,
        itemCount: Int,
    ) {
        // resolve display mode if it's not set (-1)
        if (displayMode == -1) displayMode = resolveDisplayMode(layoutManager)
        // only a LinearLayoutManager can be reversed
        val reverseLayout = (layoutManager as? LinearLayoutManager)?.reverseLayout ?: false

        when (displayMode) {
            HORIZONTAL -> {
                outRect.left = edgeInsets.left
                // Only the item at the right end gets a right inset, so each gap between items is
                // one left inset wide. That is the last position normally, and position 0 when
                // reversed.
                outRect.right = if (position == (if (reverseLayout) 0 else itemCount - 1)) edgeInsets.right else 0
                outRect.top = edgeInsets.top
                outRect.bottom = edgeInsets.bottom
            }
            VERTICAL -> {
                // inverse if we are in reverse mode
                outRect.left = edgeInsets.left
                outRect.right = edgeInsets.right
                // Only the item at the bottom gets a bottom inset, so each gap between items is one
                // top inset wide. That is the last position normally, and position 0 when reversed.
                outRect.top = edgeInsets.top
                outRect.bottom =
                    if (reverseLayout) {
                        if (position == 0) edgeInsets.bottom else 0
                    } else {
                        if (position == itemCount - 1) edgeInsets.bottom else 0
                    }
            }
            GRID -> {
                // With GRID forced on a non-grid manager, outRect is left unchanged.
                if (layoutManager is GridLayoutManager) {
                    val cols = layoutManager.spanCount
                    // Ceiling division: 7 items in 3 columns gives 3 rows, so positions 6 and up
                    // get the bottom inset.
                    val rows = (itemCount + cols - 1) / cols
                    outRect.left = edgeInsets.left
                    outRect.right = if (position % cols == cols - 1) edgeInsets.right else 0
                    outRect.top = edgeInsets.top
                    outRect.bottom = if (position / cols == rows - 1) edgeInsets.bottom else 0
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        val itemCount = state.itemCount
        // set spacing based on its position
        setSpacingForDirection(outRect, parent.layoutManager!!, position, itemCount)
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GRID = 2
    }
}

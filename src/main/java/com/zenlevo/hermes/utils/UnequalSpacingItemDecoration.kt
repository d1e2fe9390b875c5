/*
 * Gives RecyclerView items per-side offsets: getItemOffsets reads the item's adapter position, the
 * item count and the layout manager, then setSpacingForDirection writes outRect. Outer-edge items
 * get margin insets on their outer sides, and each inner gap gets edge insets from only one
 * neighbour. A displayMode of -1 is resolved from the first layout manager seen and then kept.
 */
package com.zenlevo.hermes.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * displayMode is -1 for automatic choice, or HORIZONTAL, VERTICAL or GRID to force a layout.
 */
class UnequalSpacingItemDecoration
(
    private val edgeInsets: Rect,
    private val marginInsets: Rect,
    private var displayMode: Int = -1,
) : RecyclerView.ItemDecoration() {

    /**
     * The spacing is used between items.
     * The margin is used at the outer edges of the first and last items
     */
    constructor(
        spacing: Int,
        margin: Int,
        displayMode: Int = -1
    ) : this(
        Rect(spacing, spacing, spacing, spacing),
        Rect(margin, margin, margin, margin),
        displayMode
    )

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GRID = 2
    }

    // GridLayoutManager is tested first because, being a LinearLayoutManager, it would otherwise
    // be mapped by its scroll direction.
    private fun resolveDisplayMode(layoutManager: RecyclerView.LayoutManager): Int {
        if (layoutManager is GridLayoutManager) return GRID

        return when (layoutManager.canScrollHorizontally()) {
            true -> HORIZONTAL
            false -> VERTICAL
        }
    }

    // Because displayMode is overwritten once resolved, moving this decoration to a different
    // layout manager keeps the first mode.
    private fun setSpacingForDirection(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager,
        position: Int,
        itemCount: Int
    ) {
        // Resolve display mode automatically
        if (displayMode == -1) displayMode = resolveDisplayMode(layoutManager)

        // Handle reverse layout
        val reverseLayout = when(layoutManager) {
            is LinearLayoutManager -> layoutManager.reverseLayout
            else -> false
        }

        when (displayMode) {
            HORIZONTAL -> {
                // With reverseLayout, position 0 is drawn at the right end, so the first and last roles swap.
                val firstItem = !reverseLayout && position == 0 || reverseLayout && position == itemCount - 1
                val lastItem = !reverseLayout && position == itemCount - 1 || reverseLayout && position == 0

                // No more top/bottom margins in HORIZONTAL display mode
                outRect.left = if (firstItem) marginInsets.left else edgeInsets.left
                // Only the last item gets a right offset, so each gap between neighbours is
                // edgeInsets.left alone.
                outRect.right = if (lastItem) marginInsets.right else 0 // Add margin only for last item
                outRect.top = edgeInsets.top
                outRect.bottom = edgeInsets.bottom
            }
            VERTICAL -> {
                val firstItem = !reverseLayout && position == 0 || reverseLayout && position == itemCount - 1
                val lastItem = !reverseLayout && position == itemCount - 1 || reverseLayout && position == 0

                // No more left/right margins in VERTICAL display mode
                outRect.left = edgeInsets.left
                outRect.right = edgeInsets.right
                outRect.top = if (firstItem) marginInsets.top else 0
                // The top is 0 except on the first item, so each inner gap is edgeInsets.bottom
                // alone.
                outRect.bottom = if (lastItem) marginInsets.bottom else edgeInsets.bottom
            }
            GRID -> {
                // A forced GRID mode with a non-grid layout manager leaves outRect as passed in.
                if (layoutManager !is GridLayoutManager) return // Safe type checking

                val spanCount = layoutManager.spanCount
                val leftItem = position % spanCount == 0
                val rightItem = position % spanCount == spanCount - 1
                val topItem = position / spanCount == 0
                // Rows are position / spanCount: with spanCount 3 and itemCount 7 the last row is
                // (7-1)/3 = 2, so only position 6 is a bottom item, and position 4 (4 % 3 = 1) is
                // neither left nor right.
                val bottomItem = position / spanCount == (itemCount - 1) / spanCount

                outRect.left = if (leftItem) marginInsets.left else edgeInsets.left
                outRect.right = if (rightItem) marginInsets.right else 0
                outRect.top = if (topItem) marginInsets.top else edgeInsets.top
                outRect.bottom = if (bottomItem) marginInsets.bottom else 0
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).absoluteAdapterPosition
        val itemCount = state.itemCount
        // A layout manager must be set before offsets are requested, or this throws.
        val layoutManager = parent.layoutManager!!

        setSpacingForDirection(outRect, layoutManager, position, itemCount)
    }
}

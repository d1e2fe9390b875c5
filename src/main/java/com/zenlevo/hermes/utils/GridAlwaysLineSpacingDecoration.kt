/*
 * Computes per-item offsets for a grid, or a single column when the layout manager is not a
 * GridLayoutManager, and skips the first offset adapter positions. Horizontal space is split so
 * that every column gets the same total inset, with edgeInsets.left and edgeInsets.right kept at
 * the outer edges. Vertically, each item only gets a fixed lineSpacing below it.
 */
package com.zenlevo.hermes.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

//Horizontal Space, Vertical Space, Edge Insets
class GridAlwaysLineSpacingDecoration(
    private val interItemSpacing: Int,
    private val lineSpacing: Int,
    private val edgeInsets: Rect,
    private val offset: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val columnCount = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                lm.spanCount
            }
            else -> 1
        }

        // This is ceiling division over the items after the offset. For example, 7 items with
        // offset 1 and 3 columns gives (6 + 2) / 3 = 2 rows. It is zero when no items remain past
        // the offset.
        val totalRows = (state.itemCount - offset + columnCount - 1) / columnCount

        if (totalRows == 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }

        // This value is negative for positions before the offset and for RecyclerView.NO_POSITION
        // (-1), which is returned for a view not bound to an adapter item. Both cases get an empty
        // inset.
        val decoration = parent.getChildAdapterPosition(view) - offset
        if (decoration < 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val row = decoration / columnCount
        val col = decoration % columnCount

        // each column gets an equal share of the total horizontal space
        val hTotalSpace = interItemSpacing * (columnCount - 1) +
                edgeInsets.left +
                edgeInsets.right
        val hQuota = (hTotalSpace / columnCount)

        val vTotalSpace = lineSpacing * (totalRows - 1) +
                edgeInsets.top +
                edgeInsets.bottom
        val vQuota = (vTotalSpace / totalRows)

        // Example: spacing 10, edge insets 20 and 20, and 3 columns give hTotalSpace 60 and hQuota
        // 20. Left/right is then 20/0, 10/10 and 0/20, so each item loses 20, the edges keep 20
        // and neighbours are 10 apart. hQuota is truncated, so any remainder of hTotalSpace not
        // divisible by columnCount is dropped.
        outRect.left = (interItemSpacing - hQuota) * col + edgeInsets.left
        outRect.right = (hQuota) - outRect.left
        // Every row, including the last, gets lineSpacing below it, and top is not assigned here.
        outRect.bottom = lineSpacing

        "ChatPermissionSettingFragment listView TotalItem ${state.itemCount}".d()
        "ChatPermissionSettingFragment decoration $decoration".d()

        "ChatPermissionSettingFragment hTotalSpace $hTotalSpace".d()
        "ChatPermissionSettingFragment hQuota $hQuota".d()
        "ChatPermissionSettingFragment vTotalSpace $vTotalSpace".d()
        "ChatPermissionSettingFragment vQuota $vQuota".d()

        "ChatPermissionSettingFragment outRect.top ${outRect.top}".d()
        "ChatPermissionSettingFragment outRect.bottom ${outRect.bottom}".d()
        "ChatPermissionSettingFragment outRect.left ${outRect.left}".d()
        "ChatPermissionSettingFragment outRect.right ${outRect.right}".d()

        "ChatPermissionSettingFragment row $row".d()
        "ChatPermissionSettingFragment col $col".d()

        "ChatPermissionSettingFragment edgeInsets $edgeInsets".d()
        "ChatPermissionSettingFragment totalRows $totalRows".d()
        "ChatPermissionSettingFragment isPreLayout ${state.isPreLayout}".d()
        "ChatPermissionSettingFragment isMeasuring ${state.isMeasuring}".d()
        "ChatPermissionSettingFragment ____________________".d()
    }
}

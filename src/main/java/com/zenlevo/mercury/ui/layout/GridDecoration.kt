/*
 * Spaces RecyclerView items by giving every item a top gap of lineSpacing and half of hPadding on
 * each side.
 */
package com.zenlevo.mercury.ui.layout

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridDecoration(
    private val hPadding: Int,
    val lineSpacing: Int,
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = lineSpacing
        // Halved per side so two neighbours together leave hPadding between them; an odd value
        // loses one pixel to integer division.
        outRect.left = hPadding/2
        outRect.right = hPadding/2
    }
}

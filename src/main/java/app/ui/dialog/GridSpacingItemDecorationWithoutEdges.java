/*
 * Item decoration that spaces grid cells evenly between columns and rows, leaving no gap on the
 * outer edges.
 */
package app.ui.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecorationWithoutEdges extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    public GridSpacingItemDecorationWithoutEdges(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // Each column's left and right shares add up to the full spacing between neighbours:
        // spanCount 3 and spacing 12 give columns (0,8), (4,4) and (8,0).
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only rows after the first get a top gap, so the top edge stays flush.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}

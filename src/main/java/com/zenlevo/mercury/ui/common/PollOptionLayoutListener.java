/*
 * Layout change listener for a poll option cell that hands the view and its new and old bounds to
 * the cell view holder's layout handler.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class PollOptionLayoutListener implements View.OnLayoutChangeListener {
    public final PollOptionCellViewHolder holder;
    /**
     * Stored for selection in onLayoutChange, but every id, 0 through 4 and the default, calls the
     * same handler with identical arguments, so instances behave alike apart from the holder they
     * carry.
     */
    public final int id;

    public PollOptionLayoutListener(PollOptionCellViewHolder pollOptionCellViewHolder, int i) {
        this.id = i;
        this.holder = pollOptionCellViewHolder;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.id) {
            case 0:
                PollOptionCellViewHolder.onOptionLayoutChange(this.holder, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 1:
                PollOptionCellViewHolder.onOptionLayoutChange(this.holder, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 2:
                PollOptionCellViewHolder.onOptionLayoutChange(this.holder, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 3:
                PollOptionCellViewHolder.onOptionLayoutChange(this.holder, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 4:
                PollOptionCellViewHolder.onOptionLayoutChange(this.holder, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                PollOptionCellViewHolder.onOptionLayoutChange(this.holder, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
        }
    }
}

/*
 * Dispatches clicks on a poll option cell to one of three handlers, each of which receives the
 * view holder, the cell's data holder and the clicked view.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class OptionCellClickListener implements View.OnClickListener {
    public final OptionCellHolder cellHolder;
    public final OptionCellViewHolder viewHolder;
    public final int id;

    public OptionCellClickListener(OptionCellViewHolder optionCellViewHolder, OptionCellHolder optionCellHolder, int i) {
        this.id = i;
        this.viewHolder = optionCellViewHolder;
        this.cellHolder = optionCellHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        // Id 0 goes to the cell click handler, id 1 to the media handler and any other id to the
        // remove handler, so one holder pair is wired up by creating one listener per id.
        if (i == 0) {
            OptionCellViewHolder.onCellClick(this.viewHolder, this.cellHolder, view);
        } else if (i != 1) {
            OptionCellViewHolder.onRemoveClick(this.viewHolder, this.cellHolder, view);
        } else {
            OptionCellViewHolder.onMediaClick(this.viewHolder, this.cellHolder, view);
        }
    }
}

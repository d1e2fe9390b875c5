/*
 * Sends clicks on a poll option cell to one of five static PollOptionCellViewHolder handlers, each
 * given the option cell, the view holder and the clicked view. The selector is fixed at
 * construction, so one instance always calls the same handler.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class PollOptionClickListener implements View.OnClickListener {
    public final int selector;
    public final PollOptionCellHolder optionCell;
    public final PollOptionCellViewHolder viewHolder;

    /**
     * Shorthand constructor that fixes the selector at 0, the head-image handler.
     */
    public PollOptionClickListener(PollOptionCellHolder optionCell, PollOptionCellViewHolder viewHolder) {
        this.selector = 0;
        this.optionCell = optionCell;
        this.viewHolder = viewHolder;
    }

    /**
     * Takes the view holder before the option cell, the reverse of the two-argument constructor's
     * order, so the arguments are easy to swap by mistake.
     */
    public PollOptionClickListener(PollOptionCellViewHolder viewHolder, PollOptionCellHolder optionCell, int selector) {
        this.selector = selector;
        this.viewHolder = viewHolder;
        this.optionCell = optionCell;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 3 map to the head-image, voted-option, voters and vote handlers; 4 and
        // any value outside 0 to 3 reach the result handler.
        switch (selector) {
            case 0:
                PollOptionCellViewHolder.onBindHeadImageClick(optionCell, viewHolder, view);
                return;
            case 1:
                PollOptionCellViewHolder.onBindVotedOptionClick(optionCell, viewHolder, view);
                return;
            case 2:
                PollOptionCellViewHolder.onBindVotersClick(optionCell, viewHolder, view);
                return;
            case 3:
                PollOptionCellViewHolder.onBindVoteClick(optionCell, viewHolder, view);
                return;
            default:
                PollOptionCellViewHolder.onBindResultClick(optionCell, viewHolder, view);
                return;
        }
    }
}

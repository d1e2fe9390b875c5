/*
 * Forwards a long press on a poll option cell to PollOptionCellViewHolder with the captured holder
 * and the pressed view, returning that handler's boolean as whether the press was consumed.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;

public final class PollOptionLongClickListener
implements View.OnLongClickListener {
    public final int selector;
    public final PollOptionCellHolder holder;

    public PollOptionLongClickListener(PollOptionCellHolder pollOptionCellHolder, int n) {
        this.selector = n;
        this.holder = pollOptionCellHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int n = this.selector;
        return PollOptionCellViewHolder.onBindLongClick(this.holder, view);
    }
}

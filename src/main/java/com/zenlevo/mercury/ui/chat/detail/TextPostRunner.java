/*
 * Runnable that carries a TextView into one of three screens' text adjustments, chosen by the
 * index fixed at construction. Index 0 fits the party offline title, 1 runs the role detail
 * fragment's data binding step, and any other index runs the role detail view holder's role
 * binding step.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.widget.TextView;

public final class TextPostRunner implements Runnable {
    public final int index;
    public final TextView view;

    public TextPostRunner(TextView textView, int i) {
        this.index = i;
        this.view = textView;
    }

    @Override
    public final void run() {
        int i = this.index;
        TextView textView = this.view;
        switch (i) {
            case 0:
                PartyOfflineFragment.fitTitleText$lambda$8(textView);
                return;
            case 1:
                RoleDetailFragment.bindData$lambda$18$lambda$17(textView);
                return;
            default:
                RoleDetailViewHolder.bindRole$lambda$4$lambda$3(textView);
                return;
        }
    }
}

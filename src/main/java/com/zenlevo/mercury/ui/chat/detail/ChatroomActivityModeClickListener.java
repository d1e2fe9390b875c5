/*
 * Routes clicks for a ChatroomActivityModeDialog to one of three static handlers, chosen by the
 * kind fixed at construction. Each handler receives the dialog and the clicked view.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.view.View;

public final class ChatroomActivityModeClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatroomActivityModeDialog target;

    public ChatroomActivityModeClickListener(ChatroomActivityModeDialog chatroomActivityModeDialog, int i) {
        this.kind = i;
        this.target = chatroomActivityModeDialog;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 have their own handlers; 2 and any other value share the third, so a new
        // handler needs its own case before default.
        switch (this.kind) {
            case 0:
                ChatroomActivityModeDialog.onViewCreated$lambda$2$lambda$0(this.target, view);
                return;
            case 1:
                ChatroomActivityModeDialog.onViewCreated$lambda$2$lambda$1(this.target, view);
                return;
            default:
                ChatroomActivityModeDialog.onViewCreated$lambda$2$lambda$2(this.target, view);
                return;
        }
    }
}

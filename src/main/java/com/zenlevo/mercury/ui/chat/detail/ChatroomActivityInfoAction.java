/*
 * Turns a ChatroomActivityInfoDialog plus an index into a one-argument function taking a View,
 * routing each call to one of three static dialog handlers.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;

public final class ChatroomActivityInfoAction implements Function1 {
    public final int index;
    public final ChatroomActivityInfoDialog dialog;

    public ChatroomActivityInfoAction(ChatroomActivityInfoDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    // Forwards to the dialog callback selected by index.
    @Override
    public final Object invoke(Object p0) {
        int index = this.index;
        ChatroomActivityInfoDialog dialog = this.dialog;
        // The cast runs before the switch, so a non-View argument fails for every index, not only
        // in one branch.
        View view = (View) p0;
        switch (index) {
            case 0:
                return ChatroomActivityInfoDialog.handleView(dialog, view);
            case 1:
                return ChatroomActivityInfoDialog.handleActionView(dialog, view);
            default:
                return ChatroomActivityInfoDialog.handleInfoView(dialog, view);
        }
    }
}

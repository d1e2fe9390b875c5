/*
 * One-argument function that dispatches on kind to one of four static helpers, casting the
 * argument to the type each helper expects.
 */
package com.zenlevo.mercury.ui.chat;

import com.zenlevo.mercury.ui.chat.detail.ImePanel;
import com.zenlevo.mercury.ui.chat.detail.Reply;

import kotlin.jvm.functions.Function1;

public final class ChatActionFunction implements Function1 {
    public final int kind;

    public ChatActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        int k = this.kind;
        // Kinds 0 and 1 take panel and reply values. Kind 2 and every other value take a
        // FunctionUnits.Unit, so an unknown kind builds the IME panel state view model. A
        // mismatched argument throws ClassCastException at the cast.
        switch (k) {
            case 0:
                return AbstractChatroomKt.isImeShown((ImePanel) p1);
            case 1:
                return AbstractChatroomKt.asMessageReply((Reply) p1);
            case 2:
                return VoiceInputFragment.createRecordingViewModel((FunctionUnits.Unit) p1);
            default:
                return VoiceInputFragment.createImePanelStateViewModel((FunctionUnits.Unit) p1);
        }
    }
}

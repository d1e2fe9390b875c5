/*
 * Supplies one of five values tied to the RtcFragment on demand as a no-argument function,
 * selected by kind. Kind 0 gives the sender id, 1 the client, 2 the chat view model, 3 the
 * chatroom view model, and any other kind the rtm thread model. Every invoke repeats the accessor
 * call.
 */
package com.zenlevo.mercury.ui.chat.detail;

public final class RtcFragmentThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RtcFragment fragment;

    public RtcFragmentThunk(RtcFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        RtcFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return RtcFragment.senderIdOf(fragment);
            case 1:
                return RtcFragment.rtcClientOf(fragment);
            case 2:
                return RtcFragment.chatViewModelOf(fragment);
            case 3:
                return RtcFragment.chatroomViewModelOf(fragment);
            default:
                return RtcFragment.rtmThreadModelOf(fragment);
        }
    }
}

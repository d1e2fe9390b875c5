/*
 * Produces values for the role detail fragment on demand as a no-argument function: kind 0 gives
 * the sender id, kind 1 the chat, and any other kind the audio player. Each invoke calls the
 * fragment's static accessor again and returns its result.
 */
package com.zenlevo.mercury.ui.chat.detail;

public final class RoleDetailFragmentThunk implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RoleDetailFragment fragment;

    public RoleDetailFragmentThunk(RoleDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        RoleDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return RoleDetailFragment.loadSenderId(fragment);
            case 1:
                return RoleDetailFragment.loadChat(fragment);
            default:
                return RoleDetailFragment.lazyAudioPlayer(fragment);
        }
    }
}

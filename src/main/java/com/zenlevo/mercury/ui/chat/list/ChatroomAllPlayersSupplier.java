/*
 * Wraps two no-argument static callbacks of ChatroomAllPlayersFragment as a Kotlin Function0 bound
 * to one fragment; the selector given to the constructor picks which one invoke calls.
 */
package com.zenlevo.mercury.ui.chat.list;

import kotlin.jvm.functions.Function0;

public final class ChatroomAllPlayersSupplier implements Function0 {
    public ChatroomAllPlayersSupplier(ChatroomAllPlayersFragment fragment, int selector) {
        this.switching_field = selector;
        this.fragment = fragment;
    }

    public final int switching_field;
    public final ChatroomAllPlayersFragment fragment;

    @Override
    public final Object invoke() {
        // Only selector 0 reaches the first callback; every other value, negative included, runs
        // the default.
        switch (this.switching_field) {
            case 0:
                return ChatroomAllPlayersFragment.createPlayerListLambda13(this.fragment);
            default:
                return ChatroomAllPlayersFragment.createPlayerListLambda10(this.fragment);
        }
    }
}

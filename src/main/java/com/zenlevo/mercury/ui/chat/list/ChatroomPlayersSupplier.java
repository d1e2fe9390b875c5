/*
 * Wraps three no-argument static callbacks of ChatroomPlayersFragment as a Kotlin Function0 bound
 * to one fragment, with the callback chosen by a selector fixed at construction.
 */
package com.zenlevo.mercury.ui.chat.list;

import kotlin.jvm.functions.Function0;

public final class ChatroomPlayersSupplier implements Function0 {
    public ChatroomPlayersSupplier(ChatroomPlayersFragment fragment, int selector) {
        this.switching_field = selector;
        this.fragment = fragment;
    }

    public final int switching_field;
    public final ChatroomPlayersFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return ChatroomPlayersFragment.onViewCreatedLambda6(this.fragment);
            case 1:
                return ChatroomPlayersFragment.onViewCreatedLambda4(this.fragment);
            // Selector 2 and any value other than 0 and 1 end here, so out-of-range selectors do
            // not fail.
            default:
                return ChatroomPlayersFragment.onViewCreatedLambda3(this.fragment);
        }
    }
}

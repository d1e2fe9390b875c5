/*
 * Wraps a ChatAllInUseRolesFragment and a fixed index into a no-argument Kotlin function, so one
 * class can stand for two different fragment callbacks; invoke picks the callback on each call
 * from the stored index.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function0;

public final class ChatAllInUseRolesSupplier implements Function0 {
    public final int index;
    public final ChatAllInUseRolesFragment fragment;

    public ChatAllInUseRolesSupplier(ChatAllInUseRolesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke() {
        int index = this.index;
        ChatAllInUseRolesFragment fragment = this.fragment;
        switch (index) {
            case 0:
                return ChatAllInUseRolesFragment.handleRoles(fragment);
            // Every index other than 0, negatives included, lands here.
            default:
                return ChatAllInUseRolesFragment.handleRolesAction(fragment);
        }
    }
}

/*
 * Wraps two no-argument static callbacks of MyChatSearchFragment as a Kotlin Function0 bound to
 * one fragment, picked by a selector fixed at construction.
 */
package com.zenlevo.mercury.ui.chat.list;

import kotlin.jvm.functions.Function0;

public final class MyChatSearchSupplier implements Function0 {
    public MyChatSearchSupplier(MyChatSearchFragment fragment, int selector) {
        this.switching_field = selector;
        this.fragment = fragment;
    }

    public final int switching_field;
    public final MyChatSearchFragment fragment;

    @Override
    public final Object invoke() {
        // Only 0 is tested, so any other selector runs the default callback.
        switch (this.switching_field) {
            case 0:
                return MyChatSearchFragment.createSearchSourceLambda8(this.fragment);
            default:
                return MyChatSearchFragment.createSearchHistoryLambda5(this.fragment);
        }
    }
}

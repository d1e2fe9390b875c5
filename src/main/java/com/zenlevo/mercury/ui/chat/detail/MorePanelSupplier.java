/*
 * Binds a MorePanelFragment and an index into a no-argument Kotlin function whose invoke calls one
 * of three static fragment handlers and returns its result.
 */
package com.zenlevo.mercury.ui.chat.detail;

import kotlin.jvm.functions.Function0;

public final class MorePanelSupplier implements Function0 {
    public final int index;
    public final MorePanelFragment fragment;

    public MorePanelSupplier(MorePanelFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    // Forwards to the fragment callback selected by index.
    @Override
    public final Object invoke() {
        int index = this.index;
        MorePanelFragment fragment = this.fragment;
        switch (index) {
            case 0:
                return MorePanelFragment.handlePanel(fragment);
            case 1:
                return MorePanelFragment.handlePanelAction(fragment);
            // Indexes 0 and 1 are matched exactly; 2 or any other value, such as 7, falls through
            // to the close handler.
            default:
                return MorePanelFragment.handlePanelClose(fragment);
        }
    }
}

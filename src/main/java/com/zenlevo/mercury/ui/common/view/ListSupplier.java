/*
 * A no-argument supplier that passes the list given at construction to one of two StickerBounceKt
 * restore routines, with kind 0 choosing the alternate one, and returns that routine's result.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class ListSupplier implements Function0 {
    public final List items;
    public final int kind;

    public ListSupplier(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StickerBounceKt.restoreClipStatesAlt(this.items);
            default:
                return StickerBounceKt.restoreClipStates(this.items);
        }
    }
}

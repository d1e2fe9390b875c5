/*
 * Clears a toast held by the captured Pair2 target on a no-argument call: selector 0 uses
 * MercuryHudKt.clearToast, every other selector uses clearCustomToast.
 */
package com.zenlevo.mercury.ui.common;

import FunctionUnits.Pair2;
import kotlin.jvm.functions.Function0;

public final class HudDispatchFunction0 implements Function0 {
    public final int selector;
    public final Pair2 target;

    public HudDispatchFunction0(Pair2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MercuryHudKt.clearToast(target);
            default:
                return MercuryHudKt.clearCustomToast(target);
        }
    }
}

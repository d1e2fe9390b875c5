/*
 * A no-argument supplier that drives a spinner HUD through one of four SpinnerKt routines, two
 * named for showing and two for dismissing, with kind choosing which.
 */
package com.zenlevo.mercury.ui.common.view;

import kotlin.jvm.functions.Function0;

import com.zenlevo.mercury.ui.common.MercurySpinnerHud;

public final class SpinnerSupplier implements Function0 {
    public final MercurySpinnerHud hud;
    public final int kind;

    public SpinnerSupplier(MercurySpinnerHud hud, int kind) {
        this.kind = kind;
        this.hud = hud;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SpinnerKt.showHudAction(this.hud);
            case 1:
                return SpinnerKt.dismissHudCallback(this.hud);
            case 2:
                return SpinnerKt.showHudCallback(this.hud);
            // Kind 3 and any value outside the listed cases end here and call the dismiss action.
            default:
                return SpinnerKt.dismissHudAction(this.hud);
        }
    }
}

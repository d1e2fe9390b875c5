/*
 * Wraps two no-argument static functions of SilentActivityCountDownDialog as a Kotlin Function0
 * bound to one dialog, with the function picked by a selector fixed at construction.
 */
package com.zenlevo.mercury.ui.chat.dialog;

import kotlin.jvm.functions.Function0;

public final class DialogStateSupplier implements Function0 {
    public DialogStateSupplier(SilentActivityCountDownDialog dialog, int selector) {
        this.switching_field = selector;
        this.dialog = dialog;
    }

    public final int switching_field;
    public final SilentActivityCountDownDialog dialog;

    @Override
    public final Object invoke() {
        // Only 0 is tested, so every nonzero selector, negative included, resolves the thread
        // model.
        switch (this.switching_field) {
            case 0:
                return SilentActivityCountDownDialog.resolveRtmVMStoreLambda7(this.dialog);
            default:
                return SilentActivityCountDownDialog.resolveRtmThreadModelLambda6(this.dialog);
        }
    }
}

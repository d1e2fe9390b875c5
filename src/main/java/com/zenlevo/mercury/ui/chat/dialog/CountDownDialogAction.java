/*
 * Wraps six static callbacks of SilentActivityCountDownDialog as a Kotlin one-argument function
 * bound to one dialog, with the callback picked by a selector given at construction. Selectors 0,
 * 1 and the default branch cast the argument to Integer, while 2 to 4 cast it to
 * ProgressTextButton. The caller must therefore pass the type that matches the selector, or invoke
 * throws ClassCastException.
 */
package com.zenlevo.mercury.ui.chat.dialog;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.view.ProgressTextButton;

public final class CountDownDialogAction implements Function1 {
    public CountDownDialogAction(SilentActivityCountDownDialog dialog, int selector) {
        this.switching_field = selector;
        this.dialog = dialog;
    }

    public final int switching_field;
    public final SilentActivityCountDownDialog dialog;

    @Override
    public final Object invoke(Object arg) {
        switch (this.switching_field) {
            case 0:
                return SilentActivityCountDownDialog.onViewCreatedLambda4(this.dialog, (Integer) arg);
            case 1:
                return SilentActivityCountDownDialog.onViewCreatedLambda2(this.dialog, (Integer) arg);
            case 2:
                return SilentActivityCountDownDialog.onViewCreatedLambda1(this.dialog, (ProgressTextButton) arg);
            case 3:
                return SilentActivityCountDownDialog.onViewCreatedLambda3(this.dialog, (ProgressTextButton) arg);
            case 4:
                return SilentActivityCountDownDialog.onViewCreatedLambda5(this.dialog, (ProgressTextButton) arg);
            // Selector 5 and any value outside 0 to 4 end here and call the same Integer callback.
            default:
                return SilentActivityCountDownDialog.onViewCreatedLambda6(this.dialog, (Integer) arg);
        }
    }
}

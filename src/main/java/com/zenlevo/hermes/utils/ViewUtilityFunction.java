/*
 * Wraps five stateless single-argument checks and helpers in one Function1, selected by opcode;
 * with no captured state, one instance per opcode can be shared.
 */
package com.zenlevo.hermes.utils;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewUtilityFunction implements kotlin.jvm.functions.Function1 {
    public final int opcode;

    public ViewUtilityFunction(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object value) {
        // Opcodes 0 and 1 cast value to View, 3 to BindingHost.ViewBinding and the default to
        // WeakReference, while 2 passes value as is.
        switch (this.opcode) {
            case 0:
                return NestedScroll.isFlingTarget((View) value);
            case 1:
                return NestedScroll.isScrollTarget((View) value);
            case 2:
                return AutoClearedValueKt.ignoreArgument(value);
            case 3:
                return ViewBindingDelegateKt.defaultCleanUp((BindingHost.ViewBinding) value);
            default:
                return WeakRefList.isCleared((WeakReference) value);
        }
    }
}

/*
 * Produces a value on demand from one captured target, choosing by kind among parent view-model
 * owner lookups for two fragment types, a bundle helper, and a wallet view-model factory for
 * session data.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;

/**
 * No-argument supplier; {@link #kind} selects the factory method applied to {@link #target}.
 */
public final class SupplierDispatcher implements Function0 {

    public final int kind;
    public final Object target;

    public SupplierDispatcher(Object l, int kind) {
        this.kind = kind;
        this.target = l;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return BottomActionFragment.getParentViewModelOwner((BottomActionFragment) target);
            case 1:
                return LinkHandlerKt.passBundle((Bundle) target);
            case 2:
                return MenuFragment.requireParentViewModelOwner((MenuFragment) target);
            // Any kind above 2, or a negative one, treats the target as SessionData.
            default:
                return SessionData.createWalletViewModel((SessionData) target);
        }
    }
}

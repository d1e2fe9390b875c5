/*
 * Resolves one of three TextLimitView values against a captured Context as a no-argument function,
 * so the lookup runs only when invoke is called and again on each call.
 */
package com.zenlevo.mercury.ui.common;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ContextSupplier
implements Function0 {
    // Picks which TextLimitView value invoke resolves.
    public final int selector;
    public final Context context;

    public ContextSupplier(Context context, int n) {
        this.selector = n;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int n = this.selector;
        // Selector 0 gives the white-40 value, 1 the warning value, and any other number the error
        // value.
        switch (n) {
            case 0:
                return TextLimitView.resolveWhite40Color(this.context);
            case 1:
                return TextLimitView.resolveWarningColor(this.context);
            default:
                return TextLimitView.resolveErrorColor(this.context);
        }
    }
}

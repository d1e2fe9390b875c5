/*
 * Reports upload progress to a progress HUD as a Function2. The first argument is unboxed to an
 * int and the second to a float, so a null or wrongly typed argument throws before the handler
 * runs.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function2;

public final class ProgressHudFunction2 implements Function2 {
    public final MercuryProgressHud hud;
    public final int id;

    public ProgressHudFunction2(MercuryProgressHud mercuryProgressHud, int i) {
        this.id = i;
        this.hud = mercuryProgressHud;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 reports poll sending progress, and any other id reports progress through the flag
        // fragment's handler.
        if (this.id != 0) {
            return FlagFragment.onUploadProgress(this.hud, ((Integer) obj).intValue(), ((Float) obj2).floatValue());
        }
        return EditPollFragment$doSend$1.onUploadProgress(this.hud, ((Integer) obj).intValue(), ((Float) obj2).floatValue());
    }
}

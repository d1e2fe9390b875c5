/*
 * Forwards progress updates that arrive as two Long counts, passing them with a captured progress
 * HUD to one of two handlers picked by kind.
 */
package com.zenlevo.mercury.ui.chat.detail;

import com.zenlevo.mercury.ui.common.MercuryProgressHud;

public final class HudProgressFunction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MercuryProgressHud hud;

    public HudProgressFunction(MercuryProgressHud hud, int kind) {
        this.kind = kind;
        this.hud = hud;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        MercuryProgressHud hud = this.hud;
        // Unboxing throws if either argument is null or not a Long. The first argument is taken as
        // uploaded and the second as total.
        long uploaded = ((Long) first).longValue();
        long total = ((Long) second).longValue();
        switch (kind) {
            case 0:
                return ManagePlayListFragment$addToPlayList$1.onUploadProgress(hud, uploaded, total);
            default:
                return ManagePlayListFragment.onPlayListProgress(hud, uploaded, total);
        }
    }
}

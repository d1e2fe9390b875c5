/*
 * Exposes three NavActivity helper bodies as no-argument functions; lambdaId picks which one runs,
 * and invoke returns that helper's result unchanged.
 */
package com.zenlevo.hermes.nav;

public final class NavActivityAction implements ContentHolder.Function0 {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final NavActivity activity;

    public NavActivityAction(NavActivity navActivity, int i) {
        this.lambdaId = i;
        this.activity = navActivity;
    }

    @Override // ContentHolder.Function0
    public final Object invoke() {
        // Id 0 maps to lambda$onCreate$1 and id 1 to lambda$onCreate$0; every other id maps to
        // lambda$initializeApp$1.
        switch (this.lambdaId) {
            case 0:
                return NavActivity.lambda$onCreate$1(this.activity);
            case 1:
                return NavActivity.lambda$onCreate$0(this.activity);
            default:
                return NavActivity.lambda$initializeApp$1(this.activity);
        }
    }
}

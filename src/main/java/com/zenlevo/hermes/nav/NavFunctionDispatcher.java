/*
 * Turns one stored target and a lambdaId into a one-argument function that forwards to a static
 * helper in ActionBarController, ActionBarImageButtonItem or InflatedViewsCache, passing the
 * target first and the call's argument second.
 */
package com.zenlevo.hermes.nav;

import DialogHosts.DialogHost;

import android.view.View;

public final class NavFunctionDispatcher implements ContentHolder.Function1 {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final Object target;

    public NavFunctionDispatcher(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // ContentHolder.Function1
    public final Object invoke(Object obj) {
        // Id 0 expects a Function2 target and a Pair2 argument; id 1 a Function3 and a MediaEvent;
        // id 2 a View and a Boolean; any other id a DialogHost and a View.
        int i = this.lambdaId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return ActionBarController.lambda$observeState$2((ContentHolder.Function2) obj2, (FunctionUnits.Pair2) obj);
            case 1:
                return ActionBarController.lambda$observeState$1((ContentHolder.Function3) obj2, (FunctionUnits.MediaEvent) obj);
            case 2:
                return ActionBarImageButtonItem.lambda$createView$0((View) obj2, (Boolean) obj);
            default:
                return InflatedViewsCache.lambda$startPreload$1((DialogHost) obj2, (View) obj);
        }
    }
}

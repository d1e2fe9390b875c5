/*
 * Stateless one-argument function that routes to one of four static lambdas by $r8$classId; ids 0
 * and 3 expect a Boolean, and ids 1 and 2 expect a View.
 */
package com.zenlevo.hermes.nav;

import android.view.View;

public final class MultiFunction implements ContentHolder.Function1 {
    public final int $r8$classId;

    public MultiFunction(int i) {
        this.$r8$classId = i;
    }

    @Override // ContentHolder.Function1
    public final Object invoke(Object obj) {
        // Holds no captured state, so any two instances with the same id behave identically.
        switch (this.$r8$classId) {
            case 0:
                return NavFragment$ensureEnterTransitionFinished$1.invoke$lambda$1((Boolean) obj);
            case 1:
                return InflatedViewsCache.invoke$lambda$1((View) obj);
            case 2:
                return InflatedViewsCache.navigateTo$lambda$1((View) obj);
            default:
                return NavFragment.onTransitionResult((Boolean) obj);
        }
    }
}

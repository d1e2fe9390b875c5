/*
 * Defers one static helper call on the captured NavFragment until invoke runs: variant 0 calls
 * getInflatedViewsCache, 1 calls resolveTransitionOwner and any other value calls
 * resolveContentView.
 */
package com.zenlevo.hermes.nav;

public final class NavFragmentProvider implements ContentHolder.Function0 {

    public final int variant;
    public final NavFragment fragment;
    public NavFragmentProvider(NavFragment navFragment, int i) {
        this.variant = i;
        this.fragment = navFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        NavFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                return InflatedViewsCacheKt.getInflatedViewsCache(fragment);
            case 1:
                return NavFragment.resolveTransitionOwner(fragment);
            default:
                return NavFragment.resolveContentView(fragment);
        }
    }
}

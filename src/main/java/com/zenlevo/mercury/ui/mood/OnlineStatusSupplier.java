/*
 * Supplies, on demand, either the view-model owner or the view-model factory for the held
 * fragment, chosen by kind.
 */
package com.zenlevo.mercury.ui.mood;

import kotlin.jvm.functions.Function0;

/**
 * 替代 Function0 匿名类.
 * kind 区分原目标: 0=ViewModel 持有者, 其他=ViewModel 工厂.
 */
public final class OnlineStatusSupplier implements Function0 {
    public final int kind;
    public final OnlineStatusListFragment fragment;

    public OnlineStatusSupplier(final OnlineStatusListFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return OnlineStatusListFragment.resolveViewModelOwner(fragment);
            // Every kind except 0, including negatives, returns the factory.
            default: return OnlineStatusListFragment.createViewModelFactory(fragment);
        }
    }
}

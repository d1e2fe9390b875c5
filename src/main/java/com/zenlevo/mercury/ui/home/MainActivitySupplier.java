/*
 * Supplies an object built from the activity: each invoke runs the MainActivity factory selected
 * by kind and returns its result. Nothing is cached here, so each call runs the factory again.
 */
package com.zenlevo.mercury.ui.home;

import kotlin.jvm.functions.Function0;

/**
 * 替代 Function0 匿名类.
 * kind 选择要调用的 MainActivity 方法.
 */
public final class MainActivitySupplier implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivitySupplier(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MainActivity.createDiceViewModel(activity);
            case 1: return MainActivity.inflateBinding(activity);
            case 2: return MainActivity.createWalletViewModel(activity);
            case 3: return MainActivity.createAppPushData(activity);
            case 4: return MainActivity.getSenderIdOf(activity);
            case 5: return MainActivity.createMiniWindowController(activity);
            // Kinds 6 and above, and any negative kind, all open the user guidelines.
            default: return MainActivity.openUserGuidelines(activity);
        }
    }
}

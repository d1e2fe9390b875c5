/*
 * Forwards a one-argument callback to the MainActivity static handler chosen by kind, always
 * passing the stored activity first. Kinds 0 and 1 expect LocalRepoTypedData.
 */
package com.zenlevo.mercury.ui.home;

import kotlin.jvm.functions.Function1;

import android.view.WindowInsets;

import com.zenlevo.mercury.ui.common.jsbridge.LocalRepoTypedData;

/**
 * 替代 Function1 匿名类.
 * kind 区分原目标: 0/1=LocalRepoTypedData 设置变化, 其他=WindowInsets.
 */
public final class MainActivityCallbackDispatcher implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallbackDispatcher(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: return MainActivity.onVibrationSettingChanged(activity, (LocalRepoTypedData) o);
            case 1: return MainActivity.onPersonalSettingChanged(activity, (LocalRepoTypedData) o);
            // Every kind other than 0 or 1, negatives included, lands here and casts its argument
            // to WindowInsets.
            default: return MainActivity.applyWindowInsets(activity, (WindowInsets) o);
        }
    }
}

package com.zenlevo.mercury.ui.home;

import kotlin.jvm.functions.Function3;

/**
 * 替代 Function3 匿名类.
 * 将 (MainActivity, String, Object) 转给 MainActivity.onAnyBroadcast.
 */
public final class MainActivityStringInvoker implements Function3 {
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Holds no state; the activity arrives as the first argument and o3 is passed on uncast.
        return MainActivity.onAnyBroadcast((MainActivity) o, (String) o2, o3);
    }
}

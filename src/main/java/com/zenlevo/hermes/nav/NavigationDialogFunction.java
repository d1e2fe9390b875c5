/*
 * Fixes two values at construction and exposes a two-argument function that passes them, followed
 * by the call's arguments, to a navigation or broadcast helper chosen by lambdaId.
 */
package com.zenlevo.hermes.nav;

import android.os.Bundle;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import kotlin.reflect.KClass;

public final class NavigationDialogFunction implements ContentHolder.Function2 {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final Object first;
    public final Object second;

    /**
     * For ids 0 and 1, obj must be a KClass and obj2 a String; for any other id, obj must be an
     * XpUsSjIZkp6WYlaSg0efdKkdr and obj2 a Function3.
     */
    public NavigationDialogFunction(int i, Object obj, Object obj2) {
        this.lambdaId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // ContentHolder.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                // Ids 0 and 1 take the same four arguments, the stored class and tag and then the
                // call's XpUsSjIZkp6WYlaSg0efdKkdr and Bundle, and differ only in which
                // NavigationKt helper runs.
                return NavigationKt.showDialogFragmentFromFragment$lambda$0((KClass) obj4, (String) obj3,
                        (XpUsSjIZkp6WYlaSg0efdKkdr) obj, (Bundle) obj2);
            case 1:
                return NavigationKt.showDialogFragment$lambda$0((KClass) obj4, (String) obj3,
                        (XpUsSjIZkp6WYlaSg0efdKkdr) obj, (Bundle) obj2);
            default:
                // The default branch reads the call's arguments as a String and an untyped value
                // rather than as a fragment and a Bundle.
                return EventBroadcasterKt$listenToAnyBroadcast$1.onCreate$lambda$0((XpUsSjIZkp6WYlaSg0efdKkdr) obj4,
                        (ContentHolder.Function3) obj3, (String) obj, obj2);
        }
    }
}

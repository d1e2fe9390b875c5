/*
 * Holds a content class, bottom-sheet options and a tag, and exposes them as a two-argument
 * function that hands them, with the call's fragment and Bundle, to one of two NavigationKt
 * bottom-sheet helpers chosen by lambdaId.
 */
package com.zenlevo.hermes.nav;

import android.os.Bundle;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import kotlin.reflect.KClass;

public final class NavigationLaunchFunction implements ContentHolder.Function2 {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final KClass content;
    public final BottomSheetOptions options;
    public final String tag;

    /**
     * The parameters come in the order id, options, tag, class, while the helpers receive class,
     * options, tag, so callers must follow the constructor's order.
     */
    public NavigationLaunchFunction(int i, BottomSheetOptions bottomSheetOptions, String str, KClass kClass) {
        this.lambdaId = i;
        this.content = kClass;
        this.options = bottomSheetOptions;
        this.tag = str;
    }

    @Override // ContentHolder.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        String str = this.tag;
        BottomSheetOptions bottomSheetOptions = this.options;
        KClass kClass = this.content;
        // Both casts run before the switch, so every id needs an XpUsSjIZkp6WYlaSg0efdKkdr as the
        // first argument and a Bundle as the second.
        XpUsSjIZkp6WYlaSg0efdKkdr fragment = (XpUsSjIZkp6WYlaSg0efdKkdr) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            // Id 0 calls showNavBottomSheetFromClass$lambda$0 and any other id calls
            // showNavBottomSheet$lambda$0, each with the same five arguments.
            case 0:
                return NavigationKt.showNavBottomSheetFromClass$lambda$0(kClass, bottomSheetOptions, str, fragment, bundle);
            default:
                return NavigationKt.showNavBottomSheet$lambda$0(kClass, bottomSheetOptions, str, fragment, bundle);
        }
    }
}

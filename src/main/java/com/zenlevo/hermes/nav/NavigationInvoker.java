/*
 * Captures the variant, sheet class, options and name. On invoke it passes them, along with the
 * two call-time arguments cast to the host type and a Bundle, to showNavBottomSheetAt and returns
 * its result.
 */
package com.zenlevo.hermes.nav;

import android.os.Bundle;

import androidx.fragment.app.XpUsSjIZkp6WYlaSg0efdKkdr;

import kotlin.reflect.KClass;

public final class NavigationInvoker implements ContentHolder.Function2 {
    public final int variant;

    public final BottomSheetOptions options;

    public final String name;

    public final KClass kclass;

    /**
     * Constructor order (variant, options, name, class) differs from the helper's order (variant,
     * class, options, name).
     */
    public NavigationInvoker(int i, BottomSheetOptions options, String str, KClass kClass) {
        this.variant = i;
        this.kclass = kClass;
        this.options = options;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        int variant = this.variant;
        KClass kclass = this.kclass;
        BottomSheetOptions options = this.options;
        String name = this.name;
        return NavigationKt.showNavBottomSheetAt(variant, kclass, options, name, (XpUsSjIZkp6WYlaSg0efdKkdr) obj, (Bundle) obj2);
    }
}

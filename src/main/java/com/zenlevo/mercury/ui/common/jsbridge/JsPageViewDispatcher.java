/*
 * Binds a JavaScriptHookNativePage and a JSFunction, so that a one-argument callback can route its
 * result to one of three static page methods chosen by id. The incoming result is cast per branch:
 * a View for ids 0 and 1, and the other type for the rest.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import android.view.View;

import androidx.activity.VuUgQJWdVRJ9lCNTIESHfsZZ;
import kotlin.jvm.functions.Function1;

// Calls a JavaScriptHookNativePage callback with the stored JS function; the id selects which.
public final class JsPageViewDispatcher implements Function1 {

    public final JavaScriptHookNativePage target;

    public final JSFunction arg;

    /**
     * Values other than 0 and 1 all select the share-bitmap branch.
     */
    public final int id;

    public JsPageViewDispatcher(JavaScriptHookNativePage target, JSFunction arg, int id) {
        this.id = id;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object result) {
        switch (id) {
            case 0: return JavaScriptHookNativePage.registerDialog((JavaScriptHookNativePage) target, (JSFunction) arg, (View) result);
            case 1: return JavaScriptHookNativePage.unregisterDialog((JavaScriptHookNativePage) target, (JSFunction) arg, (View) result);
            default: return JavaScriptHookNativePage.createWebpageShareBitmap((JavaScriptHookNativePage) target, (JSFunction) arg, (VuUgQJWdVRJ9lCNTIESHfsZZ) result);
        }
    }
}

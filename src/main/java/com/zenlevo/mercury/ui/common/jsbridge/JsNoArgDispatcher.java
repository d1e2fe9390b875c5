/*
 * Wraps one stored receiver as a no-argument function. Invoke casts the receiver to the type that
 * the id's branch needs and returns the result of that static call.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import kotlin.jvm.functions.Function0;

// Dispatches a no-argument callback; the id selects which function is called.
public final class JsNoArgDispatcher implements Function0 {

    public final int id;
    public final Object target;

    public JsNoArgDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: return JavaScriptHookNativePage.handleNoArgPageClick((JavaScriptHookNativePage) target);
            // Any id other than 0 lands here, so the target must then be a WebHostDataProvider.
            default: return WebHostDataProvider.getLogoBase64((WebHostDataProvider) target);
        }
    }
}

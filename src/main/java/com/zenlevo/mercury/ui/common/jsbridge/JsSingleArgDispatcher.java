/*
 * Stores only a receiver, so the single invoke argument is the sole input; it is cast to a Map,
 * View, Button or String depending on the branch. Returns whatever the selected static method
 * returns.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import android.view.View;
import android.widget.Button;

import java.util.Map;
import kotlin.jvm.functions.Function1;

// Each branch casts the stored receiver and calls the function selected by id.
public final class JsSingleArgDispatcher implements Function1 {

    /**
     * Ids 0 to 3 are explicit. Every other value shares the page-share branch, so the receiver
     * must then be a JavaScriptHookNativePage.
     */
    public final int id;
    public final Object target;

    public JsSingleArgDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (id) {
            case 0: return BridgeWebActivity.handleBridgeResult((BridgeWebActivity) target, (Map) arg);
            case 1: return BridgeWebViewFragment.closeNativePageCallback((BridgeWebViewFragment) target, (View) arg);
            case 2: return BridgeWebViewSuite.retryLoad((BridgeWebViewSuite) target, (Button) arg);
            case 3: return FragmentWithTrackedWebSuite.onUrlChanged((FragmentWithTrackedWebSuite) target, (String) arg);
            default: return JavaScriptHookNativePage.shareWebPage((JavaScriptHookNativePage) target, (View) arg);
        }
    }
}

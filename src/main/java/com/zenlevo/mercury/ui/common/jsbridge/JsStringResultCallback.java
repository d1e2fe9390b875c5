/*
 * Stateless. The cast lets a null result through as null but throws for any non-String value.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import android.webkit.ValueCallback;

/**
 * Forwards the String result to BridgeWebViewFragmentKt.
 */
public final class JsStringResultCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object result) {
        BridgeWebViewFragmentKt.handleJsResult((String) result);
    }
}

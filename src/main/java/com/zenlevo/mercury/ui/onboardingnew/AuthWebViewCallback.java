/*
 * Hands a value received through a WebView callback to AuthWebViewFragment.logJavascriptResult.
 */
package com.zenlevo.mercury.ui.onboardingnew;

import android.webkit.ValueCallback;

/**
 * 替代 android.webkit.ValueCallback<String> 匿名类.
 */
public final class AuthWebViewCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(final Object o) {
        // A value that is not a String throws ClassCastException; null passes the cast.
        AuthWebViewFragment.logJavascriptResult((String) o);
    }
}

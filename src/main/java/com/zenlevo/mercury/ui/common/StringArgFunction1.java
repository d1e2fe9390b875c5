/*
 * Binds a captured string to a one-argument call and routes it to one of three static targets: a
 * MediaUploadKt string choice or two SafeWebViewFragment actions that take the fragment as
 * argument.
 */
package com.zenlevo.mercury.ui.common;

import kotlin.jvm.functions.Function1;

public final class StringArgFunction1 implements Function1 {
    public final int selector;
    public final String text;

    public StringArgFunction1(String text, int selector) {
        this.selector = selector;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg0) {
        // Selector 2 and any unmatched value launch the flag presenter.
        switch (selector) {
            case 0:
                return MediaUploadKt.selectFirstString(text, (String) arg0);
            case 1:
                return SafeWebViewFragment.openInBrowser(text, (SafeWebViewFragment) arg0);
            default:
                return SafeWebViewFragment.launchFlagPresenter(text, (SafeWebViewFragment) arg0);
        }
    }
}

/*
 * Routes an Android click to one of three static handlers, each given the captured target and the
 * clicked view. The selector decides both the handler and the type the target is cast to, so the
 * two constructor arguments must agree.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher
implements View.OnClickListener {
    // Picks which click handler onClick forwards to.
    public final int selector;
    public final Object target;

    public ClickDispatcher(Object object, int n) {
        this.selector = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.selector;
        // Every selector above 1 reaches the close-button handler, which requires the target to be
        // a SafeWebViewFragment.
        switch (n) {
            case 0:
                LockedStatusImageViewHolder.invokeButtonClick((Function1)this.target, view);
                return;
            case 1:
                MercuryProgressHud.onHudClicked((MercuryProgressHud)this.target, view);
                return;
            default:
                SafeWebViewFragment.onCloseButtonClicked((SafeWebViewFragment)this.target, view);
                return;
        }
    }
}

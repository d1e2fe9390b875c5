/*
 * Turns a two-argument Kotlin function call into one of two static ActionPanelFragment dismiss
 * routines for the captured fragment, casting the arguments to an ActionHolder and a View.
 */
package com.zenlevo.mercury.ui.common;

import android.view.View;
import kotlin.jvm.functions.Function2;

public final class ActionPanelDispatcher implements Function2 {
    public final int selector;
    public final ActionPanelFragment fragment;

    public ActionPanelDispatcher(ActionPanelFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Only selector 0 takes the action-result path; every other value, negative ones included,
        // falls to the holder-result path.
        switch (selector) {
            case 0:
                return ActionPanelFragment.dismissWithActionResult(fragment, (ActionHolder) arg0, (View) arg1);
            default:
                return ActionPanelFragment.dismissWithHolderResult(fragment, (ActionHolder) arg0, (View) arg1);
        }
    }
}

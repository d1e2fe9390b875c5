/*
 * Stateless Play Services completion listener. Each completed Task, whether it succeeded or
 * failed, is passed straight to the static method.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener forwarding to JavaScriptHookWebHost$showRateAppDialog$1.
 */
public final class RateAppCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        JavaScriptHookWebHost$showRateAppDialog$1.logLaunchReviewFlowCompleted(task);
    }
}

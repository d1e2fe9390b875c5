/*
 * Captures a host at construction so that the completed Task can be handed on together with it.
 * onComplete runs when the Task finishes, whether it succeeded or failed.
 */
package com.zenlevo.mercury.ui.common.jsbridge;

import DialogHosts.BitmapResultCallback;
import DialogHosts.DialogHost;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Task completion adapter for JavaScriptHookWebHost.showRateAppDialog.
 * Forwards onComplete to JavaScriptHookWebHost$showRateAppDialog$1.
 */
public final class TaskCompleteForwarder implements OnCompleteListener {
    /**
     * Held by a strong reference, so the host stays reachable for as long as this listener is.
     */
    public final DialogHost host;
    public TaskCompleteForwarder(BitmapResultCallback host) {
        this.host = host;
    }
    @Override
    public final void onComplete(Task task) {
        JavaScriptHookWebHost$showRateAppDialog$1.resumeWithReviewInfo(host, task);
    }
}

/*
 * Bridges a Play services Task completion to FirebaseTokenKt.handleTokenResult. The constructor
 * captures a context, session store, telemeter and callback, and onComplete passes them, together
 * with the finished task, to that function. The listener keeps no other state and does no work
 * itself.
 */
package com.zenlevo.mercury.ui.app;

import android.content.Context;

import app.session.AuthSessionStore;

import kotlin.jvm.functions.Function1;

import com.zenlevo.hermes.telemetry.Telemeter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FirebaseTokenCompleteListener implements OnCompleteListener {
    public final AuthSessionStore authSessionStore;
    public final Function1 callback;
    public final Context context;
    public final Telemeter telemeter;

    public FirebaseTokenCompleteListener(Context context, AuthSessionStore authSessionStore, Telemeter telemeter, Function1 callback) {
        this.authSessionStore = authSessionStore;
        this.telemeter = telemeter;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseTokenKt.handleTokenResult(this.authSessionStore, this.telemeter, this.callback, this.context, task);
    }
}

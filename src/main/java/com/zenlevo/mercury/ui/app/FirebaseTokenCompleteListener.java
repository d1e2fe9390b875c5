package com.zenlevo.mercury.ui.app;

import android.content.Context;

import app.session.AuthSessionStore;

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ;

import com.zenlevo.hermes.telemetry.Telemeter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Play services calls onComplete on success, failure and cancellation alike, so the Task passed on
 * may hold a result, an exception or a cancellation.
 */
public final class FirebaseTokenCompleteListener implements OnCompleteListener {
    public final AuthSessionStore authSessionStore;
    public final KeT4R4fIdfAxsq9b8ORJ callback;
    public final Context context;
    public final Telemeter telemeter;

    public FirebaseTokenCompleteListener(Context context, AuthSessionStore authSessionStore, Telemeter telemeter, KeT4R4fIdfAxsq9b8ORJ callback) {
        this.authSessionStore = authSessionStore;
        this.telemeter = telemeter;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        // Only the Task reaches onComplete; the stored collaborators are what let the handler act
        // on it.
        FirebaseTokenKt.handleTokenResult(this.authSessionStore, this.telemeter, this.callback, this.context, task);
    }
}

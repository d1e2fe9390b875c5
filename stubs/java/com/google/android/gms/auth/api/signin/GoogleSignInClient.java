// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (see the GoogleSignIn
// stand-in): no activity here answers its sign-in intent, and revoking access succeeds at once.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(activity.getPackageName());
    }

    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}

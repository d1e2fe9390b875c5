// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn of Google Sign-In
// (play-services-auth, which Maven Central does not serve; the options and account classes come
// with play-services-base). There is no Google account service here: the client's sign-in intent
// starts nothing, and reading an account from a result gives a failed task.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }
}

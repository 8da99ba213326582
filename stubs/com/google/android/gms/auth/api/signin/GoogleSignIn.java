// Stand-in for Google Sign-In (no Google account, see GoogleSignIn): there is no account unless a test's own setAccount gives one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    /** Tests: the account the next sign-in result reads (null: no account). */
    public static void setAccount(GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return account != null ? Task.forResult(account)
                : Task.<GoogleSignInAccount>forException(new Exception("sign-in cancelled: no Google account here"));
    }
}

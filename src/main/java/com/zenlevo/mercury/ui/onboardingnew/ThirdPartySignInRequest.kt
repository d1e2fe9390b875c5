package com.zenlevo.mercury.ui.onboardingnew

import android.accounts.Account
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import googleauth.SignInAccounts
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Invoked with a request code; builds sign-in options from the defaults plus serverClientId, then
 * gets a client for activity and revokes its access.
 */
class ThirdPartySignInRequest(val serverClientId : String, val activity: FragmentActivity) : (Int) -> Boolean {
    override fun invoke(requestCode: Int): Boolean  {
        val defaultOptions = GoogleSignInOptions.mSXCNxY4OcRcbqxV1pNWY4E4NaNRG

        // Being a set, a scope present in the defaults and added again below is passed to the
        // options once.
        val hashSet =  HashSet<Scope>()
        val scopeArrayList = HashMap<Account, ArrayList<Scope>>()
        hashSet.addAll(defaultOptions.JVoyhVhtNQyzoTlqPeX)
        val serverAuthCodeRequested = defaultOptions.P8rCZRKvKM0UzsW5YiqP
        val forceCodeForRefreshToken = defaultOptions.R0R7w4ClIVUVuJTb
        val existingServerClientId = defaultOptions.orumvmmNPbU9EJjd0w4EnWhA
        val account = defaultOptions.nJqIMWg63OG2Z
        val hostedDomain = defaultOptions.E5fli5OYDDhFdf8t25jZQ
        val extensions = GoogleSignInOptions.WnE7QMsRZtqa2ZqCA(defaultOptions.C83WiPEz4OXUhBTlH)
        val appLanguageCode = defaultOptions.WnE7QMsRZtqa2ZqCA
        hashSet.add(GoogleSignInOptions.avrTJp0dADZh39HQtmX2FeoKrY)
        // An empty server client id fails here with IllegalArgumentException before any client is
        // built.
        require(serverClientId.isNotEmpty())
        // A client id already in the defaults must equal the given one; a different value is
        // rejected, not overwritten.
        if (existingServerClientId != null) {
            if (existingServerClientId != serverClientId) {
                throw IllegalArgumentException("two different server client ids provided")
            }
        }
        // When the set holds the first constant, the second is dropped, so the two are never
        // requested together.
        if (hashSet.contains(GoogleSignInOptions.OtYgstHuiLrQRZGCpwaRGd)) {
            val scope = GoogleSignInOptions.u6s1wLC7R43El3H0
            if (hashSet.contains(scope)) {
                hashSet.remove(scope)
            }
        }

        // The set was given a scope just above and so is never empty here, which means this scope
        // is always added.
        if (account == null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.Xiy8V8cFAsGu)
        }
        val googleSignInOptions = GoogleSignInOptions(
            3,
            ArrayList(hashSet),
            account,
            true,
            serverAuthCodeRequested,
            forceCodeForRefreshToken,
            serverClientId,
            hostedDomain,
            extensions,
            appLanguageCode
        )
        val googleSignInClient  = SignInAccounts.getClient(activity, googleSignInOptions)
        googleSignInClient.revokeAccess()

        // Never returns a result: always fails after revoking access.
        throw NullPointerException()
    }
}

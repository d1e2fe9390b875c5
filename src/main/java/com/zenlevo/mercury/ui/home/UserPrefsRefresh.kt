/*
 * Fetches the logged-in user through the client, puts it in the object pool and saves its content
 * languages to private shared preferences. Any exception along the way is logged and not rethrown.
 */
package com.zenlevo.mercury.ui.home

import android.app.Activity
import androidx.core.content.edit
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercurymodel.User
import timber.log.Timber

suspend fun MainActivity.refreshUserPrefs() {
    try {
        val pool = requireObjectPool()
        val mercuryClient = requireClient()
        val uid = requireLoggedInUserId()
        val user = mercuryClient.getUser(uid)
        pool.update(User::class, user, true)
        with(
                getSharedPreferences(
                        "com.zenlevo.mercury.user", Activity.MODE_PRIVATE
                )
        ) {
            edit {
                // Keys are per uid, and the languages are joined with semicolons, so [en, fr]
                // gives "en;fr". A null list stores an empty string.
                putString(
                        "CONTENT_LANGUAGES_PREFIX_${user.uid}",
                        user.contentLanguages?.joinToString(";") ?: ""
                )
            }
        }
    } catch (t: Exception) {
        Timber.e(t)
    }
}

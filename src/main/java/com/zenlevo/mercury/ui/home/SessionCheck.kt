/*
 * Calls finishAndShowAuthActivityIfLoggedOut only when oldUid passes exist() and the session store
 * returns no session.
 */
package com.zenlevo.mercury.ui.home

import app.session.AuthSessionStore
import com.zenlevo.mercurymodel.exist

fun MainActivity.checkSessionOnCreate(
        sessionMgr: AuthSessionStore,
        oldUid: Long?
) {
    val r = sessionMgr.getSession()
    if (oldUid.exist() && r == null) {
        finishAndShowAuthActivityIfLoggedOut()
    }
}

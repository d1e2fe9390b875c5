package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.session.AuthSessionStore
import com.zenlevo.mercurymodel.User

/**
 * Removes a session listener from the store when the owner it was added for is destroyed, so the
 * store does not keep a destroyed activity alive.
 */
class DelegatingLifecycleObserver(
    private val sessionManager: AuthSessionStore,
    private val listener: (Long?, Boolean, User?) -> Unit,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        sessionManager.listeners.remove(listener)
        owner.lifecycle.removeObserver(this)
    }
}

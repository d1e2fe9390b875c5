/*
 * Sets up the generic local fetcher with a fixed preference key and the User class, and also hands
 * each prepared user to the shared object pool.
 */
package com.zenlevo.mercury.repository.swr

import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.repository.ObjectPool
import com.zenlevo.mercurymodel.User

class UserLocalFetcher(
    prefStore   : PrefStore,
    private val objectPool: ObjectPool,
) : GenericLocalFetcher<User>(
    prefStore   = prefStore,
    key         = PrefStore.Key(USER_PROFILE_OBJECT),
    clazz       = User::class.java
) {
    override fun onDataPrepared(value: User, fetchFrom: Int) {
        // The parent's handling runs first, so the pool gets the value only after the base class
        // has processed it.
        super.onDataPrepared(value, fetchFrom)
        objectPool.update(User::class, value, true)
    }

    companion object {
        const val USER_PROFILE_OBJECT = "USER_PROFILE_OBJECT"
    }
}

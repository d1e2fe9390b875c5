package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercurymodel.User

/**
 * Builds the row of one reacting user, following the pooled user so the row shows its updates.
 */
class UserListSource(private val dep: RepoDep) : (User) -> CommonReactorHolder? {
    override fun invoke(user: User): CommonReactorHolder? =
        CommonReactorHolder(dep.objectPool.get(User::class, user))
}

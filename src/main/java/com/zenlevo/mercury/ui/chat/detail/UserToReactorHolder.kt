/*
 * Maps a user to a CommonReactorHolder built from the result of the object pool lookup.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercurymodel.User

private class UserToReactorHolder(private val dep: RepoDep) : (User) -> CommonReactorHolder {
  override fun invoke(user: User) =
      CommonReactorHolder(dep.objectPool.get(User::class, user))
}

/*
 * List item for one reactor. userId reads the LiveData's current user and is 0 while no value is
 * set.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.User

class CommonReactorHolder(
        val user: LiveData<User>,
        val memberLevel: Int? = null,
        val chatType: Int? = null
) : ListItemHolder() {
    val userId: Long get() = user.value?.uid ?: 0L
}

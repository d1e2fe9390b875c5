package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercurymodel.User

/**
 * role and player may be null; editMode is bound as LiveData, not as a fixed value.
 */
class RoleMemberItemHolder(
    val role: Role?,
    val player: User?,
    val checked: Boolean,
    val editMode: MutableLiveData<Boolean>
) : ListItemHolder()

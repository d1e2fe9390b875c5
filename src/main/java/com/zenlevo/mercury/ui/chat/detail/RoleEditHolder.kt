/*
 * Wraps a role for the edit and selection list, sharing edit, selection and can-select state
 * through LiveData. isSelected prefers an explicit entry in the selection map and falls back to
 * role.inUse.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Role

class RoleEditHolder(
    val role: Role,
    val canEdit: LiveData<Boolean>,
    val selected: LiveData<Map<Long, Boolean>> = MutableLiveData(emptyMap()),
    val canSelect: LiveData<Boolean> = MutableLiveData(false)
) : ListItemHolder() {
    val isSelected: Boolean
        get() {
            val map = selected.value
            // For example, a map of {5 to false} makes role 5 unselected even if it is in use.
            return if (map != null && map.containsKey(role.roleId)) {
                map[role.roleId] == true
            } else {
                role.inUse
            }
        }
}

/*
 * Keeps the chosen user ids, one chosen user and a count in saved state so they outlive process
 * recreation.
 */
package com.zenlevo.mercury.ui.user.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercurymodel.User

class SelectedUserViewModel(state: SavedStateHandle, val idList: List<Long> = listOf(), val user : User? = null): ViewModel() {
    val selectedUserIdList = state.getLiveData("selectedUserViewModel-uidList",idList)
    val selectedUser = state.getLiveData("selectedUserViewModel-userList",user)
    /**
     * The count starts at the restored or given list's size, e.g. 3 for three ids, or 0 for a null
     * list; later list changes leave it alone.
     */
    val count = state.getLiveData( "selectedUserViewModel-count", selectedUserIdList.value?.size?:0)
}

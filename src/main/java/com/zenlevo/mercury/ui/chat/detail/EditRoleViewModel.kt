/*
 * Holds the editable fields of a role as saved-state LiveData, filling them from the given role
 * only on first creation and keeping restored values when the saved state already has them.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.RichTextHolder
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.chat.view.BubbleTheme

class EditRoleViewModel(state: SavedStateHandle, role: Role?) :
    ViewModel() {

    val roleName = state.getLiveData<String?>("roleName")
    val roleTagLine = state.getLiveData<String?>("roleTagLine")

    val bubbleColor = state.getLiveData<String?>("roleColor")

    val note = state.getLiveData<RichTextHolder?>("note")

    val role = state.getLiveData<Role>("role")

    /**
     * Loads role only when no saved state exists, so restored values are kept.
     */
    init {
        if (!state.contains("role")) {
            loadRole(role)
        }
    }

    fun loadRole(role: Role?) {
        this.role.value = role
        note.value = role?.note
        roleName.value = role?.name
        roleTagLine.value = role?.tagline
        // With no role or no stored bubble color, a random preset color is picked, so the color
        // field is never left null.
        bubbleColor.value = role?.extensions?.bubbleColor ?: BubbleTheme.randomPresetColor()
    }
}

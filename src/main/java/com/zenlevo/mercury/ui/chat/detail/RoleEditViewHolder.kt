/*
 * Binds a RoleEditHolder into a selection cell, passing its LiveData straight to the layout and
 * switching between the normal and the unavailable look.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import androidx.core.view.isVisible
import com.zenlevo.hermes.utils.getString
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.CellRoleSelectionBinding
import com.zenlevo.mercury.ui.common.view.loadMediaAsDisabledRoleIcon

class RoleEditViewHolder(
    val binding: CellRoleSelectionBinding
) : ListItemViewHolder<RoleEditHolder>(binding) {
    override fun onBind(itemHolder: RoleEditHolder) {
        val role = itemHolder.role
        binding.role = role

        binding.selected = itemHolder.selected
        binding.canEdit = itemHolder.canEdit

        binding.canSelect = itemHolder.canSelect

        val isUnavailable = role.logicalUnavailable
        // Unavailable roles are dimmed to 30% opacity on the content and both icon views;
        // available ones go back to full opacity.
        val alpha = if (isUnavailable) 0.3f else 1.0f

        binding.contentContainer.alpha = alpha
        binding.roleIcon.alpha = alpha
        binding.disabledIconContainer.alpha = alpha

        // The two icon views are swapped, so exactly one of them is visible for any role.
        binding.disabledIconContainer.visibility =
            if (isUnavailable) View.VISIBLE else View.GONE
        binding.roleIcon.visibility =
            if (isUnavailable) View.GONE else View.VISIBLE

        if (isUnavailable) {
            binding.roleIconDisabled.loadMediaAsDisabledRoleIcon()
        }


        val empty = role.character?.subtitle.isNullOrEmpty()
        // Shown when the character has no subtitle and the role has a description, or always when
        // unavailable. For example, an unavailable role with a subtitle still shows the line,
        // filled with the unavailable message instead of its description.
        val visible = (empty && role.description.isNotEmpty()) || isUnavailable

        binding.roleDescription.isVisible = visible

        binding.roleDescription.text = if (isUnavailable) {
            binding.getString(R.string.aug23_impr_role_is_unavailable)
        } else {
            role.description
        }
    }
}

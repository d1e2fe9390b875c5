/*
 * Binds the add-role cell. onBind does nothing, so the cell shows only what its layout inflates
 * with.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.CellAddRoleBinding

class AddRoleViewHolder(val binding: CellAddRoleBinding)
    : ListItemViewHolder<AddRoleHolder>(binding) {
    override fun onBind(itemHolder: AddRoleHolder) { }
}

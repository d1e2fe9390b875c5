/*
 * Fills a user table row from UserTableCellHolder. The avatar is loaded as a circle from the
 * user's display icon, and the title gets the user snippet.
 */
package com.zenlevo.mercury.ui.user

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.UserTableCellBinding
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle

class UserTableCellViewHolder(
    val binding: UserTableCellBinding
) : ListItemViewHolder<UserTableCellHolder>(binding) {

    override fun onBind(itemHolder: UserTableCellHolder) {

        // A null user passes null to both calls.
        binding.userAvatar.loadMediaAsCircle(itemHolder.user?.displayIcon)
        binding.userTitle.setUserSnippet(itemHolder.user)

    }
}

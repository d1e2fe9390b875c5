/*
 * Lazily supplies the factory for offset-paged chat search, handing it the paging fragment as
 * saved-state owner, that fragment's repository dependencies and the search fragment's term
 * holder.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.getRepoDep

class ChatSearchOffsetFactoryProvider(
    private val pagingFragment: Fragment,
    private val fragment: MyChatSearchFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ChatSearchOffsetViewModelFactory(
            pagingFragment, pagingFragment.getRepoDep(), fragment.searchTermViewModel
        )
}

/*
 * Lazily supplies the factory for token-paged chat search, combining the paging fragment's
 * repository dependencies with the search fragment's term holder.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.repository.getRepoDep

class ChatSearchFactoryProvider(
    private val pagingFragment: Fragment,
    private val fragment: MyChatSearchFragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ChatSearchViewModelFactory(pagingFragment, pagingFragment.getRepoDep(), fragment.searchTermViewModel)
}

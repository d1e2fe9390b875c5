/*
 * Builds the paging view model factory on demand. It takes the repository dependency from the
 * owner fragment and the arguments, search-term view model and cache view model from the fragment,
 * all read at the moment of the call.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zenlevo.mercury.repository.getRepoDep

// Кодоген (PagingViewModel provider)

// The last three fragment references are captured but not used.
internal class AtMentionFragmentPagingFactoryProvider(private val owner:Fragment,
    private val fragment: AtMentionFragment, argsFragment: AtMentionFragment,
    searchTermFragment: AtMentionFragment, cacheFragment: AtMentionFragment) : () ->
    ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val repoDep = owner.getRepoDep()
    return AtMentionFragmentPagingViewModelFactory(owner, repoDep, fragment.safeArgs, fragment.searchTermViewModel, fragment.cacheVM, fragment)
  }
}

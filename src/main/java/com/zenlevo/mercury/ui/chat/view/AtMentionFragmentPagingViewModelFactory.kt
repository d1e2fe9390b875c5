/*
 * Creates the mention list's PagingViewModel from two parts. The first is a data loader that
 * loadUsersPage builds from the arguments, fragment, search-term view model, cache view model and
 * repository dependency. The second is an item holder builder that uses the same dependency,
 * search term and arguments.
 */
package com.zenlevo.mercury.ui.chat.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.zenlevo.mercury.model.MentionCandidate
import com.zenlevo.mercury.model.MentionListPayload
import com.zenlevo.mercury.paging.PagedDataLoader
import com.zenlevo.mercury.paging.PagingViewModel
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.ui.search.SearchTermViewModel
import com.zenlevo.mercury.utils.viewmodel.list.PagedListCacheViewModel

// Кодоген (PagingViewModel factory)

internal class AtMentionFragmentPagingViewModelFactory(owner: Fragment, private val dep: RepoDep,
    private val args: AtMentionFragmentArgs, private val searchTermViewModel: SearchTermViewModel,
    private val cacheViewModel: PagedListCacheViewModel<String, MentionCandidate, MentionListPayload<MentionCandidate>>, private val fragment: AtMentionFragment)
    : AbstractSavedStateViewModelFactory(owner, null) {
  /**
   * The key, modelClass and saved-state handle are not consulted, so a PagingViewModel is returned
   * whatever class is requested, and the cast to T is unchecked.
   */
  public override fun <T : ViewModel> create(key:String, modelClass:Class<T>, handle:SavedStateHandle): T {
    return PagingViewModel(PagedDataLoader.TOKEN(loadUsersPage(args, fragment, searchTermViewModel,
        cacheViewModel, dep)),
        UsersItemHolderBuilder(dep, searchTermViewModel, args)) as T
  }
}

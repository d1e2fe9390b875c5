/*
 * Creates a ListViewModel whose repository comes from a two-argument builder, called with the
 * stored RepoDep and one extra value fixed at construction. The fragment acts as saved-state
 * owner, with no default arguments, and pageSize is passed straight to the view model.
 */
package com.zenlevo.mercury.repository

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel

/**
 * Same as ListViewModelFactory, but the repository builder also receives one extra argument.
 */
class ListViewModelFactoryWithOneArg(fragment: Fragment, private val repositoryBuilder: Function2<RepoDep, Any?, ListRepository<*, *, *>>, private val dep: RepoDep, private val arg1: Any?, private val pageSize: Int) : AbstractSavedStateViewModelFactory(fragment, null)  {
  /**
   * key, modelClass and handle are never read. Every call builds a new repository from dep and
   * arg1, and returns a ListViewModel cast to T. Only ListRepository is checked at runtime,
   * because the generic arguments are erased.
   */
  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = ListViewModel(repositoryBuilder.invoke(dep, arg1) as ListRepository<ListItemHolder, Any?, IListPayload<Any?>>, pageSize) as T
}

/*
 * Builds a ListViewModel from a repository made by a three-argument builder. The builder gets the
 * stored RepoDep plus two extra values, which were fixed when the factory was constructed. The
 * fragment serves as the saved-state owner and no default arguments are passed.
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

class ListViewModelFactory6(fragment: Fragment, private val repositoryBuilder: Function3<RepoDep, Any?, Any?, ListRepository<*, *, *>>, private val dep: RepoDep, private val arg1: Any?, private val arg2: Any?, private val pageSize: Int) : AbstractSavedStateViewModelFactory(fragment, null)  {
  /**
   * Each call builds a fresh repository from dep, arg1 and arg2, in that order. key, modelClass
   * and the SavedStateHandle go unused, so the result is a ListViewModel whatever type T names.
   */
  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = ListViewModel(repositoryBuilder.invoke(dep, arg1, arg2) as ListRepository<ListItemHolder, Any?, IListPayload<Any?>>, pageSize) as T
}

/*
 * Builds a ListViewModel for a fragment. Each create call runs repositoryBuilder on the stored
 * RepoDep and wraps the new repository together with pageSize; the fragment is the saved-state
 * owner and no default arguments are given.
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

class ListViewModelFactory(fragment: Fragment, private val repositoryBuilder: Function1<RepoDep, ListRepository<*, *, *>>, private val dep: RepoDep, private val pageSize: Int) : AbstractSavedStateViewModelFactory(fragment, null)  {
  /**
   * key, modelClass and handle are ignored, so a ListViewModel is returned whatever class is
   * requested. Because generic type arguments are erased, the repository cast checks only
   * ListRepository at runtime.
   */
  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = ListViewModel(repositoryBuilder.invoke(dep) as ListRepository<ListItemHolder, Any?, IListPayload<Any?>>, pageSize) as T
}

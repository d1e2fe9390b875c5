/*
 * Supplies a ViewModelProvider.Factory on demand. The RepoDep is read from the fragment only when
 * invoke runs, not at construction, and is then passed with the builder and pageSize into a new
 * ListViewModelFactory.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository

class ListViewModelFactoryProducer(private val fragment: Fragment, private val repositoryBuilder: Function1<RepoDep, ListRepository<*, *, *>>, private val pageSize: Int): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Each invoke reads the value again, so every returned factory holds the dep current at that
    // call.
    val dep = fragment.getRepoDep()
    return ListViewModelFactory(fragment, repositoryBuilder, dep, pageSize)
  }
}

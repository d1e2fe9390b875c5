/*
 * Produces a ListViewModelFactoryWithOneArg when invoked. It first reads the fragment's RepoDep
 * and then evaluates arg1Producer, so both are taken at invoke time rather than at construction,
 * and bundles them with the builder and pageSize.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository

class ListViewModelFactoryProducerWithOneArg(private val fragment: Fragment, private val arg1Producer: Function0<Any?>, private val repositoryBuilder: Function2<RepoDep, Any?, ListRepository<*, *, *>>, private val pageSize: Int): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val dep = fragment.getRepoDep()

    // This runs once per invoke, after the dep lookup. Its result is frozen into the factory, so a
    // later change reaches only factories made by later invokes.
    val arg1 = arg1Producer.invoke()
    return ListViewModelFactoryWithOneArg(fragment, repositoryBuilder, dep, arg1 , pageSize)
  }
}

/*
 * Creates a ListViewModelFactory8 on invoke. At that moment it reads the fragment's RepoDep and
 * evaluates the two argument producers, then passes everything with the three-argument builder and
 * pageSize.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository

class ListViewModelInit8(private val fragment: Fragment, private val arg1Producer: Function0<Any?>, private val arg2Producer: Function0<Any?>, private val repositoryBuilder: Function3<RepoDep, Any?, Any?, ListRepository<*, *, *>>, private val pageSize: Int): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val dep = fragment.getRepoDep()

    // Both producers run on every invoke, first arg1 and then arg2, after the dep lookup. Their
    // results stay fixed inside the returned factory.
    val arg1 = arg1Producer.invoke()
    val arg2 = arg2Producer.invoke()
    return ListViewModelFactory8(fragment, repositoryBuilder, dep, arg1 , arg2 , pageSize)
  }
}

/*
 * Bridges the saved-state ViewModel factory contract to a ListViewModel, registering the fragment
 * as saved-state owner and its arguments Bundle as default state.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.IListPayload
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.zenlevo.mercury.utils.viewmodel.list.ListRepository
import com.zenlevo.mercury.utils.viewmodel.list.ListViewModel

// Creates a ListViewModel around the repository built from the dependencies and the four arguments.
class ListSavedStateFactoryWithFourArgs(
    fragment: Fragment,
    private val repositoryBuilder: (RepoDep, Any?, Any?, Any?, Any?) -> Any?,
    private val dep: RepoDep, private val arg1:Any?,
    private val arg2:Any?,
    private val arg3:Any?,
    private val arg4:Any?, private val pageSize: Int
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    /**
     * Key, modelClass and handle are ignored; each creation calls repositoryBuilder with the
     * stored dep and four arguments and casts the result to ListRepository, so modelClass must
     * accept ListViewModel, as the cast to T is unchecked.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ) = ListViewModel(
        repositoryBuilder(dep , arg1,arg2,arg3,arg4) as ListRepository<ListItemHolder, Any?, IListPayload<Any?>>,pageSize
    ) as T
}

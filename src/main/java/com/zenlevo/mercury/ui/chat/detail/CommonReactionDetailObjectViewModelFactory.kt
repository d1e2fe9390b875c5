/*
 * Builds the view model holding the detail screen's Chat. It adapts the caller's loader to the
 * two-argument shape ObjectViewModel takes, binds it to the RepoDep, and keys it by the fragment's
 * objectId.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.repository.ObjectViewModel
import com.zenlevo.mercury.repository.RepoDep

class CommonReactionDetailObjectViewModelFactory(
    owner: Fragment,
    private val dep: RepoDep,
    private val loader: suspend (repoDep: RepoDep, id: Long) -> Chat,
    private val fragment: CommonReactionDetailFragment
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The second argument is ignored; only the id is passed on to the loader.
        val dependentLoader: suspend (id: Long, extraId: Long?) -> Chat =
            { id, _ -> loader(dep, id) }
        // fragment.safeArgs is read only when the view model is first created, so the fragment's
        // arguments must be available by then.
        return ObjectViewModel(true, dependentLoader, Chat::class, fragment.safeArgs.objectId, null, dep.objectPool) as T
    }

}

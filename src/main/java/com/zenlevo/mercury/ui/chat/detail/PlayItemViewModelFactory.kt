/*
 * Creates a ValueViewModel whose value comes from loading play items through the given loader,
 * repository dependency and call id. The factory's default arguments come from the fragment's
 * arguments.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel

class PlayItemViewModelFactory(
    owner: Fragment,
    private val loader: suspend (RepoDep, Any?) -> ListPayload<out PlayItem>,
    private val repoDep: RepoDep,
    private val callId: Any?
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The key, the requested class and the SavedStateHandle are not consulted, so every
        // request yields a ValueViewModel cast to T.
        return ValueViewModel({
            loadPlayItems(
                callId = callId,
                repoDep = repoDep,
                loader = loader
            )
        }) as T
    }
}

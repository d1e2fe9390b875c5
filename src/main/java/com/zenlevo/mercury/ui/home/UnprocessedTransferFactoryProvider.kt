/*
 * Supplies a saved-state ViewModel factory on demand: each invoke looks up the activity's RepoDep
 * and wraps it in an anonymous factory whose ValueViewModel runs the loader with that dependency.
 */
package com.zenlevo.mercury.ui.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.zenlevo.mercury.model.UnprocessedTransferOrder
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.repository.ValueViewModel
import com.zenlevo.mercury.repository.getRepoDep

class UnprocessedTransferFactoryProvider(
        private val owner: FragmentActivity,
        private val refreshesOnInit: Boolean,
        private val loader: suspend (RepoDep) -> UnprocessedTransferOrder
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolved once per invoke, so every view model from the returned factory reuses this
        // RepoDep.
        val repoDep = this.owner.getRepoDep()
        return object : AbstractSavedStateViewModelFactory(owner, owner.intent?.extras) {
            override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
            ): T {
                // Key, class and handle are unused, so the result is always a ValueViewModel.
                @Suppress("UNCHECKED_CAST")
                return ValueViewModel(
                        { loader(repoDep) },
                        refreshesOnInit
                ) as T
            }
        }
    }
}

/*
 * Lazily supplies a ViewModelProvider.Factory for a FragmentActivity, passing the refresh flag and
 * loader through unchanged.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class FragmentActivityValueFactoryProducer<Output: Any>(
    private val owner: FragmentActivity,
    private val refreshesOnInit: Boolean,
    private val loader: suspend (RepoDep) -> Output?
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Looked up on each invoke rather than at construction.
        val dep: RepoDep = owner.getRepoDep()
        return FragmentActivityValueFactory(owner, refreshesOnInit, loader, dep)
    }
}

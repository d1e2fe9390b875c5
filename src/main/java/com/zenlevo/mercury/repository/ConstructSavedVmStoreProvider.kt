/*
 * Supplies the fragment's own ViewModelStore, so models created through it are scoped to that
 * fragment.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConstructSavedVmStoreProvider(
    private val fragment: Fragment
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}

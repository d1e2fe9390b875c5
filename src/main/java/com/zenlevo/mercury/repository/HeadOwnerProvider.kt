/*
 * Supplies the wrapped fragment itself as the ViewModelStoreOwner on each invocation.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class HeadOwnerProvider(
    private val fragment: Fragment
): () -> ViewModelStoreOwner {
    override fun invoke() = fragment
}

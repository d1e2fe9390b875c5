/*
 * Returns the wrapped fragment as the ViewModelStoreOwner, scoping view models to that fragment.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ValueViewModel13Owner(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}

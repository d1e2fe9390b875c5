/*
 * Returns the stored fragment itself as the ViewModelStoreOwner on every invoke.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ValueViewModel17(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}

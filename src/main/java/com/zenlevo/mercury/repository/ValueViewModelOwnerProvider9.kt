/*
 * Returns the wrapped fragment as the ViewModelStoreOwner, scoping ViewModels to that fragment.
 */
package com.zenlevo.mercury.repository

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ValueViewModelOwnerProvider9(
    private val thisValueViewModel: Fragment
):Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = thisValueViewModel
}

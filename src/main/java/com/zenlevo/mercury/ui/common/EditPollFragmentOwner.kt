/*
 * Returns the fragment it was built with on every call.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment

class EditPollFragmentOwner(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}

/*
 * Wraps FragmentRoleDetailBinding.bind as a function object that binds an already inflated view to
 * its generated binding.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentRoleDetailBinding

private class RoleDetailFragmentBindingFactory: (View) -> FragmentRoleDetailBinding {

    override fun invoke(view: View): FragmentRoleDetailBinding {
        return FragmentRoleDetailBinding.bind(view)
    }
}

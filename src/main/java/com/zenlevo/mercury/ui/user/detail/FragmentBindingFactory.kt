/*
 * Exposes the layout binding's bind as a (View) -> binding function that binds an already inflated
 * view.
 */
package com.zenlevo.mercury.ui.user.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentNotificationSettingsLayoutBinding

private object FragmentBindingFactory : (View) -> FragmentNotificationSettingsLayoutBinding {
    override fun invoke(view: View) = FragmentNotificationSettingsLayoutBinding.bind(view)
}

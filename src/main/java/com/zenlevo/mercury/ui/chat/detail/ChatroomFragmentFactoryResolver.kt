/*
 * Picks the view model factory, using the owner's default factory when the owner offers one and
 * otherwise the fragment's own default factory.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ChatroomFragmentFactoryResolver(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * The first call forces the lazy owner; an owner that is not a
     * HasDefaultViewModelProviderFactory falls back to the fragment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        owner.value.run { this as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory

}

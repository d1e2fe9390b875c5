/*
 * Works as a zero-argument function that returns a ViewModel factory. The owner is looked up
 * lazily, only when the function is called, so building the provider never touches the owner.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 为绑定的宿主提供默认 ViewModel 工厂。
 *
 * 当绑定的宿主是 androidx.lifecycle.HasDefaultViewModelProviderFactory 类型时，则调用宿主提供的
 * 工厂方法来提供默认工厂；否则，使用绑定的Fragment提供的默认 ViewModel 工厂
 */
class DefaultViewModelFactoryProvider(
    private val viewModelsFragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    /**
     * The owner is read through the Lazy on each call. Once that Lazy is initialised, it returns
     * the same owner instance every time.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModelsFragment.defaultViewModelProviderFactory
    }
}

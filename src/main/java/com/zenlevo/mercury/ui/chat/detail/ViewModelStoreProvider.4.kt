package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * Reading value forces the lazy owner on the first call, and later calls reuse it.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

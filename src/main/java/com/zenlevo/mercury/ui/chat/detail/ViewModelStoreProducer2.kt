/*
 * Returns the view-model store of the lazily held owner, which resolves the owner on first use.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer2(
		private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
	override fun invoke() = ownerDelegate.value.viewModelStore
}

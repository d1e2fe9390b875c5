package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer2(
		private val extrasProducer: (() -> CreationExtras?)?,
		private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		// Explicit extras win, then the owner's defaults, then Empty; a producer that returns null
		// also falls through.
		return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
		?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}

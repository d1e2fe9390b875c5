/*
 * Exposes an owner-producing lambda as a Function0 that calls it again on every invocation, with
 * no caching.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer2(
		private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}

/*
 * Exposes an owner producer as a function that returns the same owner.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(val ownerProducer: () -> ViewModelStoreOwner) :
  Function0<ViewModelStoreOwner> by ownerProducer

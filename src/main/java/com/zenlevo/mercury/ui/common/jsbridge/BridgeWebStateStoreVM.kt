/*
 * Offers the bridge web-state store as a ViewModel backed by the SavedStateHandle passed to its
 * internal constructor. Every read, write, removal and listener-key update forwards unchanged to
 * that handle's web-state helpers, so all state lives in the handle.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class BridgeWebStateStoreVM internal constructor(private val handle: SavedStateHandle) : ViewModel(),
    AbstractBridgeWebStateStore {
    override fun getAllStates() = handle.getAllWebStates()

    override fun getListenerKeys() = handle.getListenerKeys()

    override fun getState(key: String) = handle.getWebState(key)

    override fun removeState(key: String) = handle.removeWebState(key)

    override fun setState(value: String, key: String) = handle.setWebState(value, key)

    override fun updateListenerKeys(listenerKeys: List<ListenerKey>) = handle.updateListenerKeys(listenerKeys)
}

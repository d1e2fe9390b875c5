/*
 * Keeps bridge web states and listener keys in a SavedStateHandle that the class creates itself,
 * so it starts empty and no saved instance state restores it. Every method forwards to the
 * handle's web-state helpers.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.SavedStateHandle

internal class BridgeWebStateStore : AbstractBridgeWebStateStore {
    private val handle = SavedStateHandle()

    override fun getAllStates() = handle.getAllWebStates()

    override fun getListenerKeys() = handle.getListenerKeys()

    override fun getState(key: String) = handle.getWebState(key)

    override fun removeState(key: String) = handle.removeWebState(key)

    override fun setState(value: String, key: String) = handle.setWebState(value, key)

    override fun updateListenerKeys(listenerKeys: List<ListenerKey>) = handle.updateListenerKeys(listenerKeys)
}

package com.zenlevo.mercury.ui.common.jsbridge

/**
 * Contract for a store of string states keyed by string, next to a list of ListenerKey values that
 * callers read and update.
 */
interface AbstractBridgeWebStateStore {

    fun setState(value: String, key: String)

    fun getState(key: String): String?

    fun removeState(key: String): String?

    fun getAllStates(): Map<String, String>

    fun getListenerKeys(): List<ListenerKey>

    fun updateListenerKeys(listenerKeys : List<ListenerKey>)
}

/*
 * Holds pending result deferreds keyed by request code, and a map of contract adapters for each
 * fragment, keyed by index. Each fragment's adapter map is created on first access through
 * getOrPut.
 */
package com.zenlevo.hermes.nav

import kotlinx.coroutines.CompletableDeferred

class RequestCodeViewModel {
    var currentCode = 0
    val resultByCode = mutableMapOf<Int, CompletableDeferred<ActivityResultByFragment>>()
    val activityResultByCode = mutableMapOf<Int, CompletableDeferred<ActivityResultByActivity>>()
    private val contractAdapters = mutableMapOf<String, MutableMap<Int, ActivityResultContractAdapter>>()

    /**
     * Unlike the other accessors, this returns null for an unknown fragment instead of creating an
     * empty map.
     */
    fun currentRegister(fragmentId: String) = contractAdapters[fragmentId]?.keys
    fun getAllAdapterIndices(fragmentId: String) : Set<Int> = contractAdapters.getOrPut(fragmentId) { mutableMapOf() }.keys
    fun popAdapter(fragmentId: String, index: Int) : ActivityResultContractAdapter? = contractAdapters.getOrPut(fragmentId) { mutableMapOf() }.remove(index)
    fun setAdapter(fragmentId: String, index: Int, adapter: ActivityResultContractAdapter) {
        contractAdapters.getOrPut(fragmentId) { mutableMapOf() }[index] = adapter
    }
}

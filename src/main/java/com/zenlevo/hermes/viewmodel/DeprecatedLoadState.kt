/*
 * Models a load as LOADING, LOADED or ERROR and merges several LiveData sources of these states
 * into one. combine keeps a snapshot list ordered like its sources and seeded with their current
 * values. It recomputes the merged state whenever any source emits and publishes only non-null
 * results.
 */
package com.zenlevo.hermes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

sealed class DeprecatedLoadState {
    /**
     * Reason attached to a LOADING state, such as pull-to-refresh versus an initial or
     * cache-expiry load.
     */
    data class Hint(val cause: Cause) {
        enum class Cause {
            INITIAL_LOAD, PULL_TO_REFRESH, CACHE_EXPIRED_REFRESH
        }
    }

    data class LoadProgress(val progress: Int)

    data class LOADING(val hint: Hint?, val progress: LoadProgress? = null) : DeprecatedLoadState()
    data class LOADED(val hasContents: Boolean, val timestamp: Long = System.currentTimeMillis()) :
        DeprecatedLoadState()

    data class ERROR(
        val throwable: Throwable, val timestamp: Long = System.currentTimeMillis()
    ) : DeprecatedLoadState()

    val hasError: Boolean
        get() = this is ERROR

    val isLoaded: Boolean
        get() = this is LOADED

    /**
     * True for LOADED, and also for a LOADING whose progress is exactly 100; a LOADING without
     * progress does not count.
     */
    val isLoadedLogical: Boolean
        get() = this as? LOADED != null || (this as? LOADING)?.progress?.progress == 100

    val isLoading: Boolean
        get() = this is LOADING

    companion object {
        val cacheExpired = Hint(Hint.Cause.CACHE_EXPIRED_REFRESH)
        val pullToRefreshHint = Hint(Hint.Cause.PULL_TO_REFRESH)
        val InitialLoad = Hint(Hint.Cause.INITIAL_LOAD)

        fun combine(
            liveStates: List<LiveData<out DeprecatedLoadState?>>,
            isErrorFirst: Boolean = false,
            isFullContent: Boolean = false
        ): LiveData<DeprecatedLoadState?> {
            // Each source's latest value, indexed like liveStates and overwritten in place as that
            // source emits.
            val states = liveStates.map { it.value }.toMutableList()

            val ret = MediatorLiveData<DeprecatedLoadState?>()

            // Null until every source has a value; loading wins, then (optionally) errors, then loaded states.
            fun calcState(): DeprecatedLoadState? {
                if (states.any { it == null }) return null

                states.find { it is LOADING }?.let { return it }

                if (isErrorFirst) {
                    states.firstOrNull { it != null && it.hasError }?.let { return it }
                }

                // Example: [LOADED(false), LOADED(true)] gives LOADED(true) by default and
                // LOADED(false) with isFullContent. If there is no LOADED, for instance only
                // errors with isErrorFirst false, the last source's state is returned. Any merged
                // LOADED gets a fresh timestamp.
                val loaded = states.filterIsInstance<LOADED>()
                if (loaded.isEmpty()) {
                    return states.last()
                } else if (!isFullContent) {
                    return LOADED(loaded.any { it.hasContents })
                } else {
                    return LOADED(loaded.all { it.hasContents })
                }
            }
            calcState()?.let { ret.value = it }
            liveStates.forEachIndexed { index, lv ->
                ret.addSource(lv) {
                    states[index] = it
                    calcState()?.let {
                        ret.value = it
                    }
                }
            }

            return ret
        }
    }
}
